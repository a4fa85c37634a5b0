/*
 * Writes a SimulationApplicationConfig as a structured object through the given Serializer,
 * emitting only the properties that are set. It first builds one field descriptor per property,
 * pairing a serial kind with a JSON key name, then groups them into an object descriptor.
 * serializeStruct then writes each non-null property. Nested structs and list elements are handed
 * to their own document serializers, such as serializeLaunchConfigDocument and
 * serializeToolDocument.
 */
package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.services.robomaker.model.SimulationApplicationConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeSimulationApplicationConfigDocument(serializer: Serializer, input: SimulationApplicationConfig) {
    // All descriptors are rebuilt on every call, and the string in each JsonSerialName is the
    // exact key written to output.
    val APPLICATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("application"))
    val APPLICATIONVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("applicationVersion"))
    val LAUNCHCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("launchConfig"))
    val TOOLS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("tools"))
    val UPLOADCONFIGURATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("uploadConfigurations"))
    val USEDEFAULTTOOLS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("useDefaultTools"))
    val USEDEFAULTUPLOADCONFIGURATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("useDefaultUploadConfigurations"))
    val WORLDCONFIGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("worldConfigs"))
    // The object descriptor collects all eight field descriptors into the struct schema that
    // serializeStruct receives.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(APPLICATION_DESCRIPTOR)
            field(APPLICATIONVERSION_DESCRIPTOR)
            field(LAUNCHCONFIG_DESCRIPTOR)
            field(TOOLS_DESCRIPTOR)
            field(UPLOADCONFIGURATIONS_DESCRIPTOR)
            field(USEDEFAULTTOOLS_DESCRIPTOR)
            field(USEDEFAULTUPLOADCONFIGURATIONS_DESCRIPTOR)
            field(WORLDCONFIGS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null property is skipped, so its key is left out rather than written as null; an input
        // with only application set produces a single field.
        input.application?.let { field(APPLICATION_DESCRIPTOR, it) }
            input.applicationVersion?.let { field(APPLICATIONVERSION_DESCRIPTOR, it) }
            input.launchConfig?.let { field(LAUNCHCONFIG_DESCRIPTOR, it, ::serializeLaunchConfigDocument) }
            // A non-null empty list still opens the list field and writes an empty array, unlike
            // null, which omits the key.
            if (input.uploadConfigurations != null) {
                listField(UPLOADCONFIGURATIONS_DESCRIPTOR) {
                    for (el in input.uploadConfigurations) {
                        // asSdkSerializable wraps each element so its own document serializer
                        // writes it as one list entry.
                        serializeSdkSerializable(asSdkSerializable(el, ::serializeUploadConfigurationDocument))
                    }
                }
            }
            if (input.worldConfigs != null) {
                listField(WORLDCONFIGS_DESCRIPTOR) {
                    for (el in input.worldConfigs) {
                        serializeSdkSerializable(asSdkSerializable(el, ::serializeWorldConfigDocument))
                    }
                }
            }
            // Keys are written in the order of these statements, not the descriptor order above.
            input.useDefaultUploadConfigurations?.let { field(USEDEFAULTUPLOADCONFIGURATIONS_DESCRIPTOR, it) }
            if (input.tools != null) {
                listField(TOOLS_DESCRIPTOR) {
                    for (el in input.tools) {
                        serializeSdkSerializable(asSdkSerializable(el, ::serializeToolDocument))
                    }
                }
            }
            // A false value is still written, because only null is skipped.
            input.useDefaultTools?.let { field(USEDEFAULTTOOLS_DESCRIPTOR, it) }
    }
}
