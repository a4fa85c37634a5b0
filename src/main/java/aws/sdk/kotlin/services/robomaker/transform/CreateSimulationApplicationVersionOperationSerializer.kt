/*
 * Turns a CreateSimulationApplicationVersionRequest into an HTTP request. serialize sets the
 * method and path, then calls the body function below to get JSON bytes, attaches them and marks
 * them as JSON. The two functions share no state, and the body function builds fresh descriptors
 * and a fresh serializer on each call, so each request is encoded on its own.
 */
package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.services.robomaker.model.CreateSimulationApplicationVersionRequest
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

/** Builds the POST /createSimulationApplicationVersion request, its JSON body carrying the request members. */
class CreateSimulationApplicationVersionOperationSerializer : HttpSerialize<CreateSimulationApplicationVersionRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CreateSimulationApplicationVersionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/createSimulationApplicationVersion"
        }
        // The context is passed through, but the body function does not read it; both members come
        // only from the input.
        val payload = serializeCreateSimulationApplicationVersionOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type already on the builder; this builder was created
            // above with no headers, so the JSON type is always set here.
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

/** Encodes the request as one JSON object of `application`, `currentRevisionId`; null members are left out. */
internal fun serializeCreateSimulationApplicationVersionOperationBody(context: ExecutionContext, input: CreateSimulationApplicationVersionRequest): ByteArray {
    val serializer = JsonSerializer()
    val APPLICATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("application"))
    val CURRENTREVISIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("currentRevisionId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(APPLICATION_DESCRIPTOR)
        field(CURRENTREVISIONID_DESCRIPTOR)
    }
    // When both members are null, the object is still opened and closed, so the body is {} rather
    // than empty.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.application?.let { field(APPLICATION_DESCRIPTOR, it) }
        input.currentRevisionId?.let { field(CURRENTREVISIONID_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
