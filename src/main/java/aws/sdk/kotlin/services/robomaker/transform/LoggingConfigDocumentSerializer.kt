/*
 * Writes a LoggingConfig as a JSON object with the single recordAllRosTopics key, using the same
 * name its deserializer matches.
 */
package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.services.robomaker.model.LoggingConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes a LoggingConfig as a JSON object, leaving out null members.
 */
fun serializeLoggingConfigDocument(serializer: Serializer, input: LoggingConfig) {
    val RECORDALLROSTOPICS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("recordAllRosTopics"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(RECORDALLROSTOPICS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Only null is left out. A null flag gives {}, while false is still written as
        // recordAllRosTopics false.
        input.recordAllRosTopics?.let { field(RECORDALLROSTOPICS_DESCRIPTOR, it) }
    }
}
