/*
 * Writes a SourceConfig as a struct through the Serializer the caller passes, declaring three
 * string fields and emitting only those whose property is non-null, so an all-null input yields a
 * struct with no fields.
 */
package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.services.robomaker.model.SourceConfig
import aws.smithy.kotlin.runtime.serde.FieldTrait
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeSourceConfigDocument(serializer: Serializer, input: SourceConfig) {
    val ARCHITECTURE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("architecture"))
    val S3BUCKET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("s3Bucket"))
    val S3KEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("s3Key"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARCHITECTURE_DESCRIPTOR)
        field(S3BUCKET_DESCRIPTOR)
        field(S3KEY_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.s3Bucket?.also { field(S3BUCKET_DESCRIPTOR, it) }
        input.s3Key?.also { field(S3KEY_DESCRIPTOR, it) }
        // The architecture enum is written as its value string, which matches the String kind of
        // its descriptor.
        input.architecture?.also { field(ARCHITECTURE_DESCRIPTOR, it.value) }
    }
}
