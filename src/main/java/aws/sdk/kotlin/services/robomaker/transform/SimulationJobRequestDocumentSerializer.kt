/*
 * Turns one SimulationJobRequest into a JSON object through the smithy serde Serializer. Each call
 * builds descriptors that pair a JSON key with a serial kind, and OBJ_DESCRIPTOR groups them.
 * serializeStruct then writes the members in a fixed order: scalars directly, nested structures
 * through their own serialize...Document functions, lists element by element, and tags as map
 * entries. Every member except maxJobDurationInSeconds is guarded by a null check. An input with
 * nothing else set therefore yields an object holding only that key.
 */
package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.services.robomaker.model.SimulationJobRequest
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes a SimulationJobRequest as the CreateSimulationJob body does, without clientRequestToken.
 */
fun serializeSimulationJobRequestDocument(serializer: Serializer, input: SimulationJobRequest) {
    // The kind given here must match the call that writes the member below: Struct for members
    // handed a nested serializer, List for listField and Map for mapField.
    val COMPUTE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("compute"))
    val DATASOURCES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("dataSources"))
    val FAILUREBEHAVIOR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("failureBehavior"))
    val IAMROLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("iamRole"))
    val LOGGINGCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("loggingConfig"))
    val MAXJOBDURATIONINSECONDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("maxJobDurationInSeconds"))
    val OUTPUTLOCATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("outputLocation"))
    val ROBOTAPPLICATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("robotApplications"))
    val SIMULATIONAPPLICATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("simulationApplications"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    val VPCCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("vpcConfig"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COMPUTE_DESCRIPTOR)
        field(DATASOURCES_DESCRIPTOR)
        field(FAILUREBEHAVIOR_DESCRIPTOR)
        field(IAMROLE_DESCRIPTOR)
        field(LOGGINGCONFIG_DESCRIPTOR)
        field(MAXJOBDURATIONINSECONDS_DESCRIPTOR)
        field(OUTPUTLOCATION_DESCRIPTOR)
        field(ROBOTAPPLICATIONS_DESCRIPTOR)
        field(SIMULATIONAPPLICATIONS_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
        field(VPCCONFIG_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The nested serializer is passed as a function reference, so serializeComputeDocument
        // writes the compute object's inner keys inside this object.
        input.compute?.let { field(COMPUTE_DESCRIPTOR, it, ::serializeComputeDocument) }
        if (input.dataSources != null) {
            // Only a null list drops the key; an empty but non-null list still writes dataSources
            // as an empty array.
            listField(DATASOURCES_DESCRIPTOR) {
                for (el0 in input.dataSources) {
                    // asSdkSerializable pairs each element with its serializer, so each list entry
                    // becomes a nested object.
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeDataSourceConfigDocument))
                }
            }
        }
        // The enum is written through its value string, which matches the String kind of its
        // descriptor.
        input.failureBehavior?.let { field(FAILUREBEHAVIOR_DESCRIPTOR, it.value) }
        input.iamRole?.let { field(IAMROLE_DESCRIPTOR, it) }
        input.loggingConfig?.let { field(LOGGINGCONFIG_DESCRIPTOR, it, ::serializeLoggingConfigDocument) }
        // Unlike the other members this one has no null guard, so the key is written on every
        // call.
        field(MAXJOBDURATIONINSECONDS_DESCRIPTOR, input.maxJobDurationInSeconds)
        input.outputLocation?.let { field(OUTPUTLOCATION_DESCRIPTOR, it, ::serializeOutputLocationDocument) }
        if (input.robotApplications != null) {
            listField(ROBOTAPPLICATIONS_DESCRIPTOR) {
                for (el0 in input.robotApplications) {
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeRobotApplicationConfigDocument))
                }
            }
        }
        if (input.simulationApplications != null) {
            listField(SIMULATIONAPPLICATIONS_DESCRIPTOR) {
                for (el0 in input.simulationApplications) {
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeSimulationApplicationConfigDocument))
                }
            }
        }
        if (input.tags != null) {
            mapField(TAGS_DESCRIPTOR) {
                // Each tag becomes one entry, and the map's iteration order decides the key order
                // in the output.
                for ((key0, value0) in input.tags) {
                    entry(key0, value0)
                }
            }
        }
        input.vpcConfig?.let { field(VPCCONFIG_DESCRIPTOR, it, ::serializeVpcConfigDocument) }
    }
}
