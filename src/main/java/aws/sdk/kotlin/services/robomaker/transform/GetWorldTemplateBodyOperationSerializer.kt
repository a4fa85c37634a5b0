/*
 * Builds the HTTP request for GetWorldTemplateBody. serialize sets POST and a fixed path, then has
 * serializeGetWorldTemplateBodyOperationBody encode the template member into a one-field JSON
 * object. serialize attaches those bytes as the body with a JSON content type. The template
 * travels only in the body.
 */
package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.services.robomaker.model.GetWorldTemplateBodyRequest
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

/** Builds the POST /getWorldTemplateBody request, its JSON body carrying the request members. */
class GetWorldTemplateBodyOperationSerializer : HttpSerialize<GetWorldTemplateBodyRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetWorldTemplateBodyRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/getWorldTemplateBody"
        }
        val payload = serializeGetWorldTemplateBodyOperationBody(context, input)
        // The body is always a JSON object: template null gives {}, and template "t1" gives
        // {"template":"t1"}.
        builder.body = ByteArrayContent(payload)
        if (builder.body !is HttpBody.Empty) {
            // setMissing adds the header only when the builder has none.
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

/** Encodes the request as one JSON object of `template`; null members are left out. */
internal fun serializeGetWorldTemplateBodyOperationBody(context: ExecutionContext, input: GetWorldTemplateBodyRequest): ByteArray {
    // A fresh serializer per call means no serializer state is shared between requests.
    val serializer = JsonSerializer()
    val TEMPLATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("template"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(TEMPLATE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null template writes no field rather than a JSON null.
        input.template?.let { field(TEMPLATE_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
