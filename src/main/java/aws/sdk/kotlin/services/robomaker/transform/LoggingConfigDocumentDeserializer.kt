/*
 * Reads a JSON object into a LoggingConfig through its builder, recognising only the
 * recordAllRosTopics boolean. The simulation job request reader calls it for its loggingConfig
 * member.
 */
package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.services.robomaker.model.LoggingConfig
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeLoggingConfigDocument(deserializer: Deserializer): LoggingConfig {
    val builder = LoggingConfig.Builder()
    val RECORDALLROSTOPICS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("recordAllRosTopics"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(RECORDALLROSTOPICS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                // Keys other than recordAllRosTopics are skipped, so an empty object yields a
                // LoggingConfig whose flag was never set on the builder.
                RECORDALLROSTOPICS_DESCRIPTOR.index -> builder.recordAllRosTopics = deserializeBoolean()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
