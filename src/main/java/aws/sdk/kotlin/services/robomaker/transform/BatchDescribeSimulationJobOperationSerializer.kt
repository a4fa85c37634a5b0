/*
 * Builds the HTTP request for the batch simulation-job describe call as a POST to a fixed path.
 * Its JSON body holds only the `jobs` list. `serialize` sets the method and path, then calls the
 * body function, which writes through the file-level descriptors.
 */
package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.services.robomaker.model.BatchDescribeSimulationJobRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

class BatchDescribeSimulationJobOperationSerializer : HttpSerialize<BatchDescribeSimulationJobRequest> {
    override suspend fun serialize(context: ExecutionContext, input: BatchDescribeSimulationJobRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST

        builder.url {
            path = "/batchDescribeSimulationJob"
        }

        val payload = serializeBatchDescribeSimulationJobOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // `setMissing` leaves any Content-Type already set on the builder untouched.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/json")

        return builder
    }
}

internal fun serializeBatchDescribeSimulationJobOperationBody(context: ExecutionContext, input: BatchDescribeSimulationJobRequest): ByteArray {
    val serializer = JsonSerializer()
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null `jobs` omits the key, so the body is `{}`; an empty list still writes `"jobs":
        // []`.
        if (input.jobs != null) {
            listField(JOBS_DESCRIPTOR) {
                for (el0 in input.jobs) {
                    serializeString(el0)
                }
            }
        }
    }
    return serializer.toByteArray()
}

/**
 * These file-private descriptors are shared by every serialization and are separate from the
 * same-named locals in the deserializer.
 */
private val JOBS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("jobs"))
private val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
    field(JOBS_DESCRIPTOR)
}
