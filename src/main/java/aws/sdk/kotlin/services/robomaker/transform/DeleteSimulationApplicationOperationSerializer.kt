/*
 * Builds the HTTP request for deleting a simulation application. serialize sets the method to POST
 * and the fixed path, then gets a JSON body from serializeDeleteSimulationApplicationOperationBody
 * and marks the body as JSON. The body function describes the two request fields with descriptors,
 * writes the fields that are set through a JsonSerializer and returns the finished bytes.
 */
package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.services.robomaker.model.DeleteSimulationApplicationRequest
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

internal class DeleteSimulationApplicationOperationSerializer : HttpSerialize<DeleteSimulationApplicationRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DeleteSimulationApplicationRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/deleteSimulationApplication"
        }
        val payload = serializeDeleteSimulationApplicationOperationBody(context, input)
        // The payload bytes are wrapped as the request body even when no field was written.
        builder.body = ByteArrayContent(payload)
        if (builder.body !is HttpBody.Empty) {
            // setMissing leaves any Content-Type already on the request unchanged.
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

internal fun serializeDeleteSimulationApplicationOperationBody(context: ExecutionContext, input: DeleteSimulationApplicationRequest): ByteArray {
    val serializer = JsonSerializer()
    // The descriptors are rebuilt on each call, and their JSON names are the keys written to the
    // body.
    val APPLICATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("application"))
    val APPLICATIONVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("applicationVersion"))
    // The object descriptor lists both fields, so the serializer knows the struct's shape before
    // any value is written.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(APPLICATION_DESCRIPTOR)
        field(APPLICATIONVERSION_DESCRIPTOR)
    }

    // Only fields that are set are written to the JSON body
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // For example, application "sim-app" with applicationVersion null gives a body with only
        // the application key, and if both are null the struct has no keys.
        input.application?.let { field(APPLICATION_DESCRIPTOR, it) }
        input.applicationVersion?.let { field(APPLICATIONVERSION_DESCRIPTOR, it) }
    }
    // toByteArray is called after serializeStruct, so the returned bytes hold the complete struct.
    return serializer.toByteArray()
}
