/*
 * Builds the HTTP request that cancels a deployment job. The serializer class fixes the method as
 * POST and the path, then passes the input to the top-level body function. That function writes a
 * JSON object holding at most the single "job" field. The serializer wraps the returned bytes as
 * the request body and adds a JSON content type.
 */
package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.services.robomaker.model.CancelDeploymentJobRequest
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

class CancelDeploymentJobOperationSerializer : HttpSerialize<CancelDeploymentJobRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CancelDeploymentJobRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/cancelDeploymentJob"
        }
        // The ExecutionContext is passed through, but the body function only reads the input.
        val payload = serializeCancelDeploymentJobOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        if (builder.body !is HttpBody.Empty) {
            // setMissing leaves any Content-Type header already present on the builder unchanged.
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

internal fun serializeCancelDeploymentJobOperationBody(context: ExecutionContext, input: CancelDeploymentJobRequest): ByteArray {
    val serializer = JsonSerializer()
    // The descriptors are rebuilt on every call and are local to this function.
    val JOB_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("job"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(JOB_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // When job is null the field is skipped, so the object is written with no members rather
        // than with a null value.
        input.job?.let { field(JOB_DESCRIPTOR, it) }
    }

    return serializer.toByteArray()
}
