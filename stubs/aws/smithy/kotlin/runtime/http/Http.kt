// Replacement of the runtime's http package, written from this library's callers: only what they use.
package aws.smithy.kotlin.runtime.http

import java.util.TreeMap

enum class HttpMethod { GET, POST }

data class HttpStatusCode(val value: Int)

fun HttpStatusCode.isSuccess(): Boolean = value in 200..299

/**
 * HTTP headers, by case-insensitive name.
 */
class Headers {
    private val values = TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER)

    val entries: Set<Map.Entry<String, String>> get() = values.entries

    operator fun get(name: String): String? = values[name]

    operator fun set(name: String, value: String) {
        values[name] = value
    }

    /**
     * Sets [name] only when it has no value yet.
     */
    fun setMissing(name: String, value: String) {
        values.putIfAbsent(name, value)
    }
}

/**
 * A request or response body: none, or bytes.
 */
sealed class HttpBody {
    object Empty : HttpBody()

    abstract class Bytes : HttpBody() {
        abstract fun bytes(): ByteArray
    }
}

/**
 * The body's bytes, or null for an empty body.
 */
fun HttpBody.readAll(): ByteArray? = when (this) {
    HttpBody.Empty -> null
    is HttpBody.Bytes -> bytes()
}
