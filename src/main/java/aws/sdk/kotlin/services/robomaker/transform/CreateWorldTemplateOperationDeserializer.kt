/*
 * Turns a CreateWorldTemplate HTTP response into either a CreateWorldTemplateResponse or a thrown
 * exception. deserialize checks the status first, and a non-success status goes to the error
 * function, which returns Nothing, so the body parser only sees success bodies. The error function
 * reads the whole body, extracts an error code and message, and picks an exception by code. The
 * body function walks the JSON object field by field and writes into a builder, which deserialize
 * then builds.
 */
package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.robomaker.model.CreateWorldTemplateResponse
import aws.sdk.kotlin.services.robomaker.model.RoboMakerException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

/** Reads the CreateWorldTemplate response; an error status throws the mapped exception instead. */
class CreateWorldTemplateOperationDeserializer : HttpDeserialize<CreateWorldTemplateResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): CreateWorldTemplateResponse {
        // The error function throws in every path, so nothing after this line runs for a failed
        // status.
        if (!response.status.isSuccess()) throwCreateWorldTemplateError(context, response)
        val builder = CreateWorldTemplateResponse.Builder()
        // When readAll yields null, no field is set and the response is built with every member
        // unset.
        response.body.readAll()?.let { deserializeCreateWorldTemplateOperationBody(builder, it) }
        return builder.build()
    }
}

/** Throws the exception that the error response names, else a RoboMakerException with its message. */
internal suspend fun throwCreateWorldTemplateError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The body is read once; the wrapped response hands the same bytes to each reader below.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        // The code and message are taken from the headers and the payload together; any exception
        // thrown while parsing becomes a RoboMakerException below.
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // The parse failure is kept as the cause, and the metadata is attached with null details
        // because none could be read.
        throw RoboMakerException("Failed to parse response as 'restJson1' error", ex).also { it.setAseErrorMetadata(wrappedResponse, null) }
    }
    // A code not listed here falls back to the generic exception, which carries only the message.
    val exception = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedResponse)
        "InvalidParameterException" -> InvalidParameterExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> RoboMakerException(errorDetails.message)
    }
    // Metadata is attached to every exception, typed or generic, just before it is thrown.
    exception.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw exception
}

/** Reads the JSON body into the builder; members absent from it stay unset. */
internal fun deserializeCreateWorldTemplateOperationBody(builder: CreateWorldTemplateResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val CLIENTREQUESTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientRequestToken"))
    val CREATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdAt"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(CLIENTREQUESTTOKEN_DESCRIPTOR)
        field(CREATEDAT_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Unknown fields are skipped; a null index means the object has ended.
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                CLIENTREQUESTTOKEN_DESCRIPTOR.index -> builder.clientRequestToken = deserializeString()
                // The timestamp is read as text and converted as seconds since the epoch.
                CREATEDAT_DESCRIPTOR.index -> builder.createdAt = Instant.fromEpochSeconds(deserializeString())
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                // Example: {"a":"x","b":null,"a":"y"} yields {a=y}; the null entry is dropped, and
                // a repeated key keeps its last value.
                TAGS_DESCRIPTOR.index -> builder.tags = deserializer.deserializeMap(TAGS_DESCRIPTOR) {
                    val map0 = mutableMapOf<String, String>()
                    while (hasNextEntry()) {
                        val k0 = key()
                        // a key whose value is null is consumed but left out
                        if (nextHasValue()) map0[k0] = deserializeString() else deserializeNull()
                    }
                    map0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
