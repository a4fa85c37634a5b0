package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.services.robomaker.model.StartSimulationJobBatchResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class StartSimulationJobBatchOperationDeserializer : HttpDeserialize<StartSimulationJobBatchResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): StartSimulationJobBatchResponse {
        // Responses outside the success range go to the error handler before any body parsing.
        if (!response.status.isSuccess()) throwStartSimulationJobBatchError(context, response)

        val builder = StartSimulationJobBatchResponse.Builder()
        // With a null body nothing is parsed, and build() returns a response holding only builder
        // defaults.
        response.body.readAll()?.let { deserializeStartSimulationJobBatchOperationBody(builder, it) }
        return builder.build()
    }
}
