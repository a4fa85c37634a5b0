/*
 * Turns the HTTP response of a simulation-application delete call into either an empty result or a
 * thrown exception. The status is checked first. A non-success status goes to
 * throwDeleteSimulationApplicationError, which reads the whole body, parses it as a restJson1
 * error and throws an exception chosen by the error code.
 */
package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.robomaker.model.DeleteSimulationApplicationResponse
import aws.sdk.kotlin.services.robomaker.model.RoboMakerException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class DeleteSimulationApplicationOperationDeserializer : HttpDeserialize<DeleteSimulationApplicationResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DeleteSimulationApplicationResponse {
        // throwDeleteSimulationApplicationError returns Nothing, so control reaches the builder
        // only for a success status.
        if (!response.status.isSuccess()) throwDeleteSimulationApplicationError(context, response)

        // No field is read from the body, so the result is always an empty
        // DeleteSimulationApplicationResponse.
        val builder = DeleteSimulationApplicationResponse.Builder()
        return builder.build()
    }
}

internal suspend fun throwDeleteSimulationApplicationError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // The bytes read here travel in wrappedResponse, and that object, not the original response,
    // goes to each per-code deserializer and to setAseErrorMetadata.
    val wrappedResponse = response.withPayload(payload)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // A body that is not a valid restJson1 error still yields a RoboMakerException, with the
        // parse failure as its cause and null error details.
        throw RoboMakerException("Failed to parse response as 'restJson1' error", ex)
            .also { it.setAseErrorMetadata(wrappedResponse, null) }
    }

    // A code with no case here, null included, falls to a plain RoboMakerException carrying the
    // parsed message.
    val ex = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedResponse)
        "InvalidParameterException" -> InvalidParameterExceptionDeserializer().deserialize(context, wrappedResponse)

        else -> RoboMakerException(errorDetails.message)
    }

    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}
