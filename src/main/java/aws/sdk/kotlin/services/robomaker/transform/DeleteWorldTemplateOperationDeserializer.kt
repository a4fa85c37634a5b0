package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.services.robomaker.model.DeleteWorldTemplateResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class DeleteWorldTemplateOperationDeserializer : HttpDeserialize<DeleteWorldTemplateResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DeleteWorldTemplateResponse {
        // Error statuses always throw through the operation's error helper, which returns Nothing.
        if (!response.status.isSuccess()) throwDeleteWorldTemplateError(context, response)

        // Success responses carry no fields; the body is ignored.
        val builder = DeleteWorldTemplateResponse.Builder()
        return builder.build()
    }
}
