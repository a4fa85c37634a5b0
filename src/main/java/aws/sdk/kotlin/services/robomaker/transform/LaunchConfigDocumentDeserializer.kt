/*
 * Reads a JSON object into a LaunchConfig through LaunchConfig.Builder, matching each key to a
 * field descriptor by its JSON name. The public reader handles the environment variable map and
 * the two strings itself. It hands the nested portForwardingConfig object to a private helper,
 * which reads the portMappings array by calling deserializePortMappingDocument for each element.
 * Both readers share the caller's deserializer, so each nested call consumes its whole object
 * before the outer loop asks for the next key.
 */
package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.services.robomaker.model.LaunchConfig
import aws.sdk.kotlin.services.robomaker.model.PortForwardingConfig
import aws.sdk.kotlin.services.robomaker.model.PortMapping
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Keys may come in any order, and absent keys leave the matching builder property untouched. A key
 * that appears twice overwrites the earlier value, since each branch simply assigns the builder
 * property.
 */
fun deserializeLaunchConfigDocument(deserializer: Deserializer): LaunchConfig {
    val builder = LaunchConfig.Builder()
    val ENVIRONMENTVARIABLES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("environmentVariables"))
    val LAUNCHFILE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("launchFile"))
    val PACKAGENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("packageName"))
    val PORTFORWARDINGCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("portForwardingConfig"))
    // findNextFieldIndex maps a JSON key to the index of a descriptor registered here, so every
    // descriptor tested in the when below must also be listed in this block.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENVIRONMENTVARIABLES_DESCRIPTOR)
        field(LAUNCHFILE_DESCRIPTOR)
        field(PACKAGENAME_DESCRIPTOR)
        field(PORTFORWARDINGCONFIG_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                // A fresh map is built each time. For example, {"A":"1","B":null} yields a map
                // holding just A to 1, and an empty object yields an empty map.
                ENVIRONMENTVARIABLES_DESCRIPTOR.index -> builder.environmentVariables = deserializer.deserializeMap(ENVIRONMENTVARIABLES_DESCRIPTOR) {
                    val map0 = mutableMapOf<String, String>()
                    while (hasNextEntry()) {
                        val k0 = key()
                        // entries with null values are consumed and dropped
                        val v0 = if (nextHasValue()) { deserializeString() } else { deserializeNull(); continue }
                        map0[k0] = v0
                    }
                    map0
                }
                LAUNCHFILE_DESCRIPTOR.index -> builder.launchFile = deserializeString()
                PACKAGENAME_DESCRIPTOR.index -> builder.packageName = deserializeString()
                // The nested reader reuses the same deserializer and reads the object that starts
                // at the current value.
                PORTFORWARDINGCONFIG_DESCRIPTOR.index -> builder.portForwardingConfig = deserializePortForwardingConfigDocument(deserializer)
                // findNextFieldIndex returning null marks the end of the object. Any other
                // unmatched index falls to skipValue, so unknown keys are passed over without
                // failing.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}

/** Reads the nested {"portMappings": [...]} object of a LaunchConfig. */
private fun deserializePortForwardingConfigDocument(deserializer: Deserializer): PortForwardingConfig {
    val builder = PortForwardingConfig.Builder()
    val PORTMAPPINGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("portMappings"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(PORTMAPPINGS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                // For example, [m1, null, m2] becomes a two-element list, and [] becomes an empty
                // list rather than leaving the property unset.
                PORTMAPPINGS_DESCRIPTOR.index -> builder.portMappings = deserializer.deserializeList(PORTMAPPINGS_DESCRIPTOR) {
                    val col0 = mutableListOf<PortMapping>()
                    while (hasNextElement()) {
                        // null elements are consumed but not kept
                        val el0 = if (nextHasValue()) { deserializePortMappingDocument(deserializer) } else { deserializeNull(); continue }
                        col0.add(el0)
                    }
                    col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
