/*
 * Reads a JSON object into a RenderingEngine through its builder, turning the name string into a
 * RenderingEngineType and keeping version as a plain string. Unknown keys are skipped.
 */
package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.services.robomaker.model.RenderingEngine
import aws.sdk.kotlin.services.robomaker.model.RenderingEngineType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeRenderingEngineDocument(deserializer: Deserializer): RenderingEngine {
    val builder = RenderingEngine.Builder()
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val VERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("version"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NAME_DESCRIPTOR)
        field(VERSION_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                // The enum conversion happens inline, so whatever RenderingEngineType.fromValue
                // does with an unrecognised string decides the outcome for the whole read.
                NAME_DESCRIPTOR.index -> builder.name = RenderingEngineType.fromValue(deserializeString())
                // The version text is not interpreted; any string is accepted as is.
                VERSION_DESCRIPTOR.index -> builder.version = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
