/*
 * Builds the HTTP request that deletes a world template. serialize sets a POST to a fixed path and
 * gets the body from serializeDeleteWorldTemplateOperationBody, which writes a JSON object framed
 * by OBJ_DESCRIPTOR with one optional template field. A Content-Type of application/json is added
 * only if none is already set.
 */
package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.services.robomaker.model.DeleteWorldTemplateRequest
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

class DeleteWorldTemplateOperationSerializer : HttpSerialize<DeleteWorldTemplateRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DeleteWorldTemplateRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/deleteWorldTemplate"
        }
        // The body is built before the header check, because that check depends on the body.
        val payload = serializeDeleteWorldTemplateOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // The body is always ByteArrayContent here, never HttpBody.Empty, so this check passes
        // even when the JSON is an empty object.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

internal fun serializeDeleteWorldTemplateOperationBody(context: ExecutionContext, input: DeleteWorldTemplateRequest): ByteArray {
    val serializer = JsonSerializer()
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null template writes no key, so an input without a template serializes to {}.
        input.template?.let { field(TEMPLATE_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}

private val TEMPLATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("template"))

/**
 * serializeStruct frames the JSON object with this descriptor, and TEMPLATE_DESCRIPTOR supplies
 * the template key name.
 */
private val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
    field(TEMPLATE_DESCRIPTOR)
}
