/*
 * Turns a CreateWorldTemplateRequest into an HTTP request. serialize sets the method and path,
 * then passes the input to serializeCreateWorldTemplateOperationBody. That function writes the
 * members that are set as one JSON object and returns the bytes that become the body. The nested
 * template location is written by serializeTemplateLocationDocument, and nothing is kept between
 * calls.
 */
package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.services.robomaker.model.CreateWorldTemplateRequest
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
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

/** Builds the POST /createWorldTemplate request, its JSON body carrying the request members. */
class CreateWorldTemplateOperationSerializer : HttpSerialize<CreateWorldTemplateRequest> {
    /**
     * Creates a new builder on each call and passes the context on to the body writer unchanged.
     */
    override suspend fun serialize(context: ExecutionContext, input: CreateWorldTemplateRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/createWorldTemplate"
        }
        val payload = serializeCreateWorldTemplateOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type already on the builder and adds application/json
            // only when none is present.
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

internal fun serializeCreateWorldTemplateOperationBody(context: ExecutionContext, input: CreateWorldTemplateRequest): ByteArray {
    val serializer = JsonSerializer()
    // The descriptors are rebuilt on every call. Each JsonSerialName is the key written into the
    // body, and the SerialKind tells the serializer how to write that member's value.
    val CLIENTREQUESTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientRequestToken"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    val TEMPLATEBODY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("templateBody"))
    val TEMPLATELOCATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("templateLocation"))
    // OBJ_DESCRIPTOR lists every member the object may hold, and serializeStruct wraps the block
    // below in the enclosing JSON braces.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CLIENTREQUESTTOKEN_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
        field(TEMPLATEBODY_DESCRIPTOR)
        field(TEMPLATELOCATION_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null member is left out rather than written as null, so a request with only name set
        // produces an object holding just the name key.
        input.clientRequestToken?.let { field(CLIENTREQUESTTOKEN_DESCRIPTOR, it) }
        input.name?.let { field(NAME_DESCRIPTOR, it) }
        // A non-null but empty tags map still writes "tags": {}, while a null map leaves the key
        // out.
        if (input.tags != null) {
            mapField(TAGS_DESCRIPTOR) {
                for ((key, value) in input.tags) {
                    entry(key, value)
                }
            }
        }
        input.templateBody?.let { field(TEMPLATEBODY_DESCRIPTOR, it) }
        // templateLocation is written as a nested JSON object by
        // serializeTemplateLocationDocument.
        input.templateLocation?.let { field(TEMPLATELOCATION_DESCRIPTOR, it, ::serializeTemplateLocationDocument) }
    }
    return serializer.toByteArray()
}
