package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.services.robomaker.model.DescribeWorldRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

internal class DescribeWorldOperationSerializer : HttpSerialize<DescribeWorldRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DescribeWorldRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        
        // The world id travels in the JSON body, so the path stays fixed.
        builder.method = HttpMethod.POST

        builder.url {
            path = "/describeWorld"
            
        }

        
        
            
        val payload = serializeDescribeWorldOperationBody(context, input) 
        builder.body = ByteArrayContent(payload)
            
        // setMissing keeps any Content-Type already set on the builder.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
