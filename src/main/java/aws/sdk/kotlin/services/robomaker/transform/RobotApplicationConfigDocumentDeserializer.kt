/*
 * Reads one JSON object from the given Deserializer into a RobotApplicationConfig. Descriptors
 * pair each JSON key with a serial kind, and registering them in one object descriptor lets the
 * reader map each incoming key to an index. The loop then dispatches on that index, setting
 * builder properties as fields arrive in any order. The launch config and the list elements are
 * handed to other document deserializers on the same deserializer, so they read from the current
 * stream position.
 */
package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.services.robomaker.model.RobotApplicationConfig
import aws.sdk.kotlin.services.robomaker.model.Tool
import aws.sdk.kotlin.services.robomaker.model.UploadConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeRobotApplicationConfigDocument(deserializer: Deserializer): RobotApplicationConfig  {
    val builder = RobotApplicationConfig.Builder()

    val APPLICATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("application"))
    val APPLICATIONVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("applicationVersion"))
    val LAUNCHCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("launchConfig"))
    val TOOLS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("tools"))
    val UPLOADCONFIGURATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("uploadConfigurations"))
    val USEDEFAULTTOOLS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("useDefaultTools"))
    val USEDEFAULTUPLOADCONFIGURATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("useDefaultUploadConfigurations"))

    // Registering these descriptors in the object descriptor is what gives each one the index that
    // the when branches below compare against.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(APPLICATION_DESCRIPTOR)
        field(APPLICATIONVERSION_DESCRIPTOR)
        field(LAUNCHCONFIG_DESCRIPTOR)
        field(TOOLS_DESCRIPTOR)
        field(UPLOADCONFIGURATIONS_DESCRIPTOR)
        field(USEDEFAULTTOOLS_DESCRIPTOR)
        field(USEDEFAULTUPLOADCONFIGURATIONS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            // A null index means the object has ended. An index that matches no branch falls to
            // skipValue, which consumes and discards that field's value.
            when(findNextFieldIndex()) {
                APPLICATION_DESCRIPTOR.index -> builder.application = deserializeString()
                APPLICATIONVERSION_DESCRIPTOR.index -> builder.applicationVersion = deserializeString()
                LAUNCHCONFIG_DESCRIPTOR.index -> builder.launchConfig = deserializeLaunchConfigDocument(deserializer)
                TOOLS_DESCRIPTOR.index -> builder.tools = deserializer.deserializeList(TOOLS_DESCRIPTOR) {
                    val col0 = mutableListOf<Tool>()
                    while(hasNextElement()) {
                        // A null element is still read with deserializeNull so the stream moves
                        // past it, and is then left out of the list. For example, [tool, null,
                        // tool] yields two tools.
                        val el0 = if (nextHasValue()) { deserializeToolDocument(deserializer) } else { deserializeNull(); null }
                        if (el0 != null) { col0.add(el0) }
                    }
                    col0
                }
                UPLOADCONFIGURATIONS_DESCRIPTOR.index -> builder.uploadConfigurations = deserializer.deserializeList(UPLOADCONFIGURATIONS_DESCRIPTOR) {
                    val col0 = mutableListOf<UploadConfiguration>()
                    while(hasNextElement()) {
                        val el0 = if (nextHasValue()) { deserializeUploadConfigurationDocument(deserializer) } else { deserializeNull(); null }
                        if (el0 != null) { col0.add(el0) }
                    }
                    col0
                }
                // A key that appears twice overwrites the earlier value, because each branch
                // simply assigns to the builder.
                USEDEFAULTTOOLS_DESCRIPTOR.index -> builder.useDefaultTools = deserializeBoolean()
                USEDEFAULTUPLOADCONFIGURATIONS_DESCRIPTOR.index -> builder.useDefaultUploadConfigurations = deserializeBoolean()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Keys absent from the input never touch the builder, so those properties keep whatever value
    // the builder starts with.
    return builder.build()
}
