/*
 * Writes a DeploymentLaunchConfig as a JSON object at the current position of a serializer
 * supplied by the caller, for use inside an enclosing request body. The descriptors are created
 * and registered on each call before serializeStruct writes the members.
 */
package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.services.robomaker.model.DeploymentLaunchConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes a DeploymentLaunchConfig as a JSON object, leaving out null members.
 */
fun serializeDeploymentLaunchConfigDocument(serializer: Serializer, input: DeploymentLaunchConfig) {
    val ENVIRONMENTVARIABLES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("environmentVariables"))
    val LAUNCHFILE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("launchFile"))
    val PACKAGENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("packageName"))
    val POSTLAUNCHFILE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("postLaunchFile"))
    val PRELAUNCHFILE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("preLaunchFile"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENVIRONMENTVARIABLES_DESCRIPTOR)
        field(LAUNCHFILE_DESCRIPTOR)
        field(PACKAGENAME_DESCRIPTOR)
        field(POSTLAUNCHFILE_DESCRIPTOR)
        field(PRELAUNCHFILE_DESCRIPTOR)
    }
    // The members are written in this fixed order, which sets their order in the JSON.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null map leaves out environmentVariables, but an empty map is written as {}.
        if (input.environmentVariables != null) {
            mapField(ENVIRONMENTVARIABLES_DESCRIPTOR) {
                // Entries follow the map's own iteration order, so the key order on the wire
                // depends on the map the caller built.
                for ((key0, value0) in input.environmentVariables) {
                    entry(key0, value0)
                }
            }
        }
        // String members are written exactly as given, with no trimming and no check for empty
        // strings.
        input.launchFile?.let { field(LAUNCHFILE_DESCRIPTOR, it) }
        input.packageName?.let { field(PACKAGENAME_DESCRIPTOR, it) }
        input.postLaunchFile?.let { field(POSTLAUNCHFILE_DESCRIPTOR, it) }
        input.preLaunchFile?.let { field(PRELAUNCHFILE_DESCRIPTOR, it) }
    }
}
