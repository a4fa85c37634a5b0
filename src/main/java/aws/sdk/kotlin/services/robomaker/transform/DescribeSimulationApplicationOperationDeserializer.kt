/*
 * Reads the HTTP response of the describe-simulation-application call into a
 * DescribeSimulationApplicationResponse, or throws a RoboMakerException. deserialize checks the
 * status first. A non-success status goes to throwDescribeSimulationApplicationError, which reads
 * the body, parses the restJson1 error code and hands the response to a deserializer chosen by
 * that code. A success body goes to deserializeDescribeSimulationApplicationOperationBody, which
 * fills a shared builder field by field from the JSON object before deserialize builds the result.
 */
package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.robomaker.model.DescribeSimulationApplicationResponse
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

class DescribeSimulationApplicationOperationDeserializer : HttpDeserialize<DescribeSimulationApplicationResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DescribeSimulationApplicationResponse {
        // The error helper returns Nothing, so on failure control never reaches the builder below.
        if (!response.status.isSuccess()) throwDescribeSimulationApplicationError(context, response)

        val builder = DescribeSimulationApplicationResponse.Builder()
        // If readAll yields null, no fields are set and build() runs on an empty builder.
        response.body.readAll()?.let { deserializeDescribeSimulationApplicationOperationBody(builder, it) }
        return builder.build()
    }
}

internal suspend fun throwDescribeSimulationApplicationError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The body is read here once. wrappedResponse carries those bytes, so each per-code
    // deserializer and the metadata step work from the same payload instead of the original body.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        val ex1 = RoboMakerException("Failed to parse response as 'restJson1' error", ex)
        ex1.setAseErrorMetadata(wrappedResponse, null)
        throw ex1
    }
    // Only these four codes map to specific exception types. Any other code, including a null one,
    // falls back to a base RoboMakerException carrying the parsed message.
    val ex = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedResponse)
        "InvalidParameterException" -> InvalidParameterExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> RoboMakerException(errorDetails.message)
    }
    // Metadata from the raw response and the parsed details is attached to whichever exception the
    // code selected.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

/**
 * The descriptors are built on every call. The when below matches on each descriptor's index,
 * which the object descriptor gives it when the field is registered.
 */
internal fun deserializeDescribeSimulationApplicationOperationBody(builder: DescribeSimulationApplicationResponse.Builder, payload: ByteArray) {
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
        // findNextFieldIndex returns null at the end of the object, which ends the loop. Members
        // with no matching descriptor go to skipValue, so unknown JSON keys are passed over
        // instead of failing the parse.
        loop@while (true) {
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                // Nested structures are read by document helpers that take the same deserializer,
                // so they advance the same read position within this object.
                ENVIRONMENT_DESCRIPTOR.index -> builder.environment = deserializeEnvironmentDocument(deserializer)
                // The timestamp arrives as a string of epoch seconds, for example "1600000000"
                // becomes the instant 1600000000 seconds after the epoch.
                LASTUPDATEDAT_DESCRIPTOR.index -> builder.lastUpdatedAt = Instant.fromEpochSeconds(deserializeString())
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                RENDERINGENGINE_DESCRIPTOR.index -> builder.renderingEngine = deserializeRenderingEngineDocument(deserializer)
                REVISIONID_DESCRIPTOR.index -> builder.revisionId = deserializeString()
                ROBOTSOFTWARESUITE_DESCRIPTOR.index -> builder.robotSoftwareSuite = deserializeRobotSoftwareSuiteDocument(deserializer)
                SIMULATIONSOFTWARESUITE_DESCRIPTOR.index -> builder.simulationSoftwareSuite = deserializeSimulationSoftwareSuiteDocument(deserializer)
                // Each sources element is read with deserializeSourceDocument. A JSON null element
                // is consumed with deserializeNull but not added, so [a, null, b] yields a
                // two-element list.
                SOURCES_DESCRIPTOR.index -> builder.sources =
                    deserializer.deserializeList(SOURCES_DESCRIPTOR) {
                        val col0 = mutableListOf<Source>()
                        while (hasNextElement()) {
                            if (nextHasValue()) {
                                val el0 = deserializeSourceDocument(deserializer)
                                col0.add(el0)
                            } else {
                                deserializeNull()
                            }
                        }
                        col0
                    }
                VERSION_DESCRIPTOR.index -> builder.version = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
