/*
 * Reads the body of an error response as a JSON object and returns its message field, ignoring
 * every other key.
 */
package aws.sdk.kotlin.services.robomaker.transform

import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * The "message" of a JSON error body, which every exception reader below takes; null for an empty body.
 */
internal fun deserializeExceptionMessage(response: HttpResponse): String? {
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGE_DESCRIPTOR)
    }
    // message stays null when the body is null or the object has no message key.
    var message: String? = null
    response.body.readAll()?.let { payload ->
        JsonDeserializer(payload).deserializeStruct(OBJ_DESCRIPTOR) {
            loop@while(true) {
                // Unknown keys go to skipValue, so extra fields in the error body do not stop the
                // search.
                when (findNextFieldIndex()) {
                    // A repeated message key keeps the last value, since each match overwrites
                    // message.
                    MESSAGE_DESCRIPTOR.index -> message = deserializeString()
                    null -> break@loop
                    else -> skipValue()
                }
            }
        }
    }
    return message
}
