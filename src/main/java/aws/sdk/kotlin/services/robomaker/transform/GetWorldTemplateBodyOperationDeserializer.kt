/*
 * Turns the HTTP response of the GetWorldTemplateBody operation into either a response object or a
 * thrown exception. deserialize checks the status first. Any non-success status goes to
 * throwGetWorldTemplateBodyError, which never returns normally. Only a success response has its
 * body read and passed to deserializeGetWorldTemplateBodyOperationBody, which fills the
 * templateBody field. The error path reads the body once and wraps the response with that payload,
 * so each error deserializer can read it again.
 */
package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.robomaker.model.GetWorldTemplateBodyResponse
import aws.sdk.kotlin.services.robomaker.model.RoboMakerException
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

internal class GetWorldTemplateBodyOperationDeserializer : HttpDeserialize<GetWorldTemplateBodyResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetWorldTemplateBodyResponse {
        if (!response.status.isSuccess()) {
            throwGetWorldTemplateBodyError(context, response)
        }
        val builder = GetWorldTemplateBodyResponse.Builder()

        // If readAll yields null, the builder is built empty and templateBody stays unset instead
        // of failing.
        response.body.readAll()?.let {
            deserializeGetWorldTemplateBodyOperationBody(builder, it)
        }
        return builder.build()
    }
}

internal suspend fun throwGetWorldTemplateBodyError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // readAll consumes the body, so the wrapped response that carries the bytes is what the
    // per-code deserializers and the error metadata work from.
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // If the payload cannot be parsed as a restJson1 error, a generic RoboMakerException is
        // thrown. It has the parse failure as its cause and no error details in its metadata.
        val ex1 = RoboMakerException("Failed to parse response as 'restJson1' error", ex)
        ex1.setAseErrorMetadata(wrappedResponse, null)
        throw ex1
    }
    // Known error codes map to their own exception types. For example, the code
    // "ResourceNotFoundException" uses ResourceNotFoundExceptionDeserializer, while any other code
    // yields a plain RoboMakerException carrying the parsed message.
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

internal fun deserializeGetWorldTemplateBodyOperationBody(builder: GetWorldTemplateBodyResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val TEMPLATEBODY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("templateBody"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(TEMPLATEBODY_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                TEMPLATEBODY_DESCRIPTOR.index -> builder.templateBody = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
