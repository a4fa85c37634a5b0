/*
 * Reads a JSON object into a BatchPolicy. deserializeStruct walks the object's fields, and each
 * recognized field index sets the matching builder property. The builder is built once the field
 * stream ends.
 */
package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.services.robomaker.model.BatchPolicy
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeBatchPolicyDocument(deserializer: Deserializer): BatchPolicy {
    val builder = BatchPolicy.Builder()
    return deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                MAXCONCURRENCY_DESCRIPTOR.index -> builder.maxConcurrency = deserializeInt()
                TIMEOUTINSECONDS_DESCRIPTOR.index -> builder.timeoutInSeconds = deserializeLong()
                // A null index means no fields remain. Unknown fields are skipped, so any field
                // that is absent stays unset in the builder.
                null -> break@loop
                else -> skipValue()
            }
        }
    }.let { builder.build() }
}

private val MAXCONCURRENCY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("maxConcurrency"))
private val TIMEOUTINSECONDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("timeoutInSeconds"))
/**
 * Registering both descriptors here lets findNextFieldIndex map the JSON names to the index values
 * matched above.
 */
private val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
    field(MAXCONCURRENCY_DESCRIPTOR)
    field(TIMEOUTINSECONDS_DESCRIPTOR)
}
