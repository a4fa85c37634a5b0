/*
 * Turns the HTTP response of the batch simulation-job describe call into either a response object
 * or a thrown exception. `deserialize` checks the status first. A failing status goes to
 * `throwBatchDescribeSimulationJobError`, which reads the body, parses the restJson1 error code
 * and throws a matching exception. A successful status reads the whole body and hands it to
 * `deserializeBatchDescribeSimulationJobOperationBody`, which fills a shared builder field by
 * field before `build` is called.
 */
package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.robomaker.model.BatchDescribeSimulationJobResponse
import aws.sdk.kotlin.services.robomaker.model.RoboMakerException
import aws.sdk.kotlin.services.robomaker.model.SimulationJob
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class BatchDescribeSimulationJobOperationDeserializer : HttpDeserialize<BatchDescribeSimulationJobResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): BatchDescribeSimulationJobResponse {
        // The error function returns `Nothing`, so on a failing status control never reaches the
        // builder code below.
        if (!response.status.isSuccess()) { throwBatchDescribeSimulationJobError(context, response) }

        val builder = BatchDescribeSimulationJobResponse.Builder()

        val payload = response.body.readAll()
        // With no body, the builder is built with `jobs` and `unprocessedJobs` left unset.
        if (payload != null) {
            deserializeBatchDescribeSimulationJobOperationBody(builder, payload)
        }
        return builder.build()
    }
}

internal suspend fun throwBatchDescribeSimulationJobError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // The body stream is consumed by `readAll` above, so the wrapped response carries those bytes
    // on to the exception deserializers and the metadata call.
    val wrappedResponse = response.withPayload(payload)

    // If the error body itself cannot be parsed, a generic `RoboMakerException` is thrown with the
    // parse failure as its cause and no error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        val e = RoboMakerException("Failed to parse response as 'restJson1' error", ex)
        e.setAseErrorMetadata(wrappedResponse, null)
        throw e
    }

    // Four known codes each get their own deserializer; any other code, including a missing one,
    // becomes a generic exception carrying only the parsed message.
    val e = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedResponse)
        "InvalidParameterException" -> InvalidParameterExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> RoboMakerException(errorDetails.message)
    }

    // Metadata is attached in every branch, so callers can read the parsed error details even from
    // the generic fallback.
    e.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw e
}

internal fun deserializeBatchDescribeSimulationJobOperationBody(builder: BatchDescribeSimulationJobResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    // Descriptors are built on every call; `findNextFieldIndex` reports the index each one
    // received when it was registered in `OBJ_DESCRIPTOR`.
    val JOBS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("jobs"))
    val UNPROCESSEDJOBS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("unprocessedJobs"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(JOBS_DESCRIPTOR)
        field(UNPROCESSEDJOBS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Reads keys until `findNextFieldIndex` returns null at the end of the object; unknown
        // keys are passed over by `skipValue`.
        loop@while (true) {
            when(findNextFieldIndex()) {
                JOBS_DESCRIPTOR.index -> {
                    val col0 = mutableListOf<SimulationJob>()
                    deserializer.deserializeList(JOBS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // Null list elements are consumed and dropped, so `[job, null, job]`
                            // yields a list of two jobs.
                            if (nextHasValue()) {
                                val el0 = deserializeSimulationJobDocument(deserializer)
                                col0.add(el0)
                            } else {
                                deserializeNull()
                            }
                        }
                    }
                    // Assignment replaces any earlier value, so if the key appears twice the last
                    // list wins.
                    builder.jobs = col0
                }
                UNPROCESSEDJOBS_DESCRIPTOR.index -> {
                    val col0 = mutableListOf<String>()
                    deserializer.deserializeList(UNPROCESSEDJOBS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            if (nextHasValue()) {
                                val el0 = deserializeString()
                                col0.add(el0)
                            } else {
                                deserializeNull()
                            }
                        }
                    }
                    builder.unprocessedJobs = col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
