/*
 * Maps a throttling error response to a ThrottlingException; throwUpdateSimulationApplicationError
 * calls it when the error code is ThrottlingException.
 */
package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.services.robomaker.model.ThrottlingException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse

/** Builds a [ThrottlingException] from the "message" of a JSON error body. */
internal class ThrottlingExceptionDeserializer : HttpDeserialize<ThrottlingException> {
    /**
     * Only the text that deserializeExceptionMessage extracts from the response is used.
     */
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ThrottlingException =
        ThrottlingException(deserializeExceptionMessage(response))
}
