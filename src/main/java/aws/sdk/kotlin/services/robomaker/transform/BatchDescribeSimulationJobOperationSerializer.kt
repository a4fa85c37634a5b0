package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.services.robomaker.model.BatchDescribeSimulationJobRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

class BatchDescribeSimulationJobOperationSerializer : HttpSerialize<BatchDescribeSimulationJobRequest> {
    override suspend fun serialize(context: ExecutionContext, input: BatchDescribeSimulationJobRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST

        builder.url {
            path = "/batchDescribeSimulationJob"
        }

        // The body is always serialized, even when the request has no fields set.
        val payload = serializeBatchDescribeSimulationJobOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // Uses setMissing, so a Content-Type that is already set is kept rather than overwritten.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/json")

        return builder
    }
}
