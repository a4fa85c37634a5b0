/*
 * Reads one JSON object into a WorldFailure by matching each key against three field descriptors
 * and copying its value into a builder. Keys are handled in whatever order the input gives them,
 * and the builder is built only after the object's last key.
 */
package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.services.robomaker.model.WorldFailure
import aws.sdk.kotlin.services.robomaker.model.WorldGenerationJobErrorCode
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public fun deserializeWorldFailureDocument(deserializer: Deserializer): WorldFailure {
    val builder = WorldFailure.Builder()
    
    val FAILURECODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("failureCode"))
    val FAILURECOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("failureCount"))
    val SAMPLEFAILUREREASON_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("sampleFailureReason"))
    
    // Registering each descriptor here is what lets findNextFieldIndex report that descriptor's
    // index for a matching JSON key.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FAILURECODE_DESCRIPTOR)
        field(FAILURECOUNT_DESCRIPTOR)
        field(SAMPLEFAILUREREASON_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The raw string is converted through WorldGenerationJobErrorCode.fromValue before
                // it is stored.
                FAILURECODE_DESCRIPTOR.index -> builder.failureCode = deserializeString().let { WorldGenerationJobErrorCode.fromValue(it) }
                FAILURECOUNT_DESCRIPTOR.index -> builder.failureCount = deserializeInt()
                SAMPLEFAILUREREASON_DESCRIPTOR.index -> builder.sampleFailureReason = deserializeString()
                // A null index means the object has no more keys; any other unmatched index is
                // skipped so extra keys do not stop the read.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}
