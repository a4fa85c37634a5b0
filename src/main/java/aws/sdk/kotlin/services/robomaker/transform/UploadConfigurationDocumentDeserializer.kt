/*
 * Reads one JSON object into an UploadConfiguration: string descriptors keyed "name", "path" and
 * "uploadBehavior" are registered on an object descriptor, the struct is walked field by field,
 * each recognised value goes onto a builder, and the builder is built once the object ends.
 */
package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.services.robomaker.model.UploadBehavior
import aws.sdk.kotlin.services.robomaker.model.UploadConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeUploadConfigurationDocument(deserializer: Deserializer): UploadConfiguration {
    val builder = UploadConfiguration.Builder()

    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val PATH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("path"))
    val UPLOADBEHAVIOR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("uploadBehavior"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NAME_DESCRIPTOR)
        field(PATH_DESCRIPTOR)
        field(UPLOADBEHAVIOR_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // findNextFieldIndex gives the matching descriptor's index, or null when no fields
            // remain, which ends the loop; values under any other key are skipped so reading stays
            // aligned with the next key.
            when (findNextFieldIndex()) {
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                PATH_DESCRIPTOR.index -> builder.path = deserializeString()
                // The raw string is turned into the UploadBehavior type through fromValue.
                UPLOADBEHAVIOR_DESCRIPTOR.index -> builder.uploadBehavior = deserializeString().let { UploadBehavior.fromValue(it) }
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}
