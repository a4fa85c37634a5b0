/*
 * Reads one DeploymentLaunchConfig JSON object from a shared deserializer and returns the built
 * value. The loop matches each key to a registered descriptor index, reads the string members
 * directly and builds environmentVariables as a string map. Keys it does not know are skipped, and
 * members that never appear stay unset. It reads from the current position and stops at the end of
 * this object, so callers can use it for a nested field.
 */
package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.services.robomaker.model.DeploymentLaunchConfig
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeDeploymentLaunchConfigDocument(deserializer: Deserializer): DeploymentLaunchConfig {
    val builder = DeploymentLaunchConfig.Builder()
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
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                // A present map always replaces the builder value, so {} yields an empty map
                // rather than leaving the value null.
                ENVIRONMENTVARIABLES_DESCRIPTOR.index -> builder.environmentVariables = deserializer.deserializeMap(ENVIRONMENTVARIABLES_DESCRIPTOR) {
                    val map0 = mutableMapOf<String, String>()
                    while (hasNextEntry()) {
                        val k0 = key()
                        // entries with null values are consumed and dropped
                        val v0 = if (nextHasValue()) { deserializeString() } else { deserializeNull(); continue }
                        // Example: {"A":"1","B":null} gives {A=1}; a key repeated in the JSON
                        // keeps its last value.
                        map0[k0] = v0
                    }
                    map0
                }
                LAUNCHFILE_DESCRIPTOR.index -> builder.launchFile = deserializeString()
                PACKAGENAME_DESCRIPTOR.index -> builder.packageName = deserializeString()
                POSTLAUNCHFILE_DESCRIPTOR.index -> builder.postLaunchFile = deserializeString()
                PRELAUNCHFILE_DESCRIPTOR.index -> builder.preLaunchFile = deserializeString()
                // The loop ends only here, when no further field of this object remains.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
