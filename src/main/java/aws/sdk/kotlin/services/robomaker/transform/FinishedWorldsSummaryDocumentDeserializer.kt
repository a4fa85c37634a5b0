/*
 * Reads a FinishedWorldsSummary from a JSON object by matching each key against three field
 * descriptors and filling a builder. A nested failureSummary object is handed to
 * deserializeFailureSummaryDocument, which reads from the same deserializer, and the
 * succeededWorlds array becomes a list of strings.
 */
package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.services.robomaker.model.FinishedWorldsSummary
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeFinishedWorldsSummaryDocument(deserializer: Deserializer): FinishedWorldsSummary {
    val builder = FinishedWorldsSummary.Builder()
    val FAILURESUMMARY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("failureSummary"))
    val FINISHEDCOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("finishedCount"))
    val SUCCEEDEDWORLDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("succeededWorlds"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FAILURESUMMARY_DESCRIPTOR)
        field(FINISHEDCOUNT_DESCRIPTOR)
        field(SUCCEEDEDWORLDS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Each pass consumes one field, and the object can list its fields in any order.
        // findNextFieldIndex returns null once the object ends, which breaks the loop. A key
        // outside the descriptor is skipped with skipValue, so it does not stop parsing.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                FAILURESUMMARY_DESCRIPTOR.index -> builder.failureSummary = deserializeFailureSummaryDocument(deserializer)
                FINISHEDCOUNT_DESCRIPTOR.index -> builder.finishedCount = deserializeInt()
                // For the input ["a", null, "b"] the resulting list is ["a", "b"]. An empty array
                // yields an empty list, not null.
                SUCCEEDEDWORLDS_DESCRIPTOR.index -> builder.succeededWorlds = deserializer.deserializeList(SUCCEEDEDWORLDS_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        // null elements are consumed but not added
                        val el0 = if (nextHasValue()) {
                            deserializeString()
                        } else {
                            deserializeNull()
                            continue
                        }
                        col0.add(el0)
                    }
                    col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Fields that never appeared in the JSON are left unset on the builder.
    return builder.build()
}
