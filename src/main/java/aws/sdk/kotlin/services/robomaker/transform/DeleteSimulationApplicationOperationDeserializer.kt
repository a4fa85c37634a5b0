package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.services.robomaker.model.DeleteSimulationApplicationResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class DeleteSimulationApplicationOperationDeserializer : HttpDeserialize<DeleteSimulationApplicationResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DeleteSimulationApplicationResponse {
        // A non-success status always throws here, since the error helper returns Nothing.
        if (!response.status.isSuccess()) throwDeleteSimulationApplicationError(context, response)

        // The success body is never read; the response carries no fields.
        val builder = DeleteSimulationApplicationResponse.Builder()
        return builder.build()
    }
}
