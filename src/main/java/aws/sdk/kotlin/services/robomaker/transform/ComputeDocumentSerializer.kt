/*
 * Turns a Compute into a JSON object with computeType and simulationUnitLimit members, using the
 * same names and kinds as the Compute deserializers.
 */
package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.services.robomaker.model.Compute
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes a Compute as a JSON object, leaving out null members.
 */
fun serializeComputeDocument(serializer: Serializer, input: Compute) {
    val COMPUTETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("computeType"))
    val SIMULATIONUNITLIMIT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("simulationUnitLimit"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COMPUTETYPE_DESCRIPTOR)
        field(SIMULATIONUNITLIMIT_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Writes the type as its value text; a null type or a null limit writes no member at all.
        input.computeType?.let { field(COMPUTETYPE_DESCRIPTOR, it.value) }
        input.simulationUnitLimit?.let { field(SIMULATIONUNITLIMIT_DESCRIPTOR, it) }
    }
}
