/*
 * Maps the HTTP response of a world-template delete call to an empty result on success, or to a
 * thrown exception otherwise. Errors go through throwDeleteWorldTemplateError, which reads the
 * full body and parses its restJson1 error code and message. It picks a typed exception for each
 * of the four listed codes, attaches error metadata and throws.
 */
package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.runtime.http.ErrorDetails
import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.robomaker.model.DeleteWorldTemplateResponse
import aws.sdk.kotlin.services.robomaker.model.RoboMakerException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class DeleteWorldTemplateOperationDeserializer : HttpDeserialize<DeleteWorldTemplateResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DeleteWorldTemplateResponse {
        // The error function always throws, so a non-success status never reaches the builder.
        if (!response.status.isSuccess()) throwDeleteWorldTemplateError(context, response)

        val builder = DeleteWorldTemplateResponse.Builder()
        // The result carries no fields from the body.
        return builder.build()
    }
}

internal suspend fun throwDeleteWorldTemplateError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // Each per-code deserializer and setAseErrorMetadata receive wrappedResponse, which carries
    // the bytes already read.
    val wrappedResponse = response.withPayload(payload)

    val errorDetails: ErrorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        val exception = RoboMakerException("Failed to parse response as 'restJson1' error", ex)
        exception.setAseErrorMetadata(wrappedResponse, null)
        throw exception
    }

    // Unknown codes, and a null code, fall back to a RoboMakerException built from the parsed
    // message.
    val exception = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedResponse)
        "InvalidParameterException" -> InvalidParameterExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> RoboMakerException(errorDetails.message)
    }
    // Metadata from the parsed details is attached to typed and fallback exceptions alike before
    // the throw.
    exception.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw exception
}
