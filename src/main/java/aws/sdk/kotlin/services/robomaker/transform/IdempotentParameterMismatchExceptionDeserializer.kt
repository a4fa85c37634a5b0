/*
 * Turns an HTTP error response into an IdempotentParameterMismatchException by passing the
 * response to deserializeExceptionMessage and using the result as the exception's message.
 */
package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.services.robomaker.model.IdempotentParameterMismatchException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse

/** Builds a [IdempotentParameterMismatchException] from the "message" of a JSON error body. */
internal class IdempotentParameterMismatchExceptionDeserializer : HttpDeserialize<IdempotentParameterMismatchException> {
    /**
     * The execution context is accepted because HttpDeserialize requires it, but it is never read.
     * Only the response feeds the message.
     */
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): IdempotentParameterMismatchException =
        IdempotentParameterMismatchException(deserializeExceptionMessage(response))
}
