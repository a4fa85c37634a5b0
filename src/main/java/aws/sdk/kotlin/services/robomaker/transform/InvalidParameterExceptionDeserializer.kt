/*
 * Turns an HTTP error response into an InvalidParameterException whose message is whatever
 * deserializeExceptionMessage extracts from the response.
 */
package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.services.robomaker.model.InvalidParameterException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse

/** Builds a [InvalidParameterException] from the "message" of a JSON error body. */
internal class InvalidParameterExceptionDeserializer : HttpDeserialize<InvalidParameterException> {
    /**
     * Nothing here inspects the status code or the context, so choosing this deserializer for a
     * given error is left to its caller.
     */
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): InvalidParameterException =
        InvalidParameterException(deserializeExceptionMessage(response))
}
