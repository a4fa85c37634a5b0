package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.services.robomaker.model.DeleteSimulationApplicationRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

internal class DeleteSimulationApplicationOperationSerializer : HttpSerialize<DeleteSimulationApplicationRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DeleteSimulationApplicationRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        // POST with a fixed path: both request fields travel in the JSON body, none in the URL.
        builder.method = HttpMethod.POST
        builder.url {
            path = "/deleteSimulationApplication"
        }
        val payload = serializeDeleteSimulationApplicationOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type already set on the builder instead of overwriting
            // it.
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
