@file:JvmName("DescribeWorldOperationSerializerKt")

package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.services.robomaker.model.DescribeWorldRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Produces a JSON object with at most the single "world" key.
 */
internal fun serializeDescribeWorldOperationBody(context: ExecutionContext, input: DescribeWorldRequest): ByteArray {
    val serializer = JsonSerializer()
    
    val WORLD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("world")) 
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(WORLD_DESCRIPTOR) 
    }
    
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null world omits the key, leaving an object with no fields.
        input.world?.also { field(WORLD_DESCRIPTOR, it) } 
    }

    return serializer.toByteArray()
}
