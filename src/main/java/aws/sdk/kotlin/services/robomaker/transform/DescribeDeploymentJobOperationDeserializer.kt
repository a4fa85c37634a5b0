/*
 * Turns a DescribeDeploymentJob HTTP response into a DescribeDeploymentJobResponse, or throws.
 * deserialize checks the status first. A failing status goes to throwDescribeDeploymentJobError,
 * whose Nothing return means only successful responses reach the body reader.
 * deserializeDescribeDeploymentJobOperationBody then streams the JSON object into the builder that
 * deserialize created and later builds, handing nested objects, list elements and map entries to
 * the shared JsonDeserializer or to per-shape document readers. The error path reads the body
 * once, parses the code and message, and picks an exception type from the code.
 */
package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.robomaker.model.DeploymentApplicationConfig
import aws.sdk.kotlin.services.robomaker.model.DeploymentJobErrorCode
import aws.sdk.kotlin.services.robomaker.model.DeploymentStatus
import aws.sdk.kotlin.services.robomaker.model.DescribeDeploymentJobResponse
import aws.sdk.kotlin.services.robomaker.model.RoboMakerException
import aws.sdk.kotlin.services.robomaker.model.RobotDeployment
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

/** Reads the DescribeDeploymentJob response; an error status throws the mapped exception instead. */
class DescribeDeploymentJobOperationDeserializer : HttpDeserialize<DescribeDeploymentJobResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DescribeDeploymentJobResponse {
        if (!response.status.isSuccess()) throwDescribeDeploymentJobError(context, response)
        val builder = DescribeDeploymentJobResponse.Builder()
        // A null body skips parsing, so build() runs with every member unset; a body of {} gives
        // the same result because the field loop ends at once.
        response.body.readAll()?.let { deserializeDescribeDeploymentJobOperationBody(builder, it) }
        return builder.build()
    }
}

/** Throws the exception that the error response names, else a RoboMakerException with its message. */
internal suspend fun throwDescribeDeploymentJobError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The body is read once; the wrapped response hands the same bytes to each reader below.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    // If the error body or headers cannot be parsed, the thrown RoboMakerException keeps the parse
    // failure as its cause and gets metadata with null details, so callers still see a service
    // exception.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        throw RoboMakerException("Failed to parse response as 'restJson1' error", ex).also { it.setAseErrorMetadata(wrappedResponse, null) }
    }
    // Only these four codes get typed exceptions, each built from the wrapped response; any other
    // code becomes a plain RoboMakerException holding just the parsed message. For example, code
    // ResourceNotFoundException selects ResourceNotFoundExceptionDeserializer.
    val exception = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedResponse)
        "InvalidParameterException" -> InvalidParameterExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> RoboMakerException(errorDetails.message)
    }
    // Metadata is attached after the choice, so typed and fallback exceptions alike carry the
    // response and the parsed error details.
    exception.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw exception
}

/** Reads the JSON body into the builder; members absent from it stay unset. */
internal fun deserializeDescribeDeploymentJobOperationBody(builder: DescribeDeploymentJobResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val CREATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdAt"))
    val DEPLOYMENTAPPLICATIONCONFIGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("deploymentApplicationConfigs"))
    val DEPLOYMENTCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("deploymentConfig"))
    val FAILURECODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("failureCode"))
    val FAILUREREASON_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("failureReason"))
    val FLEET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("fleet"))
    val ROBOTDEPLOYMENTSUMMARY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("robotDeploymentSummary"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("status"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    // A JSON key can match a branch below only if its descriptor is registered here; a descriptor
    // left out of this block would have its value skipped.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(CREATEDAT_DESCRIPTOR)
        field(DEPLOYMENTAPPLICATIONCONFIGS_DESCRIPTOR)
        field(DEPLOYMENTCONFIG_DESCRIPTOR)
        field(FAILURECODE_DESCRIPTOR)
        field(FAILUREREASON_DESCRIPTOR)
        field(FLEET_DESCRIPTOR)
        field(ROBOTDEPLOYMENTSUMMARY_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Unknown fields are skipped; a null index means the object has ended.
            when (findNextFieldIndex()) {
                // If a key appears twice, the later value overwrites the builder property set by
                // the earlier one.
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                // The timestamp is read as text and converted as epoch seconds; for example, 60
                // becomes one minute after the epoch.
                CREATEDAT_DESCRIPTOR.index -> builder.createdAt = Instant.fromEpochSeconds(deserializeString())
                // Each element is read by deserializeDeploymentApplicationConfigDocument on the
                // same deserializer, which continues from the current position; [c1, null, c2]
                // yields a two-item list.
                DEPLOYMENTAPPLICATIONCONFIGS_DESCRIPTOR.index -> builder.deploymentApplicationConfigs = deserializer.deserializeList(DEPLOYMENTAPPLICATIONCONFIGS_DESCRIPTOR) {
                    val col0 = mutableListOf<DeploymentApplicationConfig>()
                    while (hasNextElement()) {
                        // null elements are consumed but not added
                        if (nextHasValue()) col0.add(deserializeDeploymentApplicationConfigDocument(deserializer)) else deserializeNull()
                    }
                    col0
                }
                // The nested object is read in place through the shared deserializer into a
                // separate DeploymentConfig; its fields never touch this builder.
                DEPLOYMENTCONFIG_DESCRIPTOR.index -> builder.deploymentConfig = deserializeDeploymentConfigDocument(deserializer)
                // failureCode and status pass their text through the enum's fromValue rather than
                // being stored as strings.
                FAILURECODE_DESCRIPTOR.index -> builder.failureCode = DeploymentJobErrorCode.fromValue(deserializeString())
                FAILUREREASON_DESCRIPTOR.index -> builder.failureReason = deserializeString()
                FLEET_DESCRIPTOR.index -> builder.fleet = deserializeString()
                ROBOTDEPLOYMENTSUMMARY_DESCRIPTOR.index -> builder.robotDeploymentSummary = deserializer.deserializeList(ROBOTDEPLOYMENTSUMMARY_DESCRIPTOR) {
                    val col0 = mutableListOf<RobotDeployment>()
                    while (hasNextElement()) {
                        // null elements are consumed but not added
                        if (nextHasValue()) col0.add(deserializeRobotDeploymentDocument(deserializer)) else deserializeNull()
                    }
                    col0
                }
                STATUS_DESCRIPTOR.index -> builder.status = DeploymentStatus.fromValue(deserializeString())
                // Entries go into a map that keeps read order; a repeated key keeps its last
                // value, so {"a":"1","a":"2"} gives a mapped to 2.
                TAGS_DESCRIPTOR.index -> builder.tags = deserializer.deserializeMap(TAGS_DESCRIPTOR) {
                    val map0 = mutableMapOf<String, String>()
                    while (hasNextEntry()) {
                        val k0 = key()
                        // a key whose value is null is consumed but left out
                        if (nextHasValue()) map0[k0] = deserializeString() else deserializeNull()
                    }
                    map0
                }
                // Without this branch the while(true) loop would have no exit.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
