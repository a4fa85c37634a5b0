/*
 * Turns the HTTP response of the StartSimulationJobBatch operation into either a
 * StartSimulationJobBatchResponse or a thrown exception. deserialize first checks the status. A
 * non-success status goes to throwStartSimulationJobBatchError, which ends by throwing on every
 * path. Otherwise the whole body is read and handed to
 * deserializeStartSimulationJobBatchOperationBody, which fills the builder field by field. Nested
 * structs and list elements are handed to the per-shape document deserializers, which all read
 * from the same JsonDeserializer and so consume the payload in stream order.
 */
package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.robomaker.model.FailedCreateSimulationJobRequest
import aws.sdk.kotlin.services.robomaker.model.RoboMakerException
import aws.sdk.kotlin.services.robomaker.model.SimulationJobBatchErrorCode
import aws.sdk.kotlin.services.robomaker.model.SimulationJobBatchStatus
import aws.sdk.kotlin.services.robomaker.model.SimulationJobRequest
import aws.sdk.kotlin.services.robomaker.model.SimulationJobSummary
import aws.sdk.kotlin.services.robomaker.model.StartSimulationJobBatchResponse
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

/**
 * Has no fields of its own, so one instance can serve any number of responses.
 */
class StartSimulationJobBatchOperationDeserializer : HttpDeserialize<StartSimulationJobBatchResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): StartSimulationJobBatchResponse {
        // throwStartSimulationJobBatchError always throws, so the lines below run only for success
        // statuses.
        if (!response.status.isSuccess()) throwStartSimulationJobBatchError(context, response)

        val builder = StartSimulationJobBatchResponse.Builder()
        // A null body leaves the builder untouched, so the response is built with no properties
        // set from the payload.
        response.body.readAll()?.let { deserializeStartSimulationJobBatchOperationBody(builder, it) }
        return builder.build()
    }
}

// Definitions for parsing HTTP responses
// Used for operation: StartSimulationJobBatch

internal suspend fun throwStartSimulationJobBatchError(context: ExecutionContext, response: HttpResponse) {
    // The body is read once here and re-attached through withPayload, so the specific exception
    // deserializers below can read it again after the error code has been parsed from it.
    val body = response.body.readAll()
    val wrappedResponse = response.withPayload(body)
    // If the body cannot be parsed as a restJson1 error, a generic RoboMakerException is thrown
    // with the parse failure as its cause, and its metadata comes from the response alone with
    // null error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, body)
    } catch (ex: Exception) {
        // we couldn't parse the error return generic service exception
        val cause = RoboMakerException("Failed to parse response as 'restJson1' error", ex)
        cause.setAseErrorMetadata(wrappedResponse, null)
        throw cause
    }

    // The error code selects the modeled exception deserializer, and any other code, including
    // null, falls back to a generic RoboMakerException that carries the parsed message.
    val ex = when (errorDetails.code) {
        "LimitExceededException" -> LimitExceededExceptionDeserializer().deserialize(context, wrappedResponse)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedResponse)
        "InvalidParameterException" -> InvalidParameterExceptionDeserializer().deserialize(context, wrappedResponse)
        "IdempotentParameterMismatchException" -> IdempotentParameterMismatchExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> RoboMakerException(errorDetails.message)
    }
    // Metadata from the response and the parsed error details is attached to whichever exception
    // was chosen before it is thrown.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeStartSimulationJobBatchOperationBody(builder: StartSimulationJobBatchResponse.Builder, payload: ByteArray) {
    // Each call builds a fresh deserializer and descriptor set, and the descriptor indexes matched
    // below come from registering them in OBJ_DESCRIPTOR.
    val deserializer = JsonDeserializer(payload)
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val BATCHPOLICY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("batchPolicy"))
    val CLIENTREQUESTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientRequestToken"))
    val CREATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdAt"))
    val CREATEDREQUESTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("createdRequests"))
    val FAILEDREQUESTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("failedRequests"))
    val FAILURECODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("failureCode"))
    val FAILUREREASON_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("failureReason"))
    val PENDINGREQUESTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("pendingRequests"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("status"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(BATCHPOLICY_DESCRIPTOR)
        field(CLIENTREQUESTTOKEN_DESCRIPTOR)
        field(CREATEDAT_DESCRIPTOR)
        field(CREATEDREQUESTS_DESCRIPTOR)
        field(FAILEDREQUESTS_DESCRIPTOR)
        field(FAILURECODE_DESCRIPTOR)
        field(FAILUREREASON_DESCRIPTOR)
        field(PENDINGREQUESTS_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when(findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                // Nested structs are read by passing the same deserializer to the document
                // deserializer, which consumes the nested object from the current position.
                BATCHPOLICY_DESCRIPTOR.index -> builder.batchPolicy = deserializeBatchPolicyDocument(deserializer)
                CLIENTREQUESTTOKEN_DESCRIPTOR.index -> builder.clientRequestToken = deserializeString()
                // createdAt is read as string text and handed to Instant.fromEpochSeconds, so the
                // payload's timestamp is treated as epoch seconds.
                CREATEDAT_DESCRIPTOR.index -> builder.createdAt = deserializeString().let { Instant.fromEpochSeconds(it) }
                CREATEDREQUESTS_DESCRIPTOR.index -> {
                    builder.createdRequests = deserializer.deserializeList(CREATEDREQUESTS_DESCRIPTOR) {
                        val col0 = mutableListOf<SimulationJobSummary>()
                        while(hasNextElement()) {
                            // JSON nulls inside the list are consumed with deserializeNull and
                            // dropped, so for [a, null, b] the list holds two summaries.
                            val el0 = if (nextHasValue()) {
                                deserializeSimulationJobSummaryDocument(deserializer)
                            } else { deserializeNull(); null }
                            if (el0 != null) {
                                col0.add(el0)
                            }
                        }
                        col0
                    }
                }
                FAILEDREQUESTS_DESCRIPTOR.index -> {
                    // Elements are handled as in createdRequests, with null entries skipped rather
                    // than stored.
                    builder.failedRequests = deserializer.deserializeList(FAILEDREQUESTS_DESCRIPTOR) {
                        val col0 = mutableListOf<FailedCreateSimulationJobRequest>()
                        while(hasNextElement()) {
                            val el0 = if (nextHasValue()) {
                                deserializeFailedCreateSimulationJobRequestDocument(deserializer)
                            } else { deserializeNull(); null }
                            if (el0 != null) {
                                col0.add(el0)
                            }
                        }
                        col0
                    }
                }
                // failureCode, and status below, go through fromValue to map the string onto their
                // enums.
                FAILURECODE_DESCRIPTOR.index -> builder.failureCode = deserializeString().let { SimulationJobBatchErrorCode.fromValue(it) }
                FAILUREREASON_DESCRIPTOR.index -> builder.failureReason = deserializeString()
                PENDINGREQUESTS_DESCRIPTOR.index -> {
                    builder.pendingRequests = deserializer.deserializeList(PENDINGREQUESTS_DESCRIPTOR) {
                        val col0 = mutableListOf<SimulationJobRequest>()
                        while(hasNextElement()) {
                            val el0 = if (nextHasValue()) {
                                deserializeSimulationJobRequestDocument(deserializer)
                            } else { deserializeNull(); null }
                            if (el0 != null) {
                                col0.add(el0)
                            }
                        }
                        col0
                    }
                }
                STATUS_DESCRIPTOR.index -> builder.status = deserializeString().let { SimulationJobBatchStatus.fromValue(it) }
                TAGS_DESCRIPTOR.index -> {
                    // Map entries whose value is JSON null are dropped, so {"a":"x","b":null}
                    // yields a one-entry map with key a.
                    builder.tags = deserializer.deserializeMap(TAGS_DESCRIPTOR) {
                        val col0 = mutableMapOf<String, String>()
                        while (hasNextEntry()) {
                            val key0 = key()
                            val el0 = if (nextHasValue()) {
                                deserializeString()
                            } else { deserializeNull(); null }
                            if (el0 != null) {
                                col0[key0] = el0
                            }
                        }
                        col0
                    }
                }
                // null marks the end of the object, and unknown field names fall to skipValue so
                // extra response fields do not stop parsing.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
