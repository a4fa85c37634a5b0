/*
 * Reads one JSON object into a WorldSummary using the same loop shape as the other two
 * deserializers, but with four keys. Each recognized key sets one builder property and
 * unrecognized keys are skipped. The builder is built after the object's last key.
 */
package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.services.robomaker.model.WorldSummary
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

public fun deserializeWorldSummaryDocument(deserializer: Deserializer): WorldSummary {
    val builder = WorldSummary.Builder()
    
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    // Although it is declared a Timestamp, createdAt is parsed from a string of epoch seconds in
    // the matching branch below.
    val CREATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdAt"))
    val GENERATIONJOB_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("generationJob"))
    val TEMPLATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("template"))
    
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(CREATEDAT_DESCRIPTOR)
        field(GENERATIONJOB_DESCRIPTOR)
        field(TEMPLATE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                CREATEDAT_DESCRIPTOR.index -> builder.createdAt = deserializeString().let { Instant.fromEpochSeconds(it) }
                // generationJob is stored as a plain string and is not converted to another type.
                GENERATIONJOB_DESCRIPTOR.index -> builder.generationJob = deserializeString()
                TEMPLATE_DESCRIPTOR.index -> builder.template = deserializeString()
                // Null ends the loop, and the else branch discards the values of keys that are not
                // among the four descriptors.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}
