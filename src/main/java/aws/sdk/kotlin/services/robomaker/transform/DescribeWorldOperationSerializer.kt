/*
 * Builds the HTTP request for DescribeWorld: a POST to /describeWorld with a JSON body. serialize
 * sets the method and path, then calls serializeDescribeWorldOperationBody, which writes the
 * request's world field as a one-field JSON object, and uses the bytes as the body.
 */
package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.services.robomaker.model.DescribeWorldRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class DescribeWorldOperationSerializer : HttpSerialize<DescribeWorldRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DescribeWorldRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        
        builder.method = HttpMethod.POST

        builder.url {
            // The path is fixed; no part of the input is placed in the URL.
            path = "/describeWorld"
            
        }

        
        
            
        // The body is built even when world is null, in which case the struct has no fields.
        val payload = serializeDescribeWorldOperationBody(context, input) 
        builder.body = ByteArrayContent(payload)
            
        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps a Content-Type that is already on the request.
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

internal fun serializeDescribeWorldOperationBody(context: ExecutionContext, input: DescribeWorldRequest): ByteArray {
    val serializer = JsonSerializer()
    
    val WORLD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("world")) 
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(WORLD_DESCRIPTOR) 
    }
    
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null world is left out of the JSON instead of being written as null.
        input.world?.also { field(WORLD_DESCRIPTOR, it) } 
    }

    return serializer.toByteArray()
}
