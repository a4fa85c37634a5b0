/*
 * Turns a DescribeRobot HTTP response into a DescribeRobotResponse, or throws. deserialize tests
 * the status first; throwDescribeRobotError returns Nothing, so a failing status never reaches the
 * builder. On success, deserializeDescribeRobotOperationBody reads the flat JSON object field by
 * field into the builder that deserialize then builds. Plain strings are stored as read, two
 * timestamps become Instants, and architecture and status go through their enums. The error path
 * reads the body once and maps the error code to an exception type.
 */
package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.robomaker.model.Architecture
import aws.sdk.kotlin.services.robomaker.model.DescribeRobotResponse
import aws.sdk.kotlin.services.robomaker.model.RoboMakerException
import aws.sdk.kotlin.services.robomaker.model.RobotStatus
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

/** Reads the DescribeRobot response; an error status throws the mapped exception instead. */
class DescribeRobotOperationDeserializer : HttpDeserialize<DescribeRobotResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DescribeRobotResponse {
        if (!response.status.isSuccess()) throwDescribeRobotError(context, response)
        val builder = DescribeRobotResponse.Builder()
        // A null body leaves every member unset, and so does {}, because the field loop stops at
        // once.
        response.body.readAll()?.let { deserializeDescribeRobotOperationBody(builder, it) }
        return builder.build()
    }
}

/** Throws the exception that the error response names, else a RoboMakerException with its message. */
internal suspend fun throwDescribeRobotError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The body is read once; the wrapped response hands the same bytes to each reader below.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    // An unparseable error body or header set ends in a RoboMakerException that keeps the parse
    // failure as its cause, with metadata but null error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        throw RoboMakerException("Failed to parse response as 'restJson1' error", ex).also { it.setAseErrorMetadata(wrappedResponse, null) }
    }
    // Four codes get typed exceptions built from the wrapped response; any other code yields a
    // RoboMakerException holding only the parsed message. For example, code ThrottlingException
    // picks ThrottlingExceptionDeserializer.
    val exception = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedResponse)
        "InvalidParameterException" -> InvalidParameterExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> RoboMakerException(errorDetails.message)
    }
    // Attaching metadata after the choice gives typed and fallback exceptions the same response
    // and error details.
    exception.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw exception
}

/** Reads the JSON body into the builder; members absent from it stay unset. */
internal fun deserializeDescribeRobotOperationBody(builder: DescribeRobotResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ARCHITECTURE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("architecture"))
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val CREATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdAt"))
    val FLEETARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("fleetArn"))
    val GREENGRASSGROUPID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("greenGrassGroupId"))
    val LASTDEPLOYMENTJOB_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("lastDeploymentJob"))
    val LASTDEPLOYMENTTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastDeploymentTime"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("status"))
    // findNextFieldIndex can match a JSON key only to the fields registered here; an unregistered
    // key falls to skipValue.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARCHITECTURE_DESCRIPTOR)
        field(ARN_DESCRIPTOR)
        field(CREATEDAT_DESCRIPTOR)
        field(FLEETARN_DESCRIPTOR)
        field(GREENGRASSGROUPID_DESCRIPTOR)
        field(LASTDEPLOYMENTJOB_DESCRIPTOR)
        field(LASTDEPLOYMENTTIME_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Unknown fields are skipped; a null index means the object has ended.
            when (findNextFieldIndex()) {
                // Architecture and status pass their text through the enum's fromValue instead of
                // being kept as strings.
                ARCHITECTURE_DESCRIPTOR.index -> builder.architecture = Architecture.fromValue(deserializeString())
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                // createdAt and lastDeploymentTime are read as text and converted as epoch
                // seconds; 60 becomes one minute after the epoch.
                CREATEDAT_DESCRIPTOR.index -> builder.createdAt = Instant.fromEpochSeconds(deserializeString())
                FLEETARN_DESCRIPTOR.index -> builder.fleetArn = deserializeString()
                // Keys are matched through each descriptor's JSON name, here greenGrassGroupId,
                // not through the Kotlin property name.
                GREENGRASSGROUPID_DESCRIPTOR.index -> builder.greenGrassGroupId = deserializeString()
                LASTDEPLOYMENTJOB_DESCRIPTOR.index -> builder.lastDeploymentJob = deserializeString()
                LASTDEPLOYMENTTIME_DESCRIPTOR.index -> builder.lastDeploymentTime = Instant.fromEpochSeconds(deserializeString())
                // A repeated key overwrites the earlier value, since every branch assigns straight
                // into the builder.
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                STATUS_DESCRIPTOR.index -> builder.status = RobotStatus.fromValue(deserializeString())
                // This branch is the loop's only exit.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
