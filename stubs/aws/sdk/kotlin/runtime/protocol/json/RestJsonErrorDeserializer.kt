// Replacement of the runtime's restJson1 error reader, written from this library's callers.
package aws.sdk.kotlin.runtime.protocol.json

import aws.sdk.kotlin.runtime.http.ErrorDetails
import aws.smithy.kotlin.runtime.http.Headers
import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonParseException
import com.fasterxml.jackson.core.JsonToken

/**
 * Reads an error response: the code from the X-Amzn-ErrorType header or else the body's code or
 * __type, the message from the body. Throws when the body is not a JSON object.
 */
object RestJsonErrorDeserializer {
    fun deserialize(headers: Headers, payload: ByteArray?): ErrorDetails {
        var code: String? = null
        var message: String? = null
        if (payload != null) {
            JsonFactory().createParser(payload).use { parser ->
                if (parser.nextToken() != JsonToken.START_OBJECT) throw JsonParseException(parser, "error body is not a JSON object")
                while (parser.nextToken() == JsonToken.FIELD_NAME) {
                    val name = parser.currentName()
                    parser.nextToken()
                    when (name) {
                        "code", "__type" -> code = parser.text
                        "message", "Message" -> message = parser.text
                        else -> parser.skipChildren()
                    }
                }
            }
        }
        code = headers["X-Amzn-ErrorType"] ?: code
        return ErrorDetails(code?.let(::sanitizeErrorCode), message, headers["X-Amzn-RequestId"])
    }

    // "ns#FooError:extra" -> "FooError"
    private fun sanitizeErrorCode(code: String): String = code.substringBefore(':').substringAfter('#')
}
