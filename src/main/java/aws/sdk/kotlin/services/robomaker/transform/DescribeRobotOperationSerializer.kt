/*
 * Turns a DescribeRobotRequest into an HTTP POST to /describeRobot whose body is a JSON object
 * produced by serializeDescribeRobotOperationBody. The serializer sets the method and path first,
 * then asks the body helper for bytes, wraps them as the request body and adds a JSON content
 * type.
 */
package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.services.robomaker.model.DescribeRobotRequest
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

/** Builds the POST /describeRobot request, its JSON body carrying the request members. */
class DescribeRobotOperationSerializer : HttpSerialize<DescribeRobotRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DescribeRobotRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/describeRobot"
        }
        val payload = serializeDescribeRobotOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // setMissing adds Content-Type only when the header is not already present, so a value set
        // earlier on the builder is kept.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

/**
 * The descriptors are rebuilt on every call, and the object descriptor lists the one field the
 * body can carry.
 */
internal fun serializeDescribeRobotOperationBody(context: ExecutionContext, input: DescribeRobotRequest): ByteArray {
        val serializer = JsonSerializer()
        val ROBOT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("robot"))
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(ROBOT_DESCRIPTOR)
        }
        serializer.serializeStruct(OBJ_DESCRIPTOR) {
            // A null robot writes no member at all, so the body becomes {} rather than
            // {"robot":null}; with robot = "r1" the body is {"robot":"r1"}.
            input.robot?.let { field(ROBOT_DESCRIPTOR, it) }
        }
        return serializer.toByteArray()
    }
