/*
 * Turns the HTTP response of a CreateSimulationApplicationVersion call into a response object, or
 * throws a RoboMakerException. `deserialize` checks the status first. On failure it hands control
 * to the error function, which always throws. On success it reads the whole body and passes it to
 * the body function, which fills a builder one JSON field at a time. Nested structs and list
 * elements are passed to the per-shape document functions along with the same JsonDeserializer, so
 * each one continues from the current position in the same token stream.
 */
package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.robomaker.model.CreateSimulationApplicationVersionResponse
import aws.sdk.kotlin.services.robomaker.model.RoboMakerException
import aws.sdk.kotlin.services.robomaker.model.Source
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

/** Reads the CreateSimulationApplicationVersion response; an error status throws the mapped exception instead. */
class CreateSimulationApplicationVersionOperationDeserializer : HttpDeserialize<CreateSimulationApplicationVersionResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): CreateSimulationApplicationVersionResponse {
        // The error function returns Nothing, so the builder code below runs only for success
        // statuses.
        if (!response.status.isSuccess()) throwCreateSimulationApplicationVersionError(context, response)
        val builder = CreateSimulationApplicationVersionResponse.Builder()
        // When readAll yields null, the builder is left untouched and build returns a response
        // with every field unset.
        response.body.readAll()?.let { deserializeCreateSimulationApplicationVersionOperationBody(builder, it) }
        return builder.build()
    }
}

internal suspend fun throwCreateSimulationApplicationVersionError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The body stream is read here, so the wrapped response carrying these bytes is what gets
    // passed on, letting each exception deserializer read the payload again.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    // If the error envelope cannot be parsed, a generic RoboMakerException is thrown with the
    // parse failure as its cause, and its metadata is set with null details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        throw RoboMakerException("Failed to parse response as 'restJson1' error", ex).also {
            it.setAseErrorMetadata(wrappedResponse, null)
        }
    }
    // Only these five codes map to specific exceptions. Any other code, including a null one,
    // becomes a plain RoboMakerException carrying only the parsed message.
    val exception = when (errorDetails.code) {
        "IdempotentParameterMismatchException" -> IdempotentParameterMismatchExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedResponse)
        "InvalidParameterException" -> InvalidParameterExceptionDeserializer().deserialize(context, wrappedResponse)
        "LimitExceededException" -> LimitExceededExceptionDeserializer().deserialize(context, wrappedResponse)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> RoboMakerException(errorDetails.message)
    }
    // Metadata is attached after the exception is chosen, so every branch gets the same response
    // and error details.
    exception.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw exception
}

/**
 * Fills the builder only for keys present in the payload; fields that are absent stay unset.
 */
internal fun deserializeCreateSimulationApplicationVersionOperationBody(builder: CreateSimulationApplicationVersionResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The `when` below compares against each descriptor's index, so a descriptor has to be
    // registered in OBJ_DESCRIPTOR as well as given a branch.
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
        // Repeats until findNextFieldIndex returns null at the end of the object. Keys not
        // registered above fall to skipValue and are ignored.
        loop@while (true) {
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                // Nested structs are read by passing the outer deserializer, so the helper
                // consumes exactly that object before the loop resumes.
                ENVIRONMENT_DESCRIPTOR.index -> builder.environment = deserializeEnvironmentDocument(deserializer)
                // The timestamp is read as a string and parsed as epoch seconds; for example,
                // "1600000000" becomes the instant 1600000000 seconds after the epoch.
                LASTUPDATEDAT_DESCRIPTOR.index -> builder.lastUpdatedAt = Instant.fromEpochSeconds(deserializeString())
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                RENDERINGENGINE_DESCRIPTOR.index -> builder.renderingEngine = deserializeRenderingEngineDocument(deserializer)
                REVISIONID_DESCRIPTOR.index -> builder.revisionId = deserializeString()
                ROBOTSOFTWARESUITE_DESCRIPTOR.index -> builder.robotSoftwareSuite = deserializeRobotSoftwareSuiteDocument(deserializer)
                SIMULATIONSOFTWARESUITE_DESCRIPTOR.index -> builder.simulationSoftwareSuite = deserializeSimulationSoftwareSuiteDocument(deserializer)
                SOURCES_DESCRIPTOR.index -> builder.sources =
                    deserializer.deserializeList(SOURCES_DESCRIPTOR) {
                        // A new list is built each time the key appears, so a repeated "sources"
                        // key replaces the earlier list. For [a, null, b], the result holds two
                        // elements.
                        val col0 = mutableListOf<Source>()
                        while (hasNextElement()) {
                            if (nextHasValue()) {
                                val el0 = deserializeSourceDocument(deserializer)
                                col0.add(el0)
                            } else {
                                // null elements are consumed but not added
                                deserializeNull()
                            }
                        }
                        col0
                    }
                VERSION_DESCRIPTOR.index -> builder.version = deserializeString()
                // A null index means the object has no more fields, so the loop ends.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
