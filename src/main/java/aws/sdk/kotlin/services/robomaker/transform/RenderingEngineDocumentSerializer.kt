/*
 * Writes a RenderingEngine as a JSON object under the name and version keys its deserializer
 * matches.
 */
package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.services.robomaker.model.RenderingEngine
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes a RenderingEngine as a JSON object, leaving out null members.
 */
fun serializeRenderingEngineDocument(serializer: Serializer, input: RenderingEngine) {
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val VERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("version"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NAME_DESCRIPTOR)
        field(VERSION_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The enum is written as its value string, which is the same text
        // RenderingEngineType.fromValue receives when the object is read back.
        input.name?.let { field(NAME_DESCRIPTOR, it.value) }
        // A null name or version writes no key, so a RenderingEngine with both members null
        // becomes {}.
        input.version?.let { field(VERSION_DESCRIPTOR, it) }
    }
}
