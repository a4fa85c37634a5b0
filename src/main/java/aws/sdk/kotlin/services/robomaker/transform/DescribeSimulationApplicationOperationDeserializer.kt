package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.services.robomaker.model.DescribeSimulationApplicationResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class DescribeSimulationApplicationOperationDeserializer : HttpDeserialize<DescribeSimulationApplicationResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DescribeSimulationApplicationResponse {
        // Error statuses throw here, so the body parsing below only sees successful responses.
        if (!response.status.isSuccess()) throwDescribeSimulationApplicationError(context, response)

        val builder = DescribeSimulationApplicationResponse.Builder()
        // With no readable body the builder is left untouched, so the response builds with its
        // fields unset.
        response.body.readAll()?.let { deserializeDescribeSimulationApplicationOperationBody(builder, it) }
        return builder.build()
    }
}
