package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.services.robomaker.model.UpdateSimulationApplicationResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

/** Reads the UpdateSimulationApplication response; an error status throws the mapped exception instead. */
class UpdateSimulationApplicationOperationDeserializer : HttpDeserialize<UpdateSimulationApplicationResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): UpdateSimulationApplicationResponse {
        if (!response.status.isSuccess()) throwUpdateSimulationApplicationError(context, response)
        val builder = UpdateSimulationApplicationResponse.Builder()
        response.body.readAll()?.let { deserializeUpdateSimulationApplicationOperationBody(builder, it) }
        return builder.build()
    }
}
