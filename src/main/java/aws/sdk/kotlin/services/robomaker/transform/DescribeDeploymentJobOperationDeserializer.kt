package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.services.robomaker.model.DescribeDeploymentJobResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

/** Reads the DescribeDeploymentJob response; an error status throws the mapped exception instead. */
class DescribeDeploymentJobOperationDeserializer : HttpDeserialize<DescribeDeploymentJobResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DescribeDeploymentJobResponse {
        if (!response.status.isSuccess()) throwDescribeDeploymentJobError(context, response)
        val builder = DescribeDeploymentJobResponse.Builder()
        response.body.readAll()?.let { deserializeDescribeDeploymentJobOperationBody(builder, it) }
        return builder.build()
    }
}
