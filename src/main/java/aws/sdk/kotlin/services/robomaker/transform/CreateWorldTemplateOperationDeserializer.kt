package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.services.robomaker.model.CreateWorldTemplateResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

/** Reads the CreateWorldTemplate response; an error status throws the mapped exception instead. */
class CreateWorldTemplateOperationDeserializer : HttpDeserialize<CreateWorldTemplateResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): CreateWorldTemplateResponse {
        if (!response.status.isSuccess()) throwCreateWorldTemplateError(context, response)
        val builder = CreateWorldTemplateResponse.Builder()
        response.body.readAll()?.let { deserializeCreateWorldTemplateOperationBody(builder, it) }
        return builder.build()
    }
}
