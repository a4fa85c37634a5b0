/*
 * Reads a Fleet from a JSON object, mapping six known keys onto a builder and skipping any other
 * key. Plain strings pass straight through, and the deployment status string is turned into a
 * DeploymentStatus. The two timestamps are parsed from their string form with
 * Instant.fromEpochSeconds.
 */
package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.services.robomaker.model.DeploymentStatus
import aws.sdk.kotlin.services.robomaker.model.Fleet
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

fun deserializeFleetDocument(deserializer: Deserializer): Fleet {
    val builder = Fleet.Builder()
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val CREATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdAt"))
    val LASTDEPLOYMENTJOB_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("lastDeploymentJob"))
    val LASTDEPLOYMENTSTATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("lastDeploymentStatus"))
    val LASTDEPLOYMENTTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastDeploymentTime"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(CREATEDAT_DESCRIPTOR)
        field(LASTDEPLOYMENTJOB_DESCRIPTOR)
        field(LASTDEPLOYMENTSTATUS_DESCRIPTOR)
        field(LASTDEPLOYMENTTIME_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop ends when findNextFieldIndex returns null at the end of the object. Fields are
        // accepted in any order, and a key that appears twice overwrites the earlier value on the
        // builder.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                CREATEDAT_DESCRIPTOR.index -> {
                    // The value is read as a string rather than a number and then converted by
                    // Instant.fromEpochSeconds. Parsing the epoch-seconds text therefore happens
                    // here, not in the deserializer.
                    builder.createdAt = Instant.fromEpochSeconds(deserializeString())
                }
                LASTDEPLOYMENTJOB_DESCRIPTOR.index -> builder.lastDeploymentJob = deserializeString()
                // fromValue maps the raw status string to the enum, so how an unrecognised status
                // is handled is decided by that call, not here.
                LASTDEPLOYMENTSTATUS_DESCRIPTOR.index -> builder.lastDeploymentStatus = DeploymentStatus.fromValue(deserializeString())
                LASTDEPLOYMENTTIME_DESCRIPTOR.index -> {
                    builder.lastDeploymentTime = Instant.fromEpochSeconds(deserializeString())
                }
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
