package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.services.robomaker.model.GetWorldTemplateBodyResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class GetWorldTemplateBodyOperationDeserializer : HttpDeserialize<GetWorldTemplateBodyResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetWorldTemplateBodyResponse {
        // An unsuccessful status goes to the error handler before any body is read.
        if (!response.status.isSuccess()) {
            throwGetWorldTemplateBodyError(context, response)
        }
        val builder = GetWorldTemplateBodyResponse.Builder()

        // With no body, nothing is parsed and the response is built with unset fields.
        response.body.readAll()?.let {
            deserializeGetWorldTemplateBodyOperationBody(builder, it)
        }
        return builder.build()
    }
}
