/*
 * Turns an HTTP error response into a ResourceNotFoundException whose message comes from
 * deserializeExceptionMessage applied to the response.
 */
package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.services.robomaker.model.ResourceNotFoundException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse

/** Builds a [ResourceNotFoundException] from the "message" of a JSON error body. */
internal class ResourceNotFoundExceptionDeserializer : HttpDeserialize<ResourceNotFoundException> {
    /**
     * The context argument goes unused, and the exception is built from the response alone.
     */
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ResourceNotFoundException =
        ResourceNotFoundException(deserializeExceptionMessage(response))
}
