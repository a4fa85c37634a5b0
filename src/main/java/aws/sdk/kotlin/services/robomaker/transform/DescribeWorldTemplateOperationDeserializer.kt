package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.services.robomaker.model.DescribeWorldTemplateResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

public class DescribeWorldTemplateOperationDeserializer : HttpDeserialize<DescribeWorldTemplateResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DescribeWorldTemplateResponse {
        // The error path always throws, so a non-success status never reaches the builder.
        if (!response.status.isSuccess()) throwDescribeWorldTemplateError(context, response)

        val builder = DescribeWorldTemplateResponse.Builder()

        // When readAll yields no bytes, every field stays unset rather than failing.
        response.body.readAll()?.let { bytes ->
            deserializeDescribeWorldTemplateOperationBody(builder, bytes)
        }

        return builder.build()
    }
}
