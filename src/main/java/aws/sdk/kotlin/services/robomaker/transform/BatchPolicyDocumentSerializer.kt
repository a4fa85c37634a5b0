/*
 * Writes a BatchPolicy as a JSON object with the keys timeoutInSeconds and maxConcurrency, using
 * the same field descriptors as the deserializer.
 */
package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.services.robomaker.model.BatchPolicy
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeBatchPolicyDocument(serializer: Serializer, input: BatchPolicy) {
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        run {
            val field0 = input.timeoutInSeconds
            // Null properties are omitted rather than written, so an empty BatchPolicy yields an
            // empty object. When both are set, timeoutInSeconds is written before maxConcurrency.
            if (field0 != null) {
                field(TIMEOUTINSECONDS_DESCRIPTOR, field0)
            }
        }
        run {
            val field1 = input.maxConcurrency
            if (field1 != null) {
                field(MAXCONCURRENCY_DESCRIPTOR, field1)
            }
        }
    }
}

private val MAXCONCURRENCY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("maxConcurrency"))
private val TIMEOUTINSECONDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("timeoutInSeconds"))
/**
 * These names have to match the deserializer's for a BatchPolicy to round-trip.
 */
private val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
    field(MAXCONCURRENCY_DESCRIPTOR)
    field(TIMEOUTINSECONDS_DESCRIPTOR)
}
