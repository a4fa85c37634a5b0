/*
 * Reads a JSON object describing a robot into a Robot model by building field descriptors, walking
 * the object's fields one at a time and filling a Robot.Builder. Each recognized field name maps
 * to one builder property. Enumerated values go through fromValue conversions, and the two
 * timestamps go through Instant.fromEpochSeconds.
 */
package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.services.robomaker.model.Architecture
import aws.sdk.kotlin.services.robomaker.model.Robot
import aws.sdk.kotlin.services.robomaker.model.RobotStatus
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

fun deserializeRobotDocument(deserializer: Deserializer): Robot {
    val builder = Robot.Builder()
    val ARCHITECTURE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("architecture"))
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val CREATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdAt"))
    val FLEETARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("fleetArn"))
    val GREENGRASSGROUPID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("greenGrassGroupId"))
    val LASTDEPLOYMENTJOB_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("lastDeploymentJob"))
    val LASTDEPLOYMENTTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastDeploymentTime"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("status"))
    // Every field descriptor must be registered here, because the loop below matches
    // findNextFieldIndex against each descriptor's index; a descriptor left out would never be
    // matched.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARCHITECTURE_DESCRIPTOR)
        field(ARN_DESCRIPTOR)
        field(CREATEDAT_DESCRIPTOR)
        field(FLEETARN_DESCRIPTOR)
        field(GREENGRASSGROUPID_DESCRIPTOR)
        field(LASTDEPLOYMENTJOB_DESCRIPTOR)
        field(LASTDEPLOYMENTTIME_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop runs until findNextFieldIndex returns null, which marks the end of the object.
        // Fields whose names match no descriptor fall to skipValue, so their value is consumed and
        // reading continues with the next field.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                ARCHITECTURE_DESCRIPTOR.index -> builder.architecture = deserializeString().let { Architecture.fromValue(it) }
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                // Both timestamps arrive as strings and are handed to Instant.fromEpochSeconds,
                // the same path used for lastDeploymentTime below.
                CREATEDAT_DESCRIPTOR.index -> builder.createdAt = deserializeString().let { Instant.fromEpochSeconds(it) }
                FLEETARN_DESCRIPTOR.index -> builder.fleetArn = deserializeString()
                GREENGRASSGROUPID_DESCRIPTOR.index -> builder.greenGrassGroupId = deserializeString()
                LASTDEPLOYMENTJOB_DESCRIPTOR.index -> builder.lastDeploymentJob = deserializeString()
                LASTDEPLOYMENTTIME_DESCRIPTOR.index -> builder.lastDeploymentTime = deserializeString().let { Instant.fromEpochSeconds(it) }
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                STATUS_DESCRIPTOR.index -> builder.status = deserializeString().let { RobotStatus.fromValue(it) }
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Fields missing from the input are never assigned, so the builder keeps whatever default it
    // has for them.
    return builder.build()
}
