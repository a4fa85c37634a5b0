package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.services.robomaker.model.DescribeRobotResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

/** Reads the DescribeRobot response; an error status throws the mapped exception instead. */
class DescribeRobotOperationDeserializer : HttpDeserialize<DescribeRobotResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DescribeRobotResponse {
        if (!response.status.isSuccess()) throwDescribeRobotError(context, response)
        val builder = DescribeRobotResponse.Builder()
        response.body.readAll()?.let { deserializeDescribeRobotOperationBody(builder, it) }
        return builder.build()
    }
}
