/*
 * Writes a PortForwardingConfig as a JSON object whose only key, portMappings, is a list built
 * element by element by serializePortMappingDocument.
 */
package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.services.robomaker.model.PortForwardingConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializePortForwardingConfigDocument(serializer: Serializer, input: PortForwardingConfig) {
    val PORTMAPPINGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("portMappings"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(PORTMAPPINGS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // When portMappings is null the key is left out entirely, so the object is written empty
        // rather than with a null or empty list.
        if (input.portMappings != null) {
            listField(PORTMAPPINGS_DESCRIPTOR) {
                for (el0 in input.portMappings) {
                    // Each element is wrapped as a serializable that calls
                    // serializePortMappingDocument, so every mapping becomes a nested object in
                    // list order.
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializePortMappingDocument))
                }
            }
        }
    }
}
