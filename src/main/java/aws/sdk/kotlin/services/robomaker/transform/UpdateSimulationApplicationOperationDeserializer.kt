/*
 * Turns an HTTP response to UpdateSimulationApplication into either an
 * UpdateSimulationApplicationResponse or a thrown exception. The operation deserializer checks the
 * status first. On an error status, throwUpdateSimulationApplicationError parses the restJson1
 * error body, picks an exception type by error code, attaches error metadata and throws. On
 * success the whole body is read, and deserializeUpdateSimulationApplicationOperationBody fills a
 * builder key by key. Nested objects are handed to other deserialize...Document functions that
 * continue on the same JsonDeserializer.
 */
package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.robomaker.model.RoboMakerException
import aws.sdk.kotlin.services.robomaker.model.Source
import aws.sdk.kotlin.services.robomaker.model.UpdateSimulationApplicationResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

/** Reads the UpdateSimulationApplication response; an error status throws the mapped exception instead. */
class UpdateSimulationApplicationOperationDeserializer : HttpDeserialize<UpdateSimulationApplicationResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): UpdateSimulationApplicationResponse {
        // throwUpdateSimulationApplicationError returns Nothing, so the lines below run only for
        // success statuses; on the error path the body is read inside that function, not here.
        if (!response.status.isSuccess()) throwUpdateSimulationApplicationError(context, response)
        val builder = UpdateSimulationApplicationResponse.Builder()
        // A null body is skipped, which gives a response whose members are all unset.
        response.body.readAll()?.let { deserializeUpdateSimulationApplicationOperationBody(builder, it) }
        return builder.build()
    }
}

/** Throws the exception that the error response names, else a RoboMakerException with its message. */
internal suspend fun throwUpdateSimulationApplicationError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The body is read once; the wrapped response hands the same bytes to each reader below.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // A body that cannot be parsed as a restJson1 error still becomes a RoboMakerException. It
        // carries the parse failure as its cause and null error details.
        throw RoboMakerException("Failed to parse response as 'restJson1' error", ex).also { it.setAseErrorMetadata(wrappedResponse, null) }
    }
    // Each known code selects that exception's own deserializer, working on the same wrapped
    // bytes. Any other code falls back to a plain RoboMakerException carrying the parsed message.
    val exception = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedResponse)
        "InvalidParameterException" -> InvalidParameterExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> RoboMakerException(errorDetails.message)
    }
    // Metadata is attached to every exception from the when above, mapped or fallback, before it
    // is thrown.
    exception.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw exception
}

/** Reads the JSON body into the builder; members absent from it stay unset. */
internal fun deserializeUpdateSimulationApplicationOperationBody(builder: UpdateSimulationApplicationResponse.Builder, payload: ByteArray) {
    // Each call builds its own descriptors and a reader over the given bytes, so nothing is shared
    // between calls.
    val deserializer = JsonDeserializer(payload)
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val ENVIRONMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("environment"))
    val LASTUPDATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastUpdatedAt"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val RENDERINGENGINE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("renderingEngine"))
    val REVISIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("revisionId"))
    val ROBOTSOFTWARESUITE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("robotSoftwareSuite"))
    val SIMULATIONSOFTWARESUITE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("simulationSoftwareSuite"))
    val SOURCES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("sources"))
    val VERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("version"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(ENVIRONMENT_DESCRIPTOR)
        field(LASTUPDATEDAT_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(RENDERINGENGINE_DESCRIPTOR)
        field(REVISIONID_DESCRIPTOR)
        field(ROBOTSOFTWARESUITE_DESCRIPTOR)
        field(SIMULATIONSOFTWARESUITE_DESCRIPTOR)
        field(SOURCES_DESCRIPTOR)
        field(VERSION_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Unknown fields are skipped; a null index means the object has ended.
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                // Nested readers take the outer deserializer and consume the whole object value
                // before the loop asks for the next key.
                ENVIRONMENT_DESCRIPTOR.index -> builder.environment = deserializeEnvironmentDocument(deserializer)
                // lastUpdatedAt is read as a string and handed to Instant.fromEpochSeconds, so the
                // stored timestamp depends on that parser accepting the text.
                LASTUPDATEDAT_DESCRIPTOR.index -> builder.lastUpdatedAt = Instant.fromEpochSeconds(deserializeString())
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                RENDERINGENGINE_DESCRIPTOR.index -> builder.renderingEngine = deserializeRenderingEngineDocument(deserializer)
                REVISIONID_DESCRIPTOR.index -> builder.revisionId = deserializeString()
                ROBOTSOFTWARESUITE_DESCRIPTOR.index -> builder.robotSoftwareSuite = deserializeRobotSoftwareSuiteDocument(deserializer)
                SIMULATIONSOFTWARESUITE_DESCRIPTOR.index -> builder.simulationSoftwareSuite = deserializeSimulationSoftwareSuiteDocument(deserializer)
                // A fresh list is built each time sources appears, replacing any earlier value.
                // Elements are read by deserializeSourceDocument; for example, [A, null, B] gives
                // a list of two sources.
                SOURCES_DESCRIPTOR.index -> builder.sources = deserializer.deserializeList(SOURCES_DESCRIPTOR) {
                    val col0 = mutableListOf<Source>()
                    while (hasNextElement()) {
                        // null elements are consumed but not added
                        if (nextHasValue()) col0.add(deserializeSourceDocument(deserializer)) else deserializeNull()
                    }
                    col0
                }
                VERSION_DESCRIPTOR.index -> builder.version = deserializeString()
                // Reaching the end of the object is the only way out of the loop; a repeated key
                // simply overwrites the earlier builder value.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
