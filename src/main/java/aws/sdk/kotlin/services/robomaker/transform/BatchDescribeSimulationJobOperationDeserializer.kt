package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.services.robomaker.model.BatchDescribeSimulationJobResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class BatchDescribeSimulationJobOperationDeserializer : HttpDeserialize<BatchDescribeSimulationJobResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): BatchDescribeSimulationJobResponse {
        // Non-2xx statuses never reach body parsing, because this call always throws.
        if (!response.status.isSuccess()) { throwBatchDescribeSimulationJobError(context, response) }

        val builder = BatchDescribeSimulationJobResponse.Builder()

        // A null body leaves every field unset rather than failing.
        val payload = response.body.readAll()
        if (payload != null) {
            deserializeBatchDescribeSimulationJobOperationBody(builder, payload)
        }
        return builder.build()
    }
}
