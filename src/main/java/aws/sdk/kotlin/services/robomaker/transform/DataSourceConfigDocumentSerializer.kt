/*
 * Writes a DataSourceConfig as one nested JSON object into a serializer supplied by the caller, so
 * it can be embedded as a field or list element of an enclosing structure. The descriptors are
 * rebuilt on each call and registered before any member is written.
 */
package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.services.robomaker.model.DataSourceConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes a DataSourceConfig as a JSON object, leaving out null members.
 */
fun serializeDataSourceConfigDocument(serializer: Serializer, input: DataSourceConfig) {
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
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.destination?.let { field(DESTINATION_DESCRIPTOR, it) }
        input.name?.let { field(NAME_DESCRIPTOR, it) }
        input.s3Bucket?.let { field(S3BUCKET_DESCRIPTOR, it) }
        // A null list leaves out the s3Keys key, but an empty list is still written as [].
        if (input.s3Keys != null) {
            listField(S3KEYS_DESCRIPTOR) {
                // The keys are written as plain strings in list order.
                for (el0 in input.s3Keys) {
                    serializeString(el0)
                }
            }
        }
        // The enum goes out as its value string.
        input.type?.let { field(TYPE_DESCRIPTOR, it.value) }
    }
}
