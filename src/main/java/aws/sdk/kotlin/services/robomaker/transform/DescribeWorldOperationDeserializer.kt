/*
 * Turns a DescribeWorld HTTP response into either a DescribeWorldResponse or a thrown exception.
 * The class's deserialize checks the status first: a failing status goes to
 * throwDescribeWorldError, and a successful one has its body read and handed to
 * deserializeDescribeWorldOperationBody. That function fills a shared
 * DescribeWorldResponse.Builder, which deserialize then builds. Errors are matched by the error
 * code parsed from the restJson1 payload and turned into the matching exception type, with
 * response metadata attached.
 */
package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.robomaker.model.DescribeWorldResponse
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

/** Reads the DescribeWorld response; an error status throws the mapped exception instead. */
class DescribeWorldOperationDeserializer : HttpDeserialize<DescribeWorldResponse> {
    /**
     * The status check must come first because throwDescribeWorldError never returns, so the body
     * parsing below only runs for successful responses.
     */
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DescribeWorldResponse {
        if (!response.status.isSuccess()) throwDescribeWorldError(context, response)
        val builder = DescribeWorldResponse.Builder()
        // readAll can return null; in that case no fields are set and build() runs on an empty
        // builder.
        response.body.readAll()?.let { deserializeDescribeWorldOperationBody(builder, it) }
        return builder.build()
    }
}

/**
 * Declared to return Nothing, so every path ends in a throw.
 */
internal suspend fun throwDescribeWorldError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // The body was just read into payload, so the wrapped response carries those bytes for the
    // per-error deserializers below.
    val wrappedResponse = response.withPayload(payload)
    // If the payload cannot be parsed as a restJson1 error, a generic RoboMakerException is thrown
    // with the parse failure as its cause and no error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        val err = RoboMakerException("Failed to parse response as 'restJson1' error", ex)
        err.setAseErrorMetadata(wrappedResponse, null)
        throw err
    }
    // Four known codes map to their own deserializers; any other code, including an unrecognized
    // one, falls back to a RoboMakerException carrying the parsed message.
    val e = when (errorDetails.code) {
        
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedResponse)
        "InvalidParameterException" -> InvalidParameterExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> RoboMakerException(errorDetails.message)
    }
    // Metadata is attached in every branch, including the fallback, before throwing.
    e.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw e
}

internal fun deserializeDescribeWorldOperationBody(builder: DescribeWorldResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The when below matches JSON keys through the index each descriptor gets once it is added to
    // OBJ_DESCRIPTOR.
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val CREATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdAt"))
    val GENERATIONJOB_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("generationJob"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    val TEMPLATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("template"))
    val WORLDDESCRIPTIONBODY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("worldDescriptionBody"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(CREATEDAT_DESCRIPTOR)
        field(GENERATIONJOB_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
        field(TEMPLATE_DESCRIPTOR)
        field(WORLDDESCRIPTIONBODY_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Reads fields until findNextFieldIndex returns null at the end of the object; keys with
        // no descriptor are skipped with skipValue, so extra keys do not stop parsing.
        loop@while(true) {
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                // The value is read as a string and then converted with Instant.fromEpochSeconds.
                CREATEDAT_DESCRIPTOR.index -> builder.createdAt = deserializeString().let { Instant.fromEpochSeconds(it) }
                GENERATIONJOB_DESCRIPTOR.index -> builder.generationJob = deserializeString()
                // A new map is built for each tags field, so it replaces any earlier builder.tags
                // rather than merging into it.
                TAGS_DESCRIPTOR.index -> builder.tags = deserializer.deserializeMap(TAGS_DESCRIPTOR) {
                    val col0 = mutableMapOf<String, String>()
                    while (hasNextEntry()) {
                        val key0 = key()
                        // null map values are consumed and dropped
                        if (nextHasValue()) {
                            val value0 = deserializeString()
                            col0[key0] = value0
                        } else {
                            // The null must still be read, or the next key() call would start at
                            // the null value instead of the next key.
                            deserializeNull()
                        }
                    }
                    col0
                }
                TEMPLATE_DESCRIPTOR.index -> builder.template = deserializeString()
                WORLDDESCRIPTIONBODY_DESCRIPTOR.index -> builder.worldDescriptionBody = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
