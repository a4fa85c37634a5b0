/*
 * Builds the HTTP request for UpdateWorldTemplate, a POST to /updateWorldTemplate whose body is a
 * JSON object written from the request's non-null fields. serialize sets the method and path, then
 * calls serializeUpdateWorldTemplateOperationBody for the bytes and wraps them as the request
 * body.
 */
package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.services.robomaker.model.UpdateWorldTemplateRequest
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
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class UpdateWorldTemplateOperationSerializer : HttpSerialize<UpdateWorldTemplateRequest> {
    override suspend fun serialize(context: ExecutionContext, input: UpdateWorldTemplateRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/updateWorldTemplate"
        }

        val payload = serializeUpdateWorldTemplateOperationBody(context, input)
        builder.body = ByteArrayContent(payload)

        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type already set on the builder and adds
            // application/json only when none is present.
            builder.headers.setMissing("Content-Type", "application/json")
        }

        return builder
    }
}

/**
 * Writes a JSON object with up to four keys, leaving out each null property rather than writing it
 * as null, so a request whose fields are all null yields an empty object.
 */
internal fun serializeUpdateWorldTemplateOperationBody(
    context: ExecutionContext,
    input: UpdateWorldTemplateRequest
): ByteArray {
    val serializer = JsonSerializer()

    // These descriptors are built anew on every call, and their JsonSerialName values are the keys
    // that appear in the body.
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val TEMPLATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("template"))
    val TEMPLATEBODY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("templateBody"))
    val TEMPLATELOCATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("templateLocation"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NAME_DESCRIPTOR)
        field(TEMPLATE_DESCRIPTOR)
        field(TEMPLATEBODY_DESCRIPTOR)
        field(TEMPLATELOCATION_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.name?.let { field(NAME_DESCRIPTOR, it) }

        input.template?.let { field(TEMPLATE_DESCRIPTOR, it) }

        input.templateBody?.let { field(TEMPLATEBODY_DESCRIPTOR, it) }

        // templateLocation is a nested structure, so serializeTemplateLocationDocument writes its
        // contents as an object inside this one.
        input.templateLocation?.let { field(TEMPLATELOCATION_DESCRIPTOR, it, ::serializeTemplateLocationDocument) }
    }

    return serializer.toByteArray()
}
