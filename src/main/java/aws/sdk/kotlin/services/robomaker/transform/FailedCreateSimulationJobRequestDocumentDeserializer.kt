/*
 * Reads one JSON object into a FailedCreateSimulationJobRequest. The failure time, code and reason
 * come straight from the object. The nested request object is handed to
 * deserializeSimulationJobRequestDocument on the same deserializer. Unknown keys are skipped, and
 * absent ones stay unset.
 */
package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.services.robomaker.model.FailedCreateSimulationJobRequest
import aws.sdk.kotlin.services.robomaker.model.SimulationJobErrorCode
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

fun deserializeFailedCreateSimulationJobRequestDocument(deserializer: Deserializer): FailedCreateSimulationJobRequest {
    val builder = FailedCreateSimulationJobRequest.Builder()
    val FAILEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("failedAt"))
    val FAILURECODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("failureCode"))
    val FAILUREREASON_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("failureReason"))
    val REQUEST_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("request"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FAILEDAT_DESCRIPTOR)
        field(FAILURECODE_DESCRIPTOR)
        field(FAILUREREASON_DESCRIPTOR)
        field(REQUEST_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                // failedAt is read as text and converted as epoch seconds; 60 becomes one minute
                // after the epoch.
                FAILEDAT_DESCRIPTOR.index -> builder.failedAt = Instant.fromEpochSeconds(deserializeString())
                // The code text goes through SimulationJobErrorCode.fromValue instead of being
                // kept as a string.
                FAILURECODE_DESCRIPTOR.index -> builder.failureCode = SimulationJobErrorCode.fromValue(deserializeString())
                FAILUREREASON_DESCRIPTOR.index -> builder.failureReason = deserializeString()
                // The nested object is read in place through the shared deserializer, and its
                // result is stored whole as request.
                REQUEST_DESCRIPTOR.index -> builder.request = deserializeSimulationJobRequestDocument(deserializer)
                // The loop leaves only here, at the end of the object.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
