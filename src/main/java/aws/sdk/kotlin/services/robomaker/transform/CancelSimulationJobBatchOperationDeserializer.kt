/*
 * Turns the HTTP response for cancelling a simulation job batch into a response object or a thrown
 * exception. On a success status, the deserializer returns an empty response without reading the
 * body. Any other status goes to the error function. That function reads the whole body, wraps it
 * back into the response, and parses the restJson1 error code. It then throws the exception that
 * matches the code.
 */
package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.robomaker.model.CancelSimulationJobBatchResponse
import aws.sdk.kotlin.services.robomaker.model.RoboMakerException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class CancelSimulationJobBatchOperationDeserializer : HttpDeserialize<CancelSimulationJobBatchResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): CancelSimulationJobBatchResponse {
        if (!response.status.isSuccess()) {
            throwCancelSimulationJobBatchError(context, response)
        }

        // The response has no fields to fill, so the body is never read on success.
        val builder = CancelSimulationJobBatchResponse.Builder()
        return builder.build()
    }
}

/**
 * The return type is Nothing because every path ends in a throw.
 */
internal suspend fun throwCancelSimulationJobBatchError(context: ExecutionContext, response: HttpResponse): Nothing {
    val body = response.body.readAll()
    // readAll consumes the body stream, so the bytes are re-attached here for the per-code
    // deserializers and the error metadata to read.
    val wrappedResponse = response.withPayload(body)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, body)
    } catch (ex: Exception) {
        // If the error cannot be parsed, the original parse exception becomes the cause, and
        // metadata is set without error details.
        val e = RoboMakerException("Failed to parse response as 'restJson1' error", ex)
        e.setAseErrorMetadata(wrappedResponse, null)
        throw e
    }

    // Codes are matched as exact strings. Any code not listed, such as an unrecognised service
    // error, becomes a generic RoboMakerException carrying the parsed message.
    val e = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedResponse)
        "InvalidParameterException" -> InvalidParameterExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> RoboMakerException(errorDetails.message)
    }

    // The response and parsed error details are attached to whichever exception was chosen,
    // including the generic fallback.
    e.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw e
}
