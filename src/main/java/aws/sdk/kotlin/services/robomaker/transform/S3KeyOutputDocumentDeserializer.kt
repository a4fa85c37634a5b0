/*
 * Reads a JSON object with etag and s3Key string fields into an S3KeyOutput, using field
 * descriptors to map each key to a builder property and building the result once the object ends.
 */
package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.services.robomaker.model.S3KeyOutput
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeS3KeyOutputDocument(deserializer: Deserializer): S3KeyOutput {
    val builder = S3KeyOutput.Builder()
    val ETAG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("etag"))
    val S3KEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("s3Key"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ETAG_DESCRIPTOR)
        field(S3KEY_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // Both fields are kept as plain strings with no conversion. A null index ends the
            // loop, and unknown keys are skipped with skipValue.
            when (findNextFieldIndex()) {
                ETAG_DESCRIPTOR.index -> builder.etag = deserializeString()
                S3KEY_DESCRIPTOR.index -> builder.s3Key = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}
