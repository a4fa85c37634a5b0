/*
 * Writes a RobotSoftwareSuite as a JSON object with name and version keys, the inverse of
 * deserializeRobotSoftwareSuiteDocument.
 */
package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.services.robomaker.model.RobotSoftwareSuite
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun serializeRobotSoftwareSuiteDocument(serializer: Serializer, input: RobotSoftwareSuite) {
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val VERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("version"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NAME_DESCRIPTOR)
        field(VERSION_DESCRIPTOR)
    }
    serializer.beginStruct(OBJ_DESCRIPTOR)
        .apply {
        // Null properties are left out entirely rather than written as null. For set ones the
        // enum's value string is written, which is the form the deserializer passes to fromValue.
        input.name?.let { field(NAME_DESCRIPTOR, it.value) }
        input.version?.let { field(VERSION_DESCRIPTOR, it.value) }
    }
        .endStruct()
}
