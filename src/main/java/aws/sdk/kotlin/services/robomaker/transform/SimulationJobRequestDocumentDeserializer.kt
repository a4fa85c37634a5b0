/*
 * Reads a JSON object into a SimulationJobRequest through its builder, dispatching each key by its
 * descriptor index. Scalar members are read inline, and the failureBehavior string goes through
 * FailureBehavior.fromValue. Nested objects are handed to per-type readers such as
 * deserializeLoggingConfigDocument and deserializeOutputLocationDocument, while the three lists
 * and the tags map are collected element by element. Every nested reader shares this deserializer,
 * so each consumes its whole value before the loop asks for the next key. Unknown keys are
 * skipped, and absent keys leave builder properties untouched.
 */
package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.services.robomaker.model.DataSourceConfig
import aws.sdk.kotlin.services.robomaker.model.FailureBehavior
import aws.sdk.kotlin.services.robomaker.model.RobotApplicationConfig
import aws.sdk.kotlin.services.robomaker.model.SimulationApplicationConfig
import aws.sdk.kotlin.services.robomaker.model.SimulationJobRequest
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Descriptor objects are rebuilt on every call. A key repeated in the input overwrites the earlier
 * value, since each branch just assigns.
 */
fun deserializeSimulationJobRequestDocument(deserializer: Deserializer): SimulationJobRequest {
    val builder = SimulationJobRequest.Builder()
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
    // Every descriptor checked in the when below is registered here, so findNextFieldIndex can
    // report its index for a matching key.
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
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                COMPUTE_DESCRIPTOR.index -> builder.compute = deserializeComputeDocument(deserializer)
                // Each list branch builds a fresh list. For example, dataSources [d1, null] yields
                // a one-element list, and [] yields an empty list.
                DATASOURCES_DESCRIPTOR.index -> builder.dataSources = deserializer.deserializeList(DATASOURCES_DESCRIPTOR) {
                    val col0 = mutableListOf<DataSourceConfig>()
                    while (hasNextElement()) {
                        // null elements are consumed but not kept, here and in the lists below
                        val el0 = if (nextHasValue()) { deserializeDataSourceConfigDocument(deserializer) } else { deserializeNull(); continue }
                        col0.add(el0)
                    }
                    col0
                }
                // The failureBehavior string is converted inline, so FailureBehavior.fromValue
                // decides what happens to an unrecognised value.
                FAILUREBEHAVIOR_DESCRIPTOR.index -> builder.failureBehavior = FailureBehavior.fromValue(deserializeString())
                IAMROLE_DESCRIPTOR.index -> builder.iamRole = deserializeString()
                LOGGINGCONFIG_DESCRIPTOR.index -> builder.loggingConfig = deserializeLoggingConfigDocument(deserializer)
                // maxJobDurationInSeconds is read as a Long, so a duration such as 3600 is stored
                // as that number of seconds without conversion.
                MAXJOBDURATIONINSECONDS_DESCRIPTOR.index -> builder.maxJobDurationInSeconds = deserializeLong()
                OUTPUTLOCATION_DESCRIPTOR.index -> builder.outputLocation = deserializeOutputLocationDocument(deserializer)
                ROBOTAPPLICATIONS_DESCRIPTOR.index -> builder.robotApplications = deserializer.deserializeList(ROBOTAPPLICATIONS_DESCRIPTOR) {
                    val col0 = mutableListOf<RobotApplicationConfig>()
                    while (hasNextElement()) {
                        val el0 = if (nextHasValue()) { deserializeRobotApplicationConfigDocument(deserializer) } else { deserializeNull(); continue }
                        col0.add(el0)
                    }
                    col0
                }
                SIMULATIONAPPLICATIONS_DESCRIPTOR.index -> builder.simulationApplications = deserializer.deserializeList(SIMULATIONAPPLICATIONS_DESCRIPTOR) {
                    val col0 = mutableListOf<SimulationApplicationConfig>()
                    while (hasNextElement()) {
                        val el0 = if (nextHasValue()) { deserializeSimulationApplicationConfigDocument(deserializer) } else { deserializeNull(); continue }
                        col0.add(el0)
                    }
                    col0
                }
                // For example, {"team":"a","x":null} yields a map holding only team to a, and an
                // empty object yields an empty map.
                TAGS_DESCRIPTOR.index -> builder.tags = deserializer.deserializeMap(TAGS_DESCRIPTOR) {
                    val map0 = mutableMapOf<String, String>()
                    while (hasNextEntry()) {
                        val k0 = key()
                        // entries with null values are consumed and dropped
                        val v0 = if (nextHasValue()) { deserializeString() } else { deserializeNull(); continue }
                        map0[k0] = v0
                    }
                    map0
                }
                // vpcConfig is the last known member. Its reader consumes the nested object before
                // control returns to this loop.
                VPCCONFIG_DESCRIPTOR.index -> builder.vpcConfig = deserializeVpcConfigDocument(deserializer)
                // A null index ends the object. Any index not matched above, such as one for an
                // unknown key, is skipped with skipValue.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // The request is built even when keys were missing, with those builder properties left
    // untouched.
    return builder.build()
}
