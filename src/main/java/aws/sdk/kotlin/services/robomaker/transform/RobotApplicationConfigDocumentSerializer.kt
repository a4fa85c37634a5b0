/*
 * Writes a RobotApplicationConfig as a JSON object, handing nested values to their own writers.
 * The launch configuration goes to serializeLaunchConfigDocument, and each tools and
 * uploadConfigurations element goes to serializeToolDocument and
 * serializeUploadConfigurationDocument. Keys come out in the order of the statements below, and
 * every null member is left out.
 */
package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.services.robomaker.model.RobotApplicationConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes a RobotApplicationConfig as a JSON object, leaving out null members.
 */
fun serializeRobotApplicationConfigDocument(serializer: Serializer, input: RobotApplicationConfig) {
    // Each descriptor here is also registered in OBJ_DESCRIPTOR, and its JSON name is the key
    // written for that member.
    val APPLICATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("application"))
    val APPLICATIONVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("applicationVersion"))
    val LAUNCHCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("launchConfig"))
    val TOOLS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("tools"))
    val UPLOADCONFIGURATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("uploadConfigurations"))
    val USEDEFAULTTOOLS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("useDefaultTools"))
    val USEDEFAULTUPLOADCONFIGURATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("useDefaultUploadConfigurations"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(APPLICATION_DESCRIPTOR)
        field(APPLICATIONVERSION_DESCRIPTOR)
        field(LAUNCHCONFIG_DESCRIPTOR)
        field(TOOLS_DESCRIPTOR)
        field(UPLOADCONFIGURATIONS_DESCRIPTOR)
        field(USEDEFAULTTOOLS_DESCRIPTOR)
        field(USEDEFAULTUPLOADCONFIGURATIONS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.application?.let { field(APPLICATION_DESCRIPTOR, it) }
        input.applicationVersion?.let { field(APPLICATIONVERSION_DESCRIPTOR, it) }
        // The function reference lets field write the nested LaunchConfig as an object value under
        // launchConfig.
        input.launchConfig?.let { field(LAUNCHCONFIG_DESCRIPTOR, it, ::serializeLaunchConfigDocument) }
        // A null list writes no key, while an empty list still writes an empty array.
        if (input.tools != null) {
            listField(TOOLS_DESCRIPTOR) {
                for (el0 in input.tools) {
                    // asSdkSerializable pairs each element with its writer, so the list serializer
                    // can emit it as a nested object.
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeToolDocument))
                }
            }
        }
        if (input.uploadConfigurations != null) {
            listField(UPLOADCONFIGURATIONS_DESCRIPTOR) {
                for (el0 in input.uploadConfigurations) {
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeUploadConfigurationDocument))
                }
            }
        }
        // The two flags are written independently of the lists. A true useDefaultTools is written
        // alongside any tools list, since nothing here checks one against the other.
        input.useDefaultTools?.let { field(USEDEFAULTTOOLS_DESCRIPTOR, it) }
        input.useDefaultUploadConfigurations?.let { field(USEDEFAULTUPLOADCONFIGURATIONS_DESCRIPTOR, it) }
    }
}
