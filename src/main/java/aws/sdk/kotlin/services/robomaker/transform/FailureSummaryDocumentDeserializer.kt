/*
 * Reads one JSON object into a FailureSummary. The failures list is built element by element with
 * deserializeWorldFailureDocument on the shared deserializer, and totalFailureCount is read as an
 * integer. Unknown keys are skipped.
 */
package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.services.robomaker.model.FailureSummary
import aws.sdk.kotlin.services.robomaker.model.WorldFailure
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeFailureSummaryDocument(deserializer: Deserializer): FailureSummary {
    val builder = FailureSummary.Builder()
    val FAILURES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("failures"))
    val TOTALFAILURECOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("totalFailureCount"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FAILURES_DESCRIPTOR)
        field(TOTALFAILURECOUNT_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                // A missing failures key leaves failures unset rather than set to an empty list.
                FAILURES_DESCRIPTOR.index -> builder.failures = deserializer.deserializeList(FAILURES_DESCRIPTOR) {
                    val col0 = mutableListOf<WorldFailure>()
                    while (hasNextElement()) {
                        // null elements are consumed but not kept
                        val el0 = if (nextHasValue()) { deserializeWorldFailureDocument(deserializer) } else { deserializeNull(); continue }
                        col0.add(el0)
                    }
                    col0
                }
                // totalFailureCount is taken from the JSON as sent, not counted from failures, so
                // the two can differ.
                TOTALFAILURECOUNT_DESCRIPTOR.index -> builder.totalFailureCount = deserializeInt()
                // This is the loop's only exit.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
