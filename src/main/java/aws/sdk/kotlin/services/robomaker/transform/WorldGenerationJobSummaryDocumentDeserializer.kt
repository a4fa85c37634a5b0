/*
 * Reads one JSON object into a WorldGenerationJobSummary by mapping seven known keys to builder
 * properties and skipping any others. Plain values are read directly, while status goes through
 * fromValue and createdAt is parsed from epoch seconds. worldCount is a nested object, read by a
 * separate function on the same deserializer. A key absent from the input leaves its builder
 * property untouched before build is called.
 */
package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.services.robomaker.model.WorldGenerationJobStatus
import aws.sdk.kotlin.services.robomaker.model.WorldGenerationJobSummary
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

public fun deserializeWorldGenerationJobSummaryDocument(deserializer: Deserializer): WorldGenerationJobSummary {
    val builder = WorldGenerationJobSummary.Builder()
    
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    // createdAt is declared as a Timestamp, but below it is read as a string and converted rather
    // than read as a number.
    val CREATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdAt"))
    val FAILEDWORLDCOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("failedWorldCount"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("status"))
    val SUCCEEDEDWORLDCOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("succeededWorldCount"))
    val TEMPLATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("template"))
    val WORLDCOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("worldCount"))
    
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(CREATEDAT_DESCRIPTOR)
        field(FAILEDWORLDCOUNT_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(SUCCEEDEDWORLDCOUNT_DESCRIPTOR)
        field(TEMPLATE_DESCRIPTOR)
        field(WORLDCOUNT_DESCRIPTOR)
    }

    // Each pass of the loop consumes exactly one key and its value, and the loop ends only when
    // findNextFieldIndex returns null.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                // The string is passed to Instant.fromEpochSeconds, so it is treated as a count of
                // seconds since the Unix epoch.
                CREATEDAT_DESCRIPTOR.index -> builder.createdAt = deserializeString().let { Instant.fromEpochSeconds(it) }
                FAILEDWORLDCOUNT_DESCRIPTOR.index -> builder.failedWorldCount = deserializeInt()
                STATUS_DESCRIPTOR.index -> builder.status = deserializeString().let { WorldGenerationJobStatus.fromValue(it) }
                SUCCEEDEDWORLDCOUNT_DESCRIPTOR.index -> builder.succeededWorldCount = deserializeInt()
                TEMPLATE_DESCRIPTOR.index -> builder.template = deserializeString()
                // Passing the outer deserializer on lets the nested worldCount object be read from
                // the current position in the same stream.
                WORLDCOUNT_DESCRIPTOR.index -> builder.worldCount = deserializeWorldCountDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}
