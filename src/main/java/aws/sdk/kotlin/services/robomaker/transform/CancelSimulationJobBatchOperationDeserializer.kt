package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.services.robomaker.model.CancelSimulationJobBatchResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse

/**
 * Turns the HTTP response into CancelSimulationJobBatchResponse, throwing on any non-success
 * status.
 */
class CancelSimulationJobBatchOperationDeserializer : HttpDeserialize<CancelSimulationJobBatchResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): CancelSimulationJobBatchResponse {
        if (!response.status.isSuccess()) {
            // This call returns Nothing, so an error status never reaches the builder below.
            throwCancelSimulationJobBatchError(context, response)
        }

        // A successful response carries no fields here, so the body is not read.
        val builder = CancelSimulationJobBatchResponse.Builder()
        return builder.build()
    }
}
