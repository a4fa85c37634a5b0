/*
 * Reads one JSON object into a SimulationApplicationConfig. It first describes the eight known
 * fields, then walks the object key by key and sets the matching builder property. Strings and
 * booleans are read directly. The launch configuration and each element of the three lists are
 * handed to their own document deserializers, which share the same deserializer. The config is
 * built only after the object has been fully read.
 */
package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.services.robomaker.model.SimulationApplicationConfig
import aws.sdk.kotlin.services.robomaker.model.Tool
import aws.sdk.kotlin.services.robomaker.model.UploadConfiguration
import aws.sdk.kotlin.services.robomaker.model.WorldConfig
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeSimulationApplicationConfigDocument(deserializer: Deserializer): SimulationApplicationConfig {
    // The builder starts empty, so any key absent from the input leaves that property at the
    // builder's default when build() runs.
    val builder = SimulationApplicationConfig.Builder()

    // Each descriptor pairs a serial kind with its JSON key, and the kind tells the deserializer
    // how to read the value.
    val APPLICATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("application"))
    val APPLICATIONVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("applicationVersion"))
    val LAUNCHCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("launchConfig"))
    val TOOLS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("tools"))
    val UPLOADCONFIGURATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("uploadConfigurations"))
    val USEDEFAULTTOOLS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("useDefaultTools"))
    val USEDEFAULTUPLOADCONFIGURATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("useDefaultUploadConfigurations"))
    val WORLDCONFIGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("worldConfigs"))
    // Registering the fields here gives each descriptor the index that findNextFieldIndex reports,
    // so a field left out of this block could never be matched below.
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

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop is labelled so the null branch can leave the while from inside the when.
        loop@while(true) {
            when(findNextFieldIndex()) {
                APPLICATION_DESCRIPTOR.index -> builder.application = deserializeString()
                APPLICATIONVERSION_DESCRIPTOR.index -> builder.applicationVersion = deserializeString()
                LAUNCHCONFIG_DESCRIPTOR.index -> builder.launchConfig = deserializeLaunchConfigDocument(deserializer)
                // Each branch assigns a fresh list, so a repeated "tools" key replaces the earlier
                // list rather than extending it.
                TOOLS_DESCRIPTOR.index -> builder.tools =
                    deserializer.deserializeList(TOOLS_DESCRIPTOR) {
                        val col0 = mutableListOf<Tool>()
                        while(hasNextElement()) {
                            // A null element is consumed with deserializeNull and not added, so
                            // "tools": [null, {...}] yields a one-element list.
                            if (nextHasValue()) {
                                val el0 = deserializeToolDocument(deserializer)
                                col0.add(el0)
                            } else {
                                deserializeNull()
                            }
                        }
                        col0
                    }
                // Elements are handled as for tools: null entries are read and dropped.
                UPLOADCONFIGURATIONS_DESCRIPTOR.index -> builder.uploadConfigurations =
                    deserializer.deserializeList(UPLOADCONFIGURATIONS_DESCRIPTOR) {
                        val col0 = mutableListOf<UploadConfiguration>()
                        while(hasNextElement()) {
                            if (nextHasValue()) {
                                val el0 = deserializeUploadConfigurationDocument(deserializer)
                                col0.add(el0)
                            } else {
                                deserializeNull()
                            }
                        }
                        col0
                    }
                USEDEFAULTTOOLS_DESCRIPTOR.index -> builder.useDefaultTools = deserializeBoolean()
                USEDEFAULTUPLOADCONFIGURATIONS_DESCRIPTOR.index -> builder.useDefaultUploadConfigurations = deserializeBoolean()
                // World configs follow the same rule, so a list holding only nulls produces an
                // empty list, not null.
                WORLDCONFIGS_DESCRIPTOR.index -> builder.worldConfigs =
                    deserializer.deserializeList(WORLDCONFIGS_DESCRIPTOR) {
                        val col0 = mutableListOf<WorldConfig>()
                        while(hasNextElement()) {
                            if (nextHasValue()) {
                                val el0 = deserializeWorldConfigDocument(deserializer)
                                col0.add(el0)
                            } else {
                                deserializeNull()
                            }
                        }
                        col0
                    }
                // A null index marks the end of the object. Any other unmatched index, such as one
                // for an unknown key, falls through to skipValue so that reading resumes at the
                // next key.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // The config is built only after every key has been consumed.
    return builder.build()
}
