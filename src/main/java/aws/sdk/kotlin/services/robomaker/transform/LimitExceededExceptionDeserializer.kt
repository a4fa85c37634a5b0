/*
 * Turns an HTTP error response into a LimitExceededException, with the message taken from
 * deserializeExceptionMessage applied to the response.
 */
package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.services.robomaker.model.LimitExceededException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse

/** Builds a [LimitExceededException] from the "message" of a JSON error body. */
internal class LimitExceededExceptionDeserializer : HttpDeserialize<LimitExceededException> {
    /**
     * Only the response is read. The execution context plays no part in building the exception.
     */
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): LimitExceededException =
        LimitExceededException(deserializeExceptionMessage(response))
}
