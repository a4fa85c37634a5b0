/*
 * Decodes a JSON object with name and version keys into a SimulationSoftwareSuite, the reverse of
 * the matching serializer: both keys are registered in an object descriptor, fields are read in
 * any order into a builder, and the builder is built once the object ends.
 */
package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.services.robomaker.model.SimulationSoftwareSuite
import aws.sdk.kotlin.services.robomaker.model.SimulationSoftwareSuiteType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeSimulationSoftwareSuiteDocument(deserializer: Deserializer): SimulationSoftwareSuite {
    val builder = SimulationSoftwareSuite.Builder()
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val VERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("version"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NAME_DESCRIPTOR)
        field(VERSION_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // name arrives as text and is converted to SimulationSoftwareSuiteType through
                // fromValue, while version stays a plain string.
                NAME_DESCRIPTOR.index -> builder.name = deserializeString().let { SimulationSoftwareSuiteType.fromValue(it) }
                VERSION_DESCRIPTOR.index -> builder.version = deserializeString()
                // null means no keys remain; any other unmatched key is skipped.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}
