/*
 * Turns a DeregisterRobotRequest into a POST request to a fixed path, with a body that is a JSON
 * object of its two members. serialize sets the method and path, gets the bytes from the body
 * function and marks them as JSON. The body function builds its descriptors and serializer fresh
 * on each call, so nothing is shared between requests.
 */
package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.services.robomaker.model.DeregisterRobotRequest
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

/** Builds the POST /deregisterRobot request, its JSON body carrying the request members. */
class DeregisterRobotOperationSerializer : HttpSerialize<DeregisterRobotRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DeregisterRobotRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/deregisterRobot"
        }
        val payload = serializeDeregisterRobotOperationBody(context, input)
        // The body is set whatever the members hold, so a request with both members null still
        // sends a JSON object.
        builder.body = ByteArrayContent(payload)
        if (builder.body !is HttpBody.Empty) {
            // setMissing leaves any Content-Type already present in place; this new builder has
            // none, so the JSON type is set.
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

/** Encodes the request as one JSON object of `fleet`, `robot`; null members are left out. */
internal fun serializeDeregisterRobotOperationBody(context: ExecutionContext, input: DeregisterRobotRequest): ByteArray {
    val serializer = JsonSerializer()
    val FLEET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("fleet"))
    val ROBOT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("robot"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FLEET_DESCRIPTOR)
        field(ROBOT_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.fleet?.let { field(FLEET_DESCRIPTOR, it) }
        input.robot?.let { field(ROBOT_DESCRIPTOR, it) }
    }
    // toByteArray runs after the struct block returns, by which point the closing brace has been
    // written.
    return serializer.toByteArray()
}
