/*
 * Writes a LaunchConfig as a JSON object under the same four key names that
 * deserializeLaunchConfigDocument matches. Keys are emitted in the order of the statements below,
 * and the nested port forwarding object is delegated to serializePortForwardingConfigDocument.
 */
package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.services.robomaker.model.LaunchConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes a LaunchConfig as a JSON object, leaving out null members.
 */
fun serializeLaunchConfigDocument(serializer: Serializer, input: LaunchConfig) {
    // These descriptors repeat the names used by the deserializer, so renaming one side without
    // the other stops written output from being read back into the same fields.
    val ENVIRONMENTVARIABLES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("environmentVariables"))
    val LAUNCHFILE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("launchFile"))
    val PACKAGENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("packageName"))
    val PORTFORWARDINGCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("portForwardingConfig"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENVIRONMENTVARIABLES_DESCRIPTOR)
        field(LAUNCHFILE_DESCRIPTOR)
        field(PACKAGENAME_DESCRIPTOR)
        field(PORTFORWARDINGCONFIG_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null map writes no key at all, while an empty map still writes an empty object under
        // environmentVariables.
        if (input.environmentVariables != null) {
            mapField(ENVIRONMENTVARIABLES_DESCRIPTOR) {
                // Entries are written in the map's own iteration order, each as a string key with
                // its string value.
                for ((key0, value0) in input.environmentVariables) {
                    entry(key0, value0)
                }
            }
        }
        input.launchFile?.let { field(LAUNCHFILE_DESCRIPTOR, it) }
        input.packageName?.let { field(PACKAGENAME_DESCRIPTOR, it) }
        // The function reference lets field call the nested writer, which emits the port
        // forwarding object as this key's value.
        input.portForwardingConfig?.let { field(PORTFORWARDINGCONFIG_DESCRIPTOR, it, ::serializePortForwardingConfigDocument) }
    }
}
