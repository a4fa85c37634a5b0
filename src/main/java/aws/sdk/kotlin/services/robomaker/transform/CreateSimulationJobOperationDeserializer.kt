/*
 * Turns a CreateSimulationJob HTTP response into a CreateSimulationJobResponse, or throws a
 * RoboMaker exception when the status is not a success. The deserializer class checks the status
 * first. Failures go to throwCreateSimulationJobError, which reads the body, parses the restJson1
 * error envelope, picks an exception deserializer by error code and attaches metadata before
 * throwing. Successful bodies go to deserializeCreateSimulationJobOperationBody. That function
 * walks the JSON object field by field into a builder and hands nested structures and list
 * elements to the package's Document functions, all reading from one shared JsonDeserializer.
 */
package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.robomaker.model.CreateSimulationJobResponse
import aws.sdk.kotlin.services.robomaker.model.DataSource
import aws.sdk.kotlin.services.robomaker.model.FailureBehavior
import aws.sdk.kotlin.services.robomaker.model.RoboMakerException
import aws.sdk.kotlin.services.robomaker.model.RobotApplicationConfig
import aws.sdk.kotlin.services.robomaker.model.SimulationApplicationConfig
import aws.sdk.kotlin.services.robomaker.model.SimulationJobErrorCode
import aws.sdk.kotlin.services.robomaker.model.SimulationJobStatus
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

/** Reads the CreateSimulationJob response; an error status throws the mapped exception instead. */
class CreateSimulationJobOperationDeserializer : HttpDeserialize<CreateSimulationJobResponse> {
    /**
     * When readAll yields null the let block is skipped, so the caller gets a response built from
     * an untouched builder with every field unset.
     */
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): CreateSimulationJobResponse {
        // throwCreateSimulationJobError returns Nothing, so on a failed status control never
        // reaches the builder below.
        if (!response.status.isSuccess()) throwCreateSimulationJobError(context, response)
        val builder = CreateSimulationJobResponse.Builder()
        response.body.readAll()?.let { deserializeCreateSimulationJobOperationBody(builder, it) }
        return builder.build()
    }
}

internal suspend fun throwCreateSimulationJobError(
    context: ExecutionContext,
    response: HttpResponse,
): Nothing  {
    // The body bytes are read once here and attached to a wrapped response with withPayload, so
    // the error envelope parser and the chosen exception deserializer both see the same payload.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    // If the error envelope itself cannot be parsed, a generic RoboMakerException wraps the cause
    // and still gets metadata, with null details, so callers can inspect the raw response.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        val e = RoboMakerException("Failed to parse response as 'restJson1' error", ex)
        e.setAseErrorMetadata(wrappedResponse, null)
        throw e
    }

    // The parsed code chooses the exception type. For example, the code "ThrottlingException" is
    // handled by ThrottlingExceptionDeserializer, while any code not listed falls to a plain
    // RoboMakerException that carries only the parsed message.
    val e = when (errorDetails.code) {
        "LimitExceededException" -> LimitExceededExceptionDeserializer().deserialize(context, wrappedResponse)
        "ServiceUnavailableException" -> ServiceUnavailableExceptionDeserializer().deserialize(context, wrappedResponse)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedResponse)
        "InvalidParameterException" -> InvalidParameterExceptionDeserializer().deserialize(context, wrappedResponse)
        "IdempotentParameterMismatchException" -> IdempotentParameterMismatchExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> RoboMakerException(errorDetails.message)
    }

    // Metadata is set after the when, so every branch, including the fallback, carries both the
    // wrapped response and the parsed error details.
    e.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw e

}

/**
 * Fills the given builder in place from a JSON object payload; fields missing from the payload
 * leave the builder's current values as they are.
 */
internal fun deserializeCreateSimulationJobOperationBody(builder: CreateSimulationJobResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The descriptors are rebuilt on each call. The index each one exposes, which the when below
    // matches against, is the one it has once registered in OBJ_DESCRIPTOR.
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val CLIENTREQUESTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientRequestToken"))
    val COMPUTE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("compute"))
    val DATASOURCES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("dataSources"))
    val FAILUREBEHAVIOR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("failureBehavior"))
    val FAILURECODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("failureCode"))
    val IAMROLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("iamRole"))
    val LASTSTARTEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastStartedAt"))
    val LASTUPDATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastUpdatedAt"))
    val LOGGINGCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("loggingConfig"))
    val MAXJOBDURATIONINSECONDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("maxJobDurationInSeconds"))
    val OUTPUTLOCATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("outputLocation"))
    val ROBOTAPPLICATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("robotApplications"))
    val SIMULATIONAPPLICATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("simulationApplications"))
    val SIMULATIONTIMEMILLIS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("simulationTimeMillis"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("status"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    val VPCCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("vpcConfig"))
    // Each descriptor matched in the when must be registered here, since findNextFieldIndex only
    // reports fields this object descriptor knows.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(CLIENTREQUESTTOKEN_DESCRIPTOR)
        field(COMPUTE_DESCRIPTOR)
        field(DATASOURCES_DESCRIPTOR)
        field(FAILUREBEHAVIOR_DESCRIPTOR)
        field(FAILURECODE_DESCRIPTOR)
        field(IAMROLE_DESCRIPTOR)
        field(LASTSTARTEDAT_DESCRIPTOR)
        field(LASTUPDATEDAT_DESCRIPTOR)
        field(LOGGINGCONFIG_DESCRIPTOR)
        field(MAXJOBDURATIONINSECONDS_DESCRIPTOR)
        field(OUTPUTLOCATION_DESCRIPTOR)
        field(ROBOTAPPLICATIONS_DESCRIPTOR)
        field(SIMULATIONAPPLICATIONS_DESCRIPTOR)
        field(SIMULATIONTIMEMILLIS_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
        field(VPCCONFIG_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
// Iterate over fields until no field index is left
LOOP@ while (true) {
            // A null index means the object has no more fields and ends the loop. A field name
            // matching no descriptor goes to skipValue, so extra fields in the response are
            // ignored rather than failing the parse.
            when(findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
CLIENTREQUESTTOKEN_DESCRIPTOR.index -> builder.clientRequestToken = deserializeString()
// Nested structures are read by package functions that consume from the same deserializer, so the
// stream position stays shared with this loop.
COMPUTE_DESCRIPTOR.index -> builder.compute = aws.sdk.kotlin.services.robomaker.transform.deserializeComputeResponseDocument(deserializer)
DATASOURCES_DESCRIPTOR.index -> builder.dataSources =
    deserializer.deserializeList(DATASOURCES_DESCRIPTOR) {
        val col0 = mutableListOf<DataSource>()
        // JSON null elements are consumed with deserializeNull and dropped, so a list of three
        // items with a null in the middle yields a two-element list.
        while(hasNextElement()) {
            if (nextHasValue()) {
                val el0 = aws.sdk.kotlin.services.robomaker.transform.deserializeDataSourceDocument(deserializer)
                col0.add(el0)
            } else {
                deserializeNull()
            }
        }
        col0
    }
// Enum fields arrive as strings and are mapped through fromValue on the matching enum type.
FAILUREBEHAVIOR_DESCRIPTOR.index -> builder.failureBehavior = deserializeString().let { FailureBehavior.fromValue(it) }
FAILURECODE_DESCRIPTOR.index -> builder.failureCode = deserializeString().let { SimulationJobErrorCode.fromValue(it) }
IAMROLE_DESCRIPTOR.index -> builder.iamRole = deserializeString()
// Timestamps are read as text and passed to Instant.fromEpochSeconds, so they are interpreted as
// seconds since the epoch.
LASTSTARTEDAT_DESCRIPTOR.index -> builder.lastStartedAt = deserializeString().let { Instant.fromEpochSeconds(it) }
LASTUPDATEDAT_DESCRIPTOR.index -> builder.lastUpdatedAt = deserializeString().let { Instant.fromEpochSeconds(it) }
LOGGINGCONFIG_DESCRIPTOR.index -> builder.loggingConfig = aws.sdk.kotlin.services.robomaker.transform.deserializeLoggingConfigDocument(deserializer)
// The duration is in seconds, while simulationTimeMillis further down is a Long in milliseconds;
// both are read as raw numbers without unit conversion.
MAXJOBDURATIONINSECONDS_DESCRIPTOR.index -> builder.maxJobDurationInSeconds = deserializeLong()
OUTPUTLOCATION_DESCRIPTOR.index -> builder.outputLocation = aws.sdk.kotlin.services.robomaker.transform.deserializeOutputLocationDocument(deserializer)
ROBOTAPPLICATIONS_DESCRIPTOR.index -> builder.robotApplications =
    deserializer.deserializeList(ROBOTAPPLICATIONS_DESCRIPTOR) {
        // Same pattern as dataSources: null elements are skipped, and each non-null element is
        // read as a RobotApplicationConfig.
        val col0 = mutableListOf<RobotApplicationConfig>()
        while(hasNextElement()) {
            if (nextHasValue()) {
                val el0 = aws.sdk.kotlin.services.robomaker.transform.deserializeRobotApplicationConfigDocument(deserializer)
                col0.add(el0)
            } else {
                deserializeNull()
            }
        }
        col0
    }
SIMULATIONAPPLICATIONS_DESCRIPTOR.index -> builder.simulationApplications =
    deserializer.deserializeList(SIMULATIONAPPLICATIONS_DESCRIPTOR) {
        // Same pattern again for simulation applications: null entries are consumed but not added
        // to the list.
        val col0 = mutableListOf<SimulationApplicationConfig>()
        while(hasNextElement()) {
            if (nextHasValue()) {
                val el0 = aws.sdk.kotlin.services.robomaker.transform.deserializeSimulationApplicationConfigDocument(deserializer)
                col0.add(el0)
            } else {
                deserializeNull()
            }
        }
        col0
    }
SIMULATIONTIMEMILLIS_DESCRIPTOR.index -> builder.simulationTimeMillis = deserializeLong()
// The job status string is mapped to SimulationJobStatus the same way as the other enum fields.
STATUS_DESCRIPTOR.index -> builder.status = deserializeString().let { SimulationJobStatus.fromValue(it) }
TAGS_DESCRIPTOR.index -> builder.tags =
    deserializer.deserializeMap(TAGS_DESCRIPTOR) {
        val map0 = mutableMapOf<String, String>()
        // Keys are always read, but entries whose value is null are consumed and omitted. For
        // example, {"a":"x","b":null} yields a map containing only the key a.
        while (hasNextEntry()) {
            val k0 = key()
            if (nextHasValue()) {
                val v0 = deserializeString()
                map0[k0] = v0
            } else {
                deserializeNull()
            }
        }
        map0
    }
// The VPC settings are read by their own package function from the shared deserializer, like the
// other nested structures.
VPCCONFIG_DESCRIPTOR.index -> builder.vpcConfig = aws.sdk.kotlin.services.robomaker.transform.deserializeVpcConfigResponseDocument(deserializer)
                // The labelled break is needed because a plain break inside when would not leave
                // the enclosing while loop.
                null -> break@LOOP
                else -> skipValue()
            }
        }
    }

}
