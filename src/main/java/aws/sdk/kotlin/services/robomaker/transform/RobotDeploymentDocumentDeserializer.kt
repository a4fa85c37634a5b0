/*
 * Reads a JSON object into a RobotDeployment through its builder, converting each member as it
 * arrives. The two timestamps are read as strings and passed to Instant.fromEpochSeconds. The
 * status and failureCode strings are turned into enums with fromValue, and the progressDetail
 * object is handed to deserializeProgressDetailDocument.
 */
package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.services.robomaker.model.DeploymentJobErrorCode
import aws.sdk.kotlin.services.robomaker.model.RobotDeployment
import aws.sdk.kotlin.services.robomaker.model.RobotStatus
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

/** Reads one JSON object into a RobotDeployment; keys may come in any order. */
fun deserializeRobotDeploymentDocument(deserializer: Deserializer): RobotDeployment {
    // Descriptors are rebuilt on each call and exist only inside this function. A key appearing
    // twice overwrites the earlier value, since each branch simply assigns.
    val builder = RobotDeployment.Builder()
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val DEPLOYMENTSTARTTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("deploymentStartTime"))
    val DEPLOYMENTFINISHTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("deploymentFinishTime"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("status"))
    val PROGRESSDETAIL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("progressDetail"))
    val FAILUREREASON_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("failureReason"))
    val FAILURECODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("failureCode"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(DEPLOYMENTSTARTTIME_DESCRIPTOR)
        field(DEPLOYMENTFINISHTIME_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(PROGRESSDETAIL_DESCRIPTOR)
        field(FAILUREREASON_DESCRIPTOR)
        field(FAILURECODE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Unknown fields are skipped; a null index means the object has ended.
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                // The value is read as a string before conversion, so for example "1600000000"
                // becomes the instant 1600000000 seconds after the epoch. How fractional or badly
                // formed text is handled rests with Instant.fromEpochSeconds.
                DEPLOYMENTSTARTTIME_DESCRIPTOR.index -> builder.deploymentStartTime = Instant.fromEpochSeconds(deserializeString())
                DEPLOYMENTFINISHTIME_DESCRIPTOR.index -> builder.deploymentFinishTime = Instant.fromEpochSeconds(deserializeString())
                // Status strings are passed to RobotStatus.fromValue unchanged, so its behaviour
                // decides what happens to an unrecognised value.
                STATUS_DESCRIPTOR.index -> builder.status = RobotStatus.fromValue(deserializeString())
                // The nested reader shares this deserializer and consumes the whole progressDetail
                // object before the loop looks for the next key.
                PROGRESSDETAIL_DESCRIPTOR.index -> builder.progressDetail = deserializeProgressDetailDocument(deserializer)
                FAILUREREASON_DESCRIPTOR.index -> builder.failureReason = deserializeString()
                // As with status, the failure code is converted inline, so
                // DeploymentJobErrorCode.fromValue decides the outcome for unexpected text.
                FAILURECODE_DESCRIPTOR.index -> builder.failureCode = DeploymentJobErrorCode.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
