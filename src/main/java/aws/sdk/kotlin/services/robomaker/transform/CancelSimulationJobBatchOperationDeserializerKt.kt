package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.robomaker.model.RoboMakerException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

/**
 * Always throws, whether or not the error body parses.
 */
internal suspend fun throwCancelSimulationJobBatchError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The body is read into memory once, so the code lookup and the per-type deserializer share
    // the same bytes.
    val body = response.body.readAll()
    val payload = response.withPayload(body)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, body)
    } catch (ex: Exception) {
        // An unparseable body still gives a RoboMakerException, with the raw payload and no error
        // details.
        val e = RoboMakerException("Failed to parse response as 'restJson1' error", ex)
        e.setAseErrorMetadata(payload, null)
        throw e
    }

    // Codes not listed here fall back to a generic RoboMakerException with the parsed message.
    val e = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, payload)
        "InvalidParameterException" -> InvalidParameterExceptionDeserializer().deserialize(context, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, payload)
        else -> RoboMakerException(errorDetails.message)
    }

    // Attached to both matched and fallback exceptions.
    e.setAseErrorMetadata(payload, errorDetails)
    throw e
}
