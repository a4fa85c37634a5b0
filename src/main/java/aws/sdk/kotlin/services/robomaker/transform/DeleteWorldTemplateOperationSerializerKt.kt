package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.services.robomaker.model.DeleteWorldTemplateRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeDeleteWorldTemplateOperationBody(context: ExecutionContext, input: DeleteWorldTemplateRequest): ByteArray {
    val serializer = JsonSerializer()
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null template is left out rather than written as null, so the object may have no
        // fields.
        input.template?.let { field(TEMPLATE_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}

/**
 * The JSON key name must match the service's member name exactly.
 */
private val TEMPLATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("template"))

private val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
    field(TEMPLATE_DESCRIPTOR)
}
