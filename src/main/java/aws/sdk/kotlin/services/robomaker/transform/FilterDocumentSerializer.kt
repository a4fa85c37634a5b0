/*
 * Writes a Filter as a JSON object with an optional "name" string and an optional "values" string
 * array, building the field descriptors on every call and passing them to serializeStruct.
 */
package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.services.robomaker.model.Filter
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeFilterDocument(serializer: Serializer, input: Filter) {
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val VALUES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("values"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NAME_DESCRIPTOR)
        field(VALUES_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null name or null values list is left out of the object entirely rather than written
        // as JSON null, while an empty values list still produces an empty array.
        input.name?.let { field(NAME_DESCRIPTOR, it) }
        if (input.values != null) {
            listField(VALUES_DESCRIPTOR) {
                for (item0 in input.values) {
                    serializeString(item0)
                }
            }
        }
    }
}
