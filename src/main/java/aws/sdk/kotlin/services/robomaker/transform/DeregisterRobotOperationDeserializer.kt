/*
 * Turns a DeregisterRobot HTTP response into a DeregisterRobotResponse or a thrown exception.
 * deserialize sends any non-success status to the error function, which never returns. Otherwise
 * it reads the body and lets the body function fill fleet and robot on a builder. The error
 * function parses the error code once and picks a typed exception by that code, with a generic
 * RoboMakerException as the fallback.
 */
package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.robomaker.model.DeregisterRobotResponse
import aws.sdk.kotlin.services.robomaker.model.RoboMakerException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/** Reads the DeregisterRobot response; an error status throws the mapped exception instead. */
class DeregisterRobotOperationDeserializer : HttpDeserialize<DeregisterRobotResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DeregisterRobotResponse {
        // No response is built for a failed status, because the error function throws in every
        // path.
        if (!response.status.isSuccess()) throwDeregisterRobotError(context, response)
        val builder = DeregisterRobotResponse.Builder()
        // A null body leaves both fleet and robot unset.
        response.body.readAll()?.let { deserializeDeregisterRobotOperationBody(builder, it) }
        return builder.build()
    }
}

/** Throws the exception that the error response names, else a RoboMakerException with its message. */
internal suspend fun throwDeregisterRobotError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The body is read once; the wrapped response hands the same bytes to each reader below.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        // Any exception from parsing, such as one caused by a malformed payload, is caught and
        // rethrown below as a RoboMakerException.
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        throw RoboMakerException("Failed to parse response as 'restJson1' error", ex).also { it.setAseErrorMetadata(wrappedResponse, null) }
    }
    // Each typed deserializer reads from the wrapped response; a code outside these four falls
    // back to a RoboMakerException that holds only the message.
    val exception = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedResponse)
        "InvalidParameterException" -> InvalidParameterExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> RoboMakerException(errorDetails.message)
    }
    // Typed and generic exceptions both get the same response and error details attached before
    // they are thrown.
    exception.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw exception
}

/** Reads the JSON body into the builder; members absent from it stay unset. */
internal fun deserializeDeregisterRobotOperationBody(builder: DeregisterRobotResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val FLEET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("fleet"))
    val ROBOT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("robot"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FLEET_DESCRIPTOR)
        field(ROBOT_DESCRIPTOR)
    }
    // Example: {"fleet":"f","extra":1} sets fleet to f, skips extra and leaves robot unset.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Unknown fields are skipped; a null index means the object has ended.
            when (findNextFieldIndex()) {
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                FLEET_DESCRIPTOR.index -> builder.fleet = deserializeString()
                ROBOT_DESCRIPTOR.index -> builder.robot = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
