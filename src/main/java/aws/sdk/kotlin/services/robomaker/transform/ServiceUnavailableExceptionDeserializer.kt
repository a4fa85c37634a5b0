/*
 * Turns an HTTP error response into a ServiceUnavailableException, using the message returned by
 * deserializeExceptionMessage for the response.
 */
package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.services.robomaker.model.ServiceUnavailableException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse

/** Builds a [ServiceUnavailableException] from the "message" of a JSON error body. */
internal class ServiceUnavailableExceptionDeserializer : HttpDeserialize<ServiceUnavailableException> {
    /**
     * Only the response is consulted. The execution context is accepted but never read.
     */
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ServiceUnavailableException =
        ServiceUnavailableException(deserializeExceptionMessage(response))
}
