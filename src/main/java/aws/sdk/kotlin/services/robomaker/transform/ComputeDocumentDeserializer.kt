/*
 * Reads a Compute from a JSON object by walking its members one at a time and setting the matching
 * Builder property, then building once the object ends.
 */
package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.services.robomaker.model.Compute
import aws.sdk.kotlin.services.robomaker.model.ComputeType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeComputeDocument(deserializer: Deserializer): Compute {
    val builder = Compute.Builder()
    val COMPUTETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("computeType"))
    val SIMULATIONUNITLIMIT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("simulationUnitLimit"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COMPUTETYPE_DESCRIPTOR)
        field(SIMULATIONUNITLIMIT_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Each pass asks for the next member: a registered descriptor's index sets a property,
        // null ends the object, and any other index is skipped, so member order does not matter
        // and extra members are ignored.
        loop@while(true) {
            when (findNextFieldIndex()) {
                // The text goes through ComputeType.fromValue rather than being stored raw.
                COMPUTETYPE_DESCRIPTOR.index -> builder.computeType = ComputeType.fromValue(deserializeString())
                SIMULATIONUNITLIMIT_DESCRIPTOR.index -> builder.simulationUnitLimit = deserializeInt()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Members missing from the input leave the Builder's null defaults in place.
    return builder.build()
}
