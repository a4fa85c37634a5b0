/*
 * Reads one DataSource JSON object from a shared deserializer positioned at it and returns the
 * built DataSource. A loop asks for the next known field index and fills the builder. Each s3Keys
 * entry is handed to the S3KeyOutput document reader on the same deserializer, and the type string
 * is mapped to a DataSourceType. Keys not registered in the object descriptor are skipped, and
 * keys that never appear stay unset.
 */
package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.services.robomaker.model.DataSource
import aws.sdk.kotlin.services.robomaker.model.DataSourceType
import aws.sdk.kotlin.services.robomaker.model.S3KeyOutput
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeDataSourceDocument(deserializer: Deserializer): DataSource {
    val builder = DataSource.Builder()
    val DESTINATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("destination"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val S3BUCKET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("s3Bucket"))
    val S3KEYS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("s3Keys"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("type"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DESTINATION_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(S3BUCKET_DESCRIPTOR)
        field(S3KEYS_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                DESTINATION_DESCRIPTOR.index -> builder.destination = deserializeString()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                S3BUCKET_DESCRIPTOR.index -> builder.s3Bucket = deserializeString()
                // A present s3Keys array replaces the builder value; an empty array gives an empty
                // list, not null.
                S3KEYS_DESCRIPTOR.index -> builder.s3Keys = deserializer.deserializeList(S3KEYS_DESCRIPTOR) {
                    val col0 = mutableListOf<S3KeyOutput>()
                    while (hasNextElement()) {
                        // null elements are consumed but not kept
                        val el0 = if (nextHasValue()) { deserializeS3KeyOutputDocument(deserializer) } else { deserializeNull(); continue }
                        col0.add(el0)
                    }
                    col0
                }
                // The string is mapped through DataSourceType.fromValue rather than matched to a
                // Kotlin name.
                TYPE_DESCRIPTOR.index -> builder.type = DataSourceType.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
