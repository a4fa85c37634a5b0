/*
 * Reads a JSON object into a ProgressDetail, mapping four keys to builder properties in a loop
 * that stops when the object has no more fields. currentProgress arrives as a string and is
 * converted to the RobotDeploymentStep enum, while the other three are read as an integer, a float
 * and a plain string. Keys with no matching descriptor are skipped.
 */
package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.services.robomaker.model.ProgressDetail
import aws.sdk.kotlin.services.robomaker.model.RobotDeploymentStep
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeProgressDetailDocument(deserializer: Deserializer): ProgressDetail {
    val builder = ProgressDetail.Builder()

    val CURRENTPROGRESS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("currentProgress"))
    val ESTIMATEDTIMEREMAININGSECONDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("estimatedTimeRemainingSeconds"))
    val PERCENTDONE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Float, JsonSerialName("percentDone"))
    val TARGETRESOURCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("targetResource"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CURRENTPROGRESS_DESCRIPTOR)
        field(ESTIMATEDTIMEREMAININGSECONDS_DESCRIPTOR)
        field(PERCENTDONE_DESCRIPTOR)
        field(TARGETRESOURCE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                // The raw text goes through RobotDeploymentStep.fromValue, so the step is stored
                // as the enum type; how an unrecognized value is treated is up to fromValue.
                CURRENTPROGRESS_DESCRIPTOR.index -> builder.currentProgress = deserializeString().let { RobotDeploymentStep.fromValue(it) }
                ESTIMATEDTIMEREMAININGSECONDS_DESCRIPTOR.index -> builder.estimatedTimeRemainingSeconds = deserializeInt()
                // Decoded as a Float, so a value such as 42.5 keeps its fraction.
                PERCENTDONE_DESCRIPTOR.index -> builder.percentDone = deserializeFloat()
                TARGETRESOURCE_DESCRIPTOR.index -> builder.targetResource = deserializeString()
                // Null marks the end of the object; other unmatched indices are consumed by
                // skipValue.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Any of the four keys missing from the input leaves that builder property unassigned.
    return builder.build()
}
