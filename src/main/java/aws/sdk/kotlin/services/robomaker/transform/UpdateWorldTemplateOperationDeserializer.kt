package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.services.robomaker.model.UpdateWorldTemplateResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class UpdateWorldTemplateOperationDeserializer : HttpDeserialize<UpdateWorldTemplateResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): UpdateWorldTemplateResponse {
        // throwUpdateWorldTemplateError returns Nothing, so a non-success status never reaches the
        // builder below.
        if (!response.status.isSuccess()) throwUpdateWorldTemplateError(context, response)
        val builder = UpdateWorldTemplateResponse.Builder()

        // A null body is not an error: the response is still built, with every field left unset.
        response.body.readAll()?.let { deserializeUpdateWorldTemplateOperationBody(builder, it) }
        return builder.build()
    }
}
