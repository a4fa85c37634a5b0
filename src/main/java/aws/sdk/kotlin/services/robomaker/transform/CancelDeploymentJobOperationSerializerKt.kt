package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.services.robomaker.model.CancelDeploymentJobRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Encodes the request as one JSON object; `job` is its only member.
 */
internal fun serializeCancelDeploymentJobOperationBody(context: ExecutionContext, input: CancelDeploymentJobRequest): ByteArray {
    val serializer = JsonSerializer()
    // The JSON key "job" is the name sent on the wire, so renaming the Kotlin property leaves it
    // unchanged.
    val JOB_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("job"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(JOB_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null job is left out of the object rather than written as null.
        input.job?.let { field(JOB_DESCRIPTOR, it) }
    }

    return serializer.toByteArray()
}
