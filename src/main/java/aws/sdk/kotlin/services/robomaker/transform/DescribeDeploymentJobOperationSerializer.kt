/*
 * Builds the HTTP request for DescribeDeploymentJob. serialize sets POST and a fixed path, then
 * calls serializeDescribeDeploymentJobOperationBody, which encodes the request's job into a
 * one-field JSON object. serialize attaches those bytes as the body with a JSON content type. No
 * member goes into the path, query or headers.
 */
package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.services.robomaker.model.DescribeDeploymentJobRequest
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

/** Builds the POST /describeDeploymentJob request, its JSON body carrying the request members. */
class DescribeDeploymentJobOperationSerializer : HttpSerialize<DescribeDeploymentJobRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DescribeDeploymentJobRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/describeDeploymentJob"
        }
        val payload = serializeDescribeDeploymentJobOperationBody(context, input)
        // The body is always a JSON object: with job null it is {}, and with job "j1" it is
        // {"job":"j1"}.
        builder.body = ByteArrayContent(payload)
        if (builder.body !is HttpBody.Empty) {
            // setMissing adds the header only when the builder has none, leaving an existing
            // Content-Type in place.
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

/** Encodes the request as one JSON object of `job`; null members are left out. */
internal fun serializeDescribeDeploymentJobOperationBody(context: ExecutionContext, input: DescribeDeploymentJobRequest): ByteArray {
    val serializer = JsonSerializer()
    val JOB_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("job"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(JOB_DESCRIPTOR)
    }
    // Fields are written between one object start and end, so the bytes returned below hold a
    // single complete JSON object.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.job?.let { field(JOB_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
