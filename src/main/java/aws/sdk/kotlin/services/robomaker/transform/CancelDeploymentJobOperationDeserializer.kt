/*
 * Turns a CancelDeploymentJob HTTP response into a result or a thrown exception. A success status
 * yields an empty CancelDeploymentJobResponse without reading the body. Any other status goes to
 * throwCancelDeploymentJobError, which reads the whole body, parses the restJson1 error code and
 * message, and maps known codes to their exception deserializers.
 */
package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.robomaker.model.CancelDeploymentJobResponse
import aws.sdk.kotlin.services.robomaker.model.RoboMakerException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class CancelDeploymentJobOperationDeserializer : HttpDeserialize<CancelDeploymentJobResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): CancelDeploymentJobResponse {
        if (!response.status.isSuccess()) throwCancelDeploymentJobError(context, response)
        val builder = CancelDeploymentJobResponse.Builder()
        return builder.build()
    }
}

private suspend fun throwCancelDeploymentJobError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // The body stream is consumed by readAll, so the response is rewrapped with the buffered
    // payload for the error deserializers to read again.
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // If the error body itself can't be parsed, a generic RoboMakerException wraps the cause,
        // and null is passed as the error details.
        val ex1 = RoboMakerException("Failed to parse response as 'restJson1' error", ex)
        ex1.setAseErrorMetadata(wrappedResponse, null)
        throw ex1
    }

    // Any code not listed here falls back to a RoboMakerException that carries only the parsed
    // message.
    val ex = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedResponse)
        "InvalidParameterException" -> InvalidParameterExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> RoboMakerException(errorDetails.message)
    }

    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}
