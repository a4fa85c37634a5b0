/*
 * Reads one JSON object into a SimulationJobSummary by making a descriptor for each of its eight
 * keys, registering them in an object descriptor, and walking the object's fields in whatever
 * order they appear. Each recognised field is decoded and stored on a builder: enum-valued strings
 * go through the model's fromValue converters, the timestamp is parsed from its string form, and
 * the three name lists are collected element by element. Unknown keys are skipped, and the builder
 * is turned into the summary only after the field loop reaches the end of the object.
 */
package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.services.robomaker.model.ComputeType
import aws.sdk.kotlin.services.robomaker.model.SimulationJobStatus
import aws.sdk.kotlin.services.robomaker.model.SimulationJobSummary
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

internal fun deserializeSimulationJobSummaryDocument(deserializer: Deserializer): SimulationJobSummary {
    // For any key absent from the object, the matching builder property is never assigned, so it
    // keeps the builder's default.
    val builder = SimulationJobSummary.Builder()
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val COMPUTETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("computeType"))
    val DATASOURCENAMES_DESCRIPTOR =
        SdkFieldDescriptor(SerialKind.List, JsonSerialName("dataSourceNames"))
    val LASTUPDATEDAT_DESCRIPTOR =
        SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastUpdatedAt"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val ROBOTAPPLICATIONNAMES_DESCRIPTOR =
        SdkFieldDescriptor(SerialKind.List, JsonSerialName("robotApplicationNames"))
    val SIMULATIONAPPLICATIONNAMES_DESCRIPTOR =
        SdkFieldDescriptor(SerialKind.List, JsonSerialName("simulationApplicationNames"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("status"))
    // The index each when branch below compares against belongs to a descriptor registered here,
    // so every descriptor that has a branch must also be added to OBJ_DESCRIPTOR.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(COMPUTETYPE_DESCRIPTOR)
        field(DATASOURCENAMES_DESCRIPTOR)
        field(LASTUPDATEDAT_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(ROBOTAPPLICATIONNAMES_DESCRIPTOR)
        field(SIMULATIONAPPLICATIONNAMES_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // findNextFieldIndex gives the index of the next key's descriptor, null once the
            // object is exhausted, or some other value for an unregistered key, which reaches
            // skipValue so extra keys do not stop the parse.
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                COMPUTETYPE_DESCRIPTOR.index -> builder.computeType = deserializeString().let { ComputeType.fromValue(it) }
                DATASOURCENAMES_DESCRIPTOR.index -> builder.dataSourceNames =
                    deserializer.deserializeList(DATASOURCENAMES_DESCRIPTOR) {
                        val col0 = mutableListOf<String>()
                        while(hasNextElement()) {
                            // A null entry is still consumed with deserializeNull so the reader
                            // moves past it, then dropped below; for example ["a", null, "b"]
                            // becomes a two-element list of "a" and "b".
                            val el0 = if (nextHasValue()) {
                                deserializeString()
                            } else { deserializeNull(); null }
                            if (el0 != null) { col0.add(el0) }
                        }
                        col0
                    }
                // lastUpdatedAt is read as a string and converted by Instant.fromEpochSeconds, so
                // its text must hold epoch seconds.
                LASTUPDATEDAT_DESCRIPTOR.index -> builder.lastUpdatedAt = deserializeString().let { Instant.fromEpochSeconds(it) }
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                // Same element loop as dataSourceNames: nulls are dropped and an empty array gives
                // an empty list.
                ROBOTAPPLICATIONNAMES_DESCRIPTOR.index -> builder.robotApplicationNames =
                    deserializer.deserializeList(ROBOTAPPLICATIONNAMES_DESCRIPTOR) {
                        val col0 = mutableListOf<String>()
                        while(hasNextElement()) {
                            val el0 = if (nextHasValue()) {
                                deserializeString()
                            } else { deserializeNull(); null }
                            if (el0 != null) { col0.add(el0) }
                        }
                        col0
                    }
                SIMULATIONAPPLICATIONNAMES_DESCRIPTOR.index -> builder.simulationApplicationNames =
                    deserializer.deserializeList(SIMULATIONAPPLICATIONNAMES_DESCRIPTOR) {
                        val col0 = mutableListOf<String>()
                        while(hasNextElement()) {
                            val el0 = if (nextHasValue()) {
                                deserializeString()
                            } else { deserializeNull(); null }
                            if (el0 != null) { col0.add(el0) }
                        }
                        col0
                    }
                STATUS_DESCRIPTOR.index -> builder.status = deserializeString().let { SimulationJobStatus.fromValue(it) }
                // Breaking here lets deserializeStruct finish the object before build runs.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}
