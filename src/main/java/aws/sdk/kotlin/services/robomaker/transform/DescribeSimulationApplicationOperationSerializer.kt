/*
 * Builds the HTTP request for DescribeSimulationApplication. serialize sets POST and a fixed path,
 * then calls serializeDescribeSimulationApplicationOperationBody, which writes application and
 * applicationVersion into one JSON object. serialize attaches those bytes as the body with a JSON
 * content type. Neither member goes into the path, query or headers.
 */
package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.services.robomaker.model.DescribeSimulationApplicationRequest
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

/** Builds the POST /describeSimulationApplication request, its JSON body carrying the request members. */
class DescribeSimulationApplicationOperationSerializer : HttpSerialize<DescribeSimulationApplicationRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DescribeSimulationApplicationRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/describeSimulationApplication"
        }
        val payload = serializeDescribeSimulationApplicationOperationBody(context, input)
        // The body is always a JSON object, even when both members are null: application "a" with
        // applicationVersion null gives {"application":"a"}, and both null give {}.
        builder.body = ByteArrayContent(payload)
        if (builder.body !is HttpBody.Empty) {
            // setMissing adds the header only when the builder has none.
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

/** Encodes the request as one JSON object of `application`, `applicationVersion`; null members are left out. */
internal fun serializeDescribeSimulationApplicationOperationBody(context: ExecutionContext, input: DescribeSimulationApplicationRequest): ByteArray {
    // A fresh serializer per call means no serializer state is shared between requests.
    val serializer = JsonSerializer()
    val APPLICATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("application"))
    val APPLICATIONVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("applicationVersion"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(APPLICATION_DESCRIPTOR)
        field(APPLICATIONVERSION_DESCRIPTOR)
    }
    // Members are written in this order, and each is present only when non-null, so a request may
    // carry either member, both or none.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.application?.let { field(APPLICATION_DESCRIPTOR, it) }
        input.applicationVersion?.let { field(APPLICATIONVERSION_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
