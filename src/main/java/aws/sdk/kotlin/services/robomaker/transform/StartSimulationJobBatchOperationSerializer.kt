/*
 * Builds the HTTP request for the StartSimulationJobBatch operation: a POST to a fixed path whose
 * body is the JSON produced by serializeStartSimulationJobBatchOperationBody from the request's
 * batch policy, token, job requests and tags. The serializer class sets method, path and body,
 * then adds a JSON content type unless one is already present.
 */
package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.services.robomaker.model.StartSimulationJobBatchRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.client.idempotencyTokenProvider
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

class StartSimulationJobBatchOperationSerializer : HttpSerialize<StartSimulationJobBatchRequest> {
    override suspend fun serialize(context: ExecutionContext, input: StartSimulationJobBatchRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/startSimulationJobBatch"
        }
        val payload = serializeStartSimulationJobBatchOperationBody(context, input)
        builder.body = ByteArrayContent(payload)

        // The body was set to ByteArrayContent just above, and setMissing adds Content-Type only
        // when the caller has not already set one.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }

        return builder
    }
}

/**
 * Builds the JSON request body; an unset clientRequestToken is filled with a generated one.
 */
internal fun serializeStartSimulationJobBatchOperationBody(context: ExecutionContext, input: StartSimulationJobBatchRequest): ByteArray {
    val serializer = JsonSerializer()
    val BATCHPOLICY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("batchPolicy"))
    val CLIENTREQUESTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientRequestToken"))
    val CREATESIMULATIONJOBREQUESTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("createSimulationJobRequests"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(BATCHPOLICY_DESCRIPTOR)
        field(CLIENTREQUESTTOKEN_DESCRIPTOR)
        field(CREATESIMULATIONJOBREQUESTS_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Optional members are written only when non-null, and the batch policy is nested through
        // serializeBatchPolicyDocument.
        input.batchPolicy?.let { field(BATCHPOLICY_DESCRIPTOR, it, ::serializeBatchPolicyDocument) }
        // The token field is written on every call, and when the caller leaves it null a new value
        // is drawn from the context's idempotencyTokenProvider each time the body is built.
        field(CLIENTREQUESTTOKEN_DESCRIPTOR, input.clientRequestToken ?: context.idempotencyTokenProvider.generateToken())
        if (input.createSimulationJobRequests != null) {
            listField(CREATESIMULATIONJOBREQUESTS_DESCRIPTOR) {
                for (el0 in input.createSimulationJobRequests) {
                    // Each job request is wrapped with its document serializer, so the list holds
                    // nested structs in input order, and an empty list still writes an empty
                    // array.
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeSimulationJobRequestDocument))
                }
            }
        }
        if (input.tags != null) {
            mapField(TAGS_DESCRIPTOR) {
                for ((key0, value0) in input.tags) {
                    // Tag entries are written in the map's own iteration order.
                    entry(key0, value0)
                }
            }
        }
    }
    return serializer.toByteArray()
}
