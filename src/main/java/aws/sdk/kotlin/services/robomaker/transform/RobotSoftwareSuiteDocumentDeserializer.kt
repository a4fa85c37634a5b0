/*
 * Reads a JSON object with name and version keys into a RobotSoftwareSuite, converting both
 * strings to their enumerated types with fromValue. It follows the same descriptor-and-loop
 * pattern as the robot deserializer and mirrors serializeRobotSoftwareSuiteDocument.
 */
package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.services.robomaker.model.RobotSoftwareSuite
import aws.sdk.kotlin.services.robomaker.model.RobotSoftwareSuiteType
import aws.sdk.kotlin.services.robomaker.model.RobotSoftwareSuiteVersionType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeRobotSoftwareSuiteDocument(deserializer: Deserializer): RobotSoftwareSuite {
    val builder = RobotSoftwareSuite.Builder()
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val VERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("version"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NAME_DESCRIPTOR)
        field(VERSION_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // A null field index ends the object. Any field other than name or version is consumed by
        // skipValue and ignored, so extra keys in the input do not stop parsing.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                NAME_DESCRIPTOR.index -> builder.name = deserializeString().let { RobotSoftwareSuiteType.fromValue(it) }
                VERSION_DESCRIPTOR.index -> builder.version = deserializeString().let { RobotSoftwareSuiteVersionType.fromValue(it) }
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Either property stays unset if its key was absent from the input.
    return builder.build()
}
