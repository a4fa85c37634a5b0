/*
 * Turns the HTTP response of a DescribeSimulationJob call into a DescribeSimulationJobResponse, or
 * into a thrown RoboMakerException when the status is not a success. The success path reads the
 * whole body and feeds it to a JSON struct reader. That reader fills a response builder field by
 * field from a table of field descriptors. Nested structures are handed to separate document
 * readers, while lists and the tag map are collected here and their null entries dropped. The
 * error path reads the body once, parses the restJson1 error code and picks a typed exception for
 * that code, or a generic one. It attaches error metadata and throws.
 */
package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.robomaker.model.DataSource
import aws.sdk.kotlin.services.robomaker.model.DescribeSimulationJobResponse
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

/** Reads the DescribeSimulationJob response; an error status throws the mapped exception instead. */
class DescribeSimulationJobOperationDeserializer : HttpDeserialize<DescribeSimulationJobResponse> {
    /**
     * The status check runs first because throwDescribeSimulationJobError returns Nothing, so the
     * builder is only created for successful responses.
     */
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DescribeSimulationJobResponse {
        if (!response.status.isSuccess()) throwDescribeSimulationJobError(context, response)
        val builder = DescribeSimulationJobResponse.Builder()
        // When readAll yields null there is no body to parse, and the builder is built with none
        // of its fields set.
        response.body.readAll()?.let { deserializeDescribeSimulationJobOperationBody(builder, it) }
        return builder.build()
    }
}

/**
 * Reads the error body, decodes it as a restJson1 error and always ends by throwing; it never
 * returns normally.
 */
internal suspend fun throwDescribeSimulationJobError(
    context: ExecutionContext,
    response: HttpResponse,
): Nothing {
    // The body is read a single time; the bytes are kept and reattached through withPayload so the
    // per-code deserializers below read from wrappedResponse rather than the original response.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    // If the error body itself cannot be parsed, a generic RoboMakerException is thrown with the
    // parse failure as its cause and with null in place of the error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        throw RoboMakerException("Failed to parse response as 'restJson1' error", ex).also {
            it.setAseErrorMetadata(wrappedResponse, null)
        }
    }
    // Four error codes map to typed exceptions; any other code, including a missing one, becomes a
    // plain RoboMakerException carrying the parsed message.
    val err: RoboMakerException = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedResponse)
        "InvalidParameterException" -> InvalidParameterExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> RoboMakerException(errorDetails.message)
    }
    // Metadata from the wrapped response and the parsed details is attached on every branch, typed
    // or generic, before the throw.
    err.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw err
}

/**
 * Fills the given builder in place from the JSON payload; the caller builds the response
 * afterwards.
 */
internal fun deserializeDescribeSimulationJobOperationBody(builder: DescribeSimulationJobResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // Each descriptor pairs a JSON key with the kind of value expected under it; they are created
    // on every call and only matter once registered in OBJ_DESCRIPTOR.
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))

    val CLIENTREQUESTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientRequestToken"))

    val COMPUTE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("compute"))

    val DATASOURCES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("dataSources"))

    val FAILUREBEHAVIOR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("failureBehavior"))

    val FAILURECODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("failureCode"))

    val FAILUREREASON_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("failureReason"))

    val IAMROLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("iamRole"))

    val LASTSTARTEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastStartedAt"))

    val LASTUPDATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastUpdatedAt"))

    val LOGGINGCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("loggingConfig"))

    val MAXJOBDURATIONINSECONDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("maxJobDurationInSeconds"))

    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))

    val NETWORKINTERFACE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("networkInterface"))

    val OUTPUTLOCATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("outputLocation"))

    val ROBOTAPPLICATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("robotApplications"))

    val SIMULATIONAPPLICATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("simulationApplications"))

    val SIMULATIONTIMEMILLIS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("simulationTimeMillis"))

    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("status"))

    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))

    val VPCCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("vpcConfig"))

    // Registering the fields here is what gives each descriptor the index that findNextFieldIndex
    // returns, so a key is only recognised by the loop below if its descriptor is listed in this
    // block.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(CLIENTREQUESTTOKEN_DESCRIPTOR)
        field(COMPUTE_DESCRIPTOR)
        field(DATASOURCES_DESCRIPTOR)
        field(FAILUREBEHAVIOR_DESCRIPTOR)
        field(FAILURECODE_DESCRIPTOR)
        field(FAILUREREASON_DESCRIPTOR)
        field(IAMROLE_DESCRIPTOR)
        field(LASTSTARTEDAT_DESCRIPTOR)
        field(LASTUPDATEDAT_DESCRIPTOR)
        field(LOGGINGCONFIG_DESCRIPTOR)
        field(MAXJOBDURATIONINSECONDS_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(NETWORKINTERFACE_DESCRIPTOR)
        field(OUTPUTLOCATION_DESCRIPTOR)
        field(ROBOTAPPLICATIONS_DESCRIPTOR)
        field(SIMULATIONAPPLICATIONS_DESCRIPTOR)
        field(SIMULATIONTIMEMILLIS_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
        field(VPCCONFIG_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Fields may arrive in any order; each pass handles one key. A key that appears twice is
        // assigned twice, and the later value wins.
        while (true) {
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                CLIENTREQUESTTOKEN_DESCRIPTOR.index -> builder.clientRequestToken = deserializeString()
                // Nested objects are passed to their own document readers with the same
                // deserializer, so they continue from the current position in the payload.
                COMPUTE_DESCRIPTOR.index -> builder.compute = deserializeComputeResponseDocument(deserializer)

                // Null list elements are read with deserializeNull and skipped by continue, so a
                // JSON array like [a, null, b] gives a two-element list.
                DATASOURCES_DESCRIPTOR.index -> builder.dataSources = run {
                    val col0 = mutableListOf<DataSource>()
                    deserializer.deserializeList(DATASOURCES_DESCRIPTOR) {
                        while (hasNextElement()) {
                            val el0 = if (nextHasValue()) {
                                deserializeDataSourceDocument(deserializer)
                            } else {
                                deserializeNull()
                                continue
                            }
                            col0.add(el0)
                        }
                    }
                    col0
                }

                // Enum fields are read as strings and converted through fromValue rather than
                // stored as raw text.
                FAILUREBEHAVIOR_DESCRIPTOR.index -> builder.failureBehavior = FailureBehavior.fromValue(deserializeString())
                FAILURECODE_DESCRIPTOR.index -> builder.failureCode = SimulationJobErrorCode.fromValue(deserializeString())
                FAILUREREASON_DESCRIPTOR.index -> builder.failureReason = deserializeString()
                IAMROLE_DESCRIPTOR.index -> builder.iamRole = deserializeString()
                // Timestamps arrive as epoch seconds and are read as a string before conversion to
                // an Instant.
                LASTSTARTEDAT_DESCRIPTOR.index -> builder.lastStartedAt = Instant.fromEpochSeconds(deserializeString())
                LASTUPDATEDAT_DESCRIPTOR.index -> builder.lastUpdatedAt = Instant.fromEpochSeconds(deserializeString())
                LOGGINGCONFIG_DESCRIPTOR.index -> builder.loggingConfig = deserializeLoggingConfigDocument(deserializer)

                // Duration and simulation time are read as 64-bit integers, matching the Long kind
                // declared in their descriptors.
                MAXJOBDURATIONINSECONDS_DESCRIPTOR.index -> builder.maxJobDurationInSeconds = deserializeLong()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                NETWORKINTERFACE_DESCRIPTOR.index -> builder.networkInterface = deserializeNetworkInterfaceDocument(deserializer)
                OUTPUTLOCATION_DESCRIPTOR.index -> builder.outputLocation = deserializeOutputLocationDocument(deserializer)

                // Same null-skipping collection as dataSources, here for robot application
                // configs.
                ROBOTAPPLICATIONS_DESCRIPTOR.index -> builder.robotApplications = run {
                    val col1 = mutableListOf<RobotApplicationConfig>()
                    deserializer.deserializeList(ROBOTAPPLICATIONS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            val el1 = if (nextHasValue()) {
                                deserializeRobotApplicationConfigDocument(deserializer)
                            } else {
                                deserializeNull()
                                continue
                            }
                            col1.add(el1)
                        }
                    }
                    col1
                }

                // Same pattern again for simulation application configs; an empty JSON array
                // yields an empty list rather than leaving the field unset.
                SIMULATIONAPPLICATIONS_DESCRIPTOR.index -> builder.simulationApplications = run {
                    val col2 = mutableListOf<SimulationApplicationConfig>()
                    deserializer.deserializeList(SIMULATIONAPPLICATIONS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            val el2 = if (nextHasValue()) {
                                deserializeSimulationApplicationConfigDocument(deserializer)
                            } else {
                                deserializeNull()
                                continue
                            }
                            col2.add(el2)
                        }
                    }
                    col2
                }

                SIMULATIONTIMEMILLIS_DESCRIPTOR.index -> builder.simulationTimeMillis = deserializeLong()
                STATUS_DESCRIPTOR.index -> builder.status = SimulationJobStatus.fromValue(deserializeString())
                // Tag entries whose value is null are dropped after their key has been read. For a
                // repeated key the later value overwrites the earlier one, so {"k":"a","k":"b"}
                // stores k=b.
                TAGS_DESCRIPTOR.index -> builder.tags = run {
                    val col3 = mutableMapOf<String, String>()
                    deserializer.deserializeMap(TAGS_DESCRIPTOR) {
                        while (hasNextEntry()) {
                            val key0 = key()
                            val value0 = if (nextHasValue()) {
                                deserializeString()
                            } else {
                                deserializeNull()
                                continue
                            }
                            col3[key0] = value0
                        }
                    }
                    col3
                }

                // Like compute, this is a response-shaped nested object read by its own document
                // reader.
                VPCCONFIG_DESCRIPTOR.index -> builder.vpcConfig = deserializeVpcConfigResponseDocument(deserializer)
                // A null index marks the end of the object and is the only exit from the loop.
                // Keys matching no registered descriptor fall to skipValue, which discards their
                // value so parsing continues with the next key.
                null -> break
                else -> skipValue()
            }
        }
    }
}
