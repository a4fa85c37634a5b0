/*
 * Turns an HTTP response for the describe-world-template operation into a
 * DescribeWorldTemplateResponse, or throws an exception. The deserialize method checks the status
 * first. On failure, control passes to throwDescribeWorldTemplateError, which never returns. On
 * success, the whole body is read and handed to deserializeDescribeWorldTemplateOperationBody,
 * which fills a shared builder from JSON fields before build is called. Error bodies are parsed as
 * restJson1 errors, and their code selects a specific exception deserializer.
 */
package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.robomaker.model.DescribeWorldTemplateResponse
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

public class DescribeWorldTemplateOperationDeserializer : HttpDeserialize<DescribeWorldTemplateResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DescribeWorldTemplateResponse {
        // Because the error function returns Nothing, a non-success status never reaches the
        // builder.
        if (!response.status.isSuccess()) throwDescribeWorldTemplateError(context, response)

        val builder = DescribeWorldTemplateResponse.Builder()

        // When readAll yields null, the body step is skipped and build runs on a builder with no
        // fields set.
        response.body.readAll()?.let { bytes ->
            deserializeDescribeWorldTemplateOperationBody(builder, bytes)
        }

        return builder.build()
    }
}

internal suspend fun throwDescribeWorldTemplateError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The body is read once and wrapped with withPayload so the per-code exception deserializers
    // can read the same bytes again.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    // If the error body cannot be parsed, a generic RoboMakerException carrying the parse failure
    // as its cause is thrown, with null error details in its metadata.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        val e = RoboMakerException("Failed to parse response as 'restJson1' error", ex)
        e.setAseErrorMetadata(wrappedResponse, null)
        throw e
    }

    // The code is matched as an exact string; any code not listed falls to a generic
    // RoboMakerException built from the parsed message.
    val exception = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedResponse)
        "InvalidParameterException" -> InvalidParameterExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> RoboMakerException(errorDetails.message)
    }

    // Metadata from the wrapped response and the parsed details is attached to whichever exception
    // was chosen.
    exception.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw exception
}

internal fun deserializeDescribeWorldTemplateOperationBody(builder: DescribeWorldTemplateResponse.Builder, payload: ByteArray) {
    // Descriptors are rebuilt on each call; the loop below matches findNextFieldIndex against the
    // index of each descriptor registered in OBJ_DESCRIPTOR.
    val deserializer = JsonDeserializer(payload)
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val CLIENTREQUESTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientRequestToken"))
    val CREATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdAt"))
    val LASTUPDATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastUpdatedAt"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    val VERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("version"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(CLIENTREQUESTTOKEN_DESCRIPTOR)
        field(CREATEDAT_DESCRIPTOR)
        field(LASTUPDATEDAT_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
        field(VERSION_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Fields are taken in whatever order the JSON gives them. A null index ends the object,
        // and unrecognised fields are skipped, so extra server fields do not stop parsing.
        loop@ while (true) {
            when (findNextFieldIndex()) {
            ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
            CLIENTREQUESTTOKEN_DESCRIPTOR.index -> builder.clientRequestToken = deserializeString()
            // Timestamps arrive as strings holding epoch seconds; for example, "1600000000"
            // becomes the Instant 1600000000 seconds after the epoch.
            CREATEDAT_DESCRIPTOR.index -> builder.createdAt = Instant.fromEpochSeconds(deserializeString())
            LASTUPDATEDAT_DESCRIPTOR.index -> builder.lastUpdatedAt = Instant.fromEpochSeconds(deserializeString())
            NAME_DESCRIPTOR.index -> builder.name = deserializeString()
            TAGS_DESCRIPTOR.index -> {
                // A fresh map is made for each tags occurrence, so a repeated tags field replaces
                // the earlier one, and a repeated key inside it keeps the last value.
                val map0 = mutableMapOf<kotlin.String, kotlin.String>()
                deserializer.deserializeMap(TAGS_DESCRIPTOR) {
                    while (hasNextEntry()) {
                        val key0 = key()
                        // null map values are consumed and dropped
                        if (nextHasValue()) {
                            val value0 = deserializeString()
                            map0.put(key0, value0)
                        } else {
                            deserializeNull()
                        }
                    }
                }
                // The builder receives the map even when it is empty, for example for a tags
                // object holding only null values.
                builder.tags = map0
            }
            VERSION_DESCRIPTOR.index -> builder.version = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
