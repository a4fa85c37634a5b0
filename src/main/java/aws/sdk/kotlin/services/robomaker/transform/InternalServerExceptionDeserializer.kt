/*
 * Turns an HTTP error response into an InternalServerException, taking its message from
 * deserializeExceptionMessage applied to the response.
 */
package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.services.robomaker.model.InternalServerException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse

/** Builds a [InternalServerException] from the "message" of a JSON error body. */
internal class InternalServerExceptionDeserializer : HttpDeserialize<InternalServerException> {
    /**
     * The context argument is ignored. The response alone decides the message passed to the
     * exception constructor.
     */
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): InternalServerException =
        InternalServerException(deserializeExceptionMessage(response))
}
