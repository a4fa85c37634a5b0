// Replacement of the runtime's http package, written from this library's callers: only what they use.
package aws.smithy.kotlin.runtime.http.request

import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod

class UrlBuilder {
    var scheme: String = "http"
    var host: String = ""
    var port: Int? = null
    var path: String = ""
}

/**
 * A request being built: an operation's serializer sets method, path, headers and body; the
 * engine fills in the endpoint.
 */
class HttpRequestBuilder {
    var method: HttpMethod = HttpMethod.GET
    val url: UrlBuilder = UrlBuilder()
    val headers: Headers = Headers()
    var body: HttpBody = HttpBody.Empty
}

fun HttpRequestBuilder.url(block: UrlBuilder.() -> Unit) {
    url.apply(block)
}
