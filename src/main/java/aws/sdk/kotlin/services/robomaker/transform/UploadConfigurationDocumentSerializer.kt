/*
 * Writes an UploadConfiguration as a JSON object using the same three descriptor names as the
 * deserializer, emitting each property only when it is set.
 */
package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.services.robomaker.model.UploadConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeUploadConfigurationDocument(serializer: Serializer, input: UploadConfiguration) {
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val PATH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("path"))
    val UPLOADBEHAVIOR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("uploadBehavior"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NAME_DESCRIPTOR)
        field(PATH_DESCRIPTOR)
        field(UPLOADBEHAVIOR_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null properties are left out entirely, so the object carries no key for them rather than
        // a JSON null.
        input.name?.let { field(NAME_DESCRIPTOR, it) }

        input.path?.let { field(PATH_DESCRIPTOR, it) }

        // The enum is written as its value string, the form the deserializer passes back through
        // fromValue.
        input.uploadBehavior?.let { field(UPLOADBEHAVIOR_DESCRIPTOR, it.value) }
    }
}
