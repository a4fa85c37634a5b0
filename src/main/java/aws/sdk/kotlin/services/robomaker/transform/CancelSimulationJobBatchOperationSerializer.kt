package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.services.robomaker.model.CancelSimulationJobBatchRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

/**
 * Builds the HTTP request for CancelSimulationJobBatch: a POST whose JSON body carries the request
 * fields.
 */
class CancelSimulationJobBatchOperationSerializer : HttpSerialize<CancelSimulationJobBatchRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CancelSimulationJobBatchRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/cancelSimulationJobBatch"
        }
        // The whole body is serialized to bytes up front, so its length is known before sending.
        val payload = serializeCancelSimulationJobBatchOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // setMissing leaves any Content-Type already on the builder in place.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
