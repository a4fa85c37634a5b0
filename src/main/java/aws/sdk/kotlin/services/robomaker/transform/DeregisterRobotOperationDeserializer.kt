package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.services.robomaker.model.DeregisterRobotResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

/** Reads the DeregisterRobot response; an error status throws the mapped exception instead. */
class DeregisterRobotOperationDeserializer : HttpDeserialize<DeregisterRobotResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DeregisterRobotResponse {
        if (!response.status.isSuccess()) throwDeregisterRobotError(context, response)
        val builder = DeregisterRobotResponse.Builder()
        response.body.readAll()?.let { deserializeDeregisterRobotOperationBody(builder, it) }
        return builder.build()
    }
}
