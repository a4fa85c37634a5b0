/*
 * Reads a JSON object into an S3Object through its builder, taking the bucket, etag and key
 * strings and skipping any other key.
 */
package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.services.robomaker.model.S3Object
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Keys may arrive in any order, and each one assigns its builder property, so a repeated key keeps
 * the last value read.
 */
fun deserializeS3ObjectDocument(deserializer: Deserializer): S3Object {
    val builder = S3Object.Builder()
    val BUCKET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("bucket"))
    val ETAG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("etag"))
    val KEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("key"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(BUCKET_DESCRIPTOR)
        field(ETAG_DESCRIPTOR)
        field(KEY_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                BUCKET_DESCRIPTOR.index -> builder.bucket = deserializeString()
                ETAG_DESCRIPTOR.index -> builder.etag = deserializeString()
                KEY_DESCRIPTOR.index -> builder.key = deserializeString()
                // A null index marks the end of the object. An absent key leaves its property as
                // the builder had it.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
