/*
 * Writes a SimulationSoftwareSuite as a JSON object with name and version keys by opening the
 * struct, writing each non-null property, then closing it, so null properties are left out
 * entirely.
 */
package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.services.robomaker.model.SimulationSoftwareSuite
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun serializeSimulationSoftwareSuiteDocument(serializer: Serializer, input: SimulationSoftwareSuite) {
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val VERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("version"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NAME_DESCRIPTOR)
        field(VERSION_DESCRIPTOR)
    }
    serializer.beginStruct(OBJ_DESCRIPTOR)
        .apply {
            // name is an enum, so its value string is written, the same text the deserializer
            // turns back into the enum through fromValue.
            input.name?.apply { field(NAME_DESCRIPTOR, this.value) }
            input.version?.let { field(VERSION_DESCRIPTOR, it) }
        }
    .endStruct()
}
