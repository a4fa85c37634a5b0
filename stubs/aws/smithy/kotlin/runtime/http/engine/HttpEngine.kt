// Replacement of the runtime's http engine, written from this library's callers: it hands the
// request to the JDK's java.net.http.HttpClient.
package aws.smithy.kotlin.runtime.http.engine

import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import kotlinx.coroutines.future.await
import java.io.Closeable
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.util.concurrent.Executors

/**
 * Sends built requests and returns their responses.
 */
class HttpEngine : Closeable {
    private val executor = Executors.newCachedThreadPool()
    private val client = HttpClient.newBuilder().executor(executor).build()

    /**
     * Sends [request] to the scheme, host and port of [endpointUrl], at the request's own path.
     */
    suspend fun send(endpointUrl: String, request: HttpRequestBuilder): HttpResponse {
        val endpoint = URI(endpointUrl)
        request.url {
            scheme = endpoint.scheme
            host = endpoint.host
            port = endpoint.port.takeIf { it >= 0 }
        }
        val url = request.url
        val uri = URI(url.scheme, null, url.host, url.port ?: -1, url.path, null, null)
        val body = request.body.readAll()?.let { HttpRequest.BodyPublishers.ofByteArray(it) } ?: HttpRequest.BodyPublishers.noBody()
        val builder = HttpRequest.newBuilder(uri).method(request.method.name, body)
        request.headers.entries.forEach { builder.header(it.key, it.value) }

        val response = client.sendAsync(builder.build(), java.net.http.HttpResponse.BodyHandlers.ofByteArray()).await()
        val headers = Headers()
        // Only the first value of each response header is kept, unlike the runtime, whose Headers
        // keep every value given under one name.
        response.headers().map().forEach { (name, values) -> headers[name] = values.first() }
        val bytes = response.body()
        return HttpResponse(HttpStatusCode(response.statusCode()), headers, if (bytes.isEmpty()) HttpBody.Empty else ByteArrayContent(bytes))
    }

    override fun close() = executor.shutdown()
}
