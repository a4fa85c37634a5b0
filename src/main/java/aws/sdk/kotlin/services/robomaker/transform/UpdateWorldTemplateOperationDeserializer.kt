/*
 * Turns the HTTP response of the UpdateWorldTemplate call into either an
 * UpdateWorldTemplateResponse or a thrown exception. deserialize checks the status first, and any
 * non-success status goes to throwUpdateWorldTemplateError, which never returns. Only a successful
 * response reaches the body parse. A success body is a JSON object whose known keys are copied
 * into a response builder. An error body is read for a restJson1 error code, and that code picks
 * the exception deserializer.
 */
package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.runtime.http.ErrorDetails
import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.robomaker.model.RoboMakerException
import aws.sdk.kotlin.services.robomaker.model.UpdateWorldTemplateResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

internal class UpdateWorldTemplateOperationDeserializer : HttpDeserialize<UpdateWorldTemplateResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): UpdateWorldTemplateResponse {
        // throwUpdateWorldTemplateError returns Nothing, so a failed status never falls through to
        // the body parse below.
        if (!response.status.isSuccess()) throwUpdateWorldTemplateError(context, response)
        val builder = UpdateWorldTemplateResponse.Builder()

        // A null body leaves the builder untouched, so build() yields a response with every field
        // unset.
        response.body.readAll()?.let { deserializeUpdateWorldTemplateOperationBody(builder, it) }
        return builder.build()
    }
}

internal suspend fun throwUpdateWorldTemplateError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The body is read once here, and the per-code deserializers receive wrappedResponse, which
    // carries this payload, rather than the original response.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    val errorDetails: ErrorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // If the error body cannot be parsed, a generic RoboMakerException keeps the parse failure
        // as its cause and gets metadata with no error details.
        throw RoboMakerException("Failed to parse response as 'restJson1' error", ex).also { it.setAseErrorMetadata(wrappedResponse, null) }
    }

    // Only these four codes map to dedicated exceptions; any other code becomes a
    // RoboMakerException that carries just the parsed message.
    val exception = when(errorDetails.code) {
            "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedResponse)
            "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedResponse)
            "InvalidParameterException" -> InvalidParameterExceptionDeserializer().deserialize(context, wrappedResponse)
            "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)

        else -> RoboMakerException(errorDetails.message)
    }
    exception.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw exception
}

internal fun deserializeUpdateWorldTemplateOperationBody(builder: UpdateWorldTemplateResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // Each descriptor's index is set when it is registered in OBJ_DESCRIPTOR, and the loop below
    // matches those indexes against findNextFieldIndex.
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val CREATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdAt"))
    val LASTUPDATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastUpdatedAt"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(CREATEDAT_DESCRIPTOR)
        field(LASTUPDATEDAT_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                // The timestamp is read as a string and then parsed as epoch seconds.
                CREATEDAT_DESCRIPTOR.index -> builder.createdAt = Instant.fromEpochSeconds(deserializeString())
                LASTUPDATEDAT_DESCRIPTOR.index -> builder.lastUpdatedAt = Instant.fromEpochSeconds(deserializeString())
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                // null marks the end of the object, and keys without a descriptor are skipped, so
                // extra fields in the response do not fail the parse.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
