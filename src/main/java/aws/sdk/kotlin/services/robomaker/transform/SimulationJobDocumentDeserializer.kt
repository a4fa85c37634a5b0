/*
 * Reads one simulation job JSON object from the given Deserializer into a SimulationJob.Builder
 * and returns the built job. Each field descriptor pairs a JSON key with its serial kind, and all
 * of them are registered in OBJ_DESCRIPTOR so the struct reader can report which known key comes
 * next. A `when` on that index routes each value to a builder property. Scalars are read directly,
 * nested objects go to their own deserialize*Document functions, and lists and maps are assembled
 * in place. Keys that never appear leave their builder property untouched.
 */
package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.services.robomaker.model.DataSource
import aws.sdk.kotlin.services.robomaker.model.FailureBehavior
import aws.sdk.kotlin.services.robomaker.model.RobotApplicationConfig
import aws.sdk.kotlin.services.robomaker.model.SimulationApplicationConfig
import aws.sdk.kotlin.services.robomaker.model.SimulationJob
import aws.sdk.kotlin.services.robomaker.model.SimulationJobErrorCode
import aws.sdk.kotlin.services.robomaker.model.SimulationJobStatus
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

internal fun deserializeSimulationJobDocument(deserializer: Deserializer): SimulationJob {
    val builder = SimulationJob.Builder()
    
    // A new field needs three matching pieces: a descriptor here, a field() entry in
    // OBJ_DESCRIPTOR, and an arm in the `when` below that reads its value.
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val CLIENTREQUESTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientRequestToken"))
    val COMPUTE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("compute"))
    val DATASOURCES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("dataSources"))
    val FAILUREBEHAVIOR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("failureBehavior"))
    val FAILURECODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("failureCode"))
    val FAILUREREASON_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("failureReason"))
    val IAMROLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("iamRole"))
    // Both timestamp fields are declared with the Timestamp kind, but they are read as strings and
    // converted by Instant.fromEpochSeconds, so the JSON is expected to carry epoch seconds.
    val LASTSTARTEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastStartedAt"))
    val LASTUPDATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastUpdatedAt"))
    val LOGGINGCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("loggingConfig"))
    val MAXJOBDURATIONINSECONDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("maxJobDurationInSeconds"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val NETWORKINTERFACE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("networkInterface"))
    val OUTPUTLOCATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("outputLocation"))
    val ROBOTAPPLICATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("robotApplications"))
    val SIMULATIONAPPLICATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("simulationApplications"))
    val SIMULATIONTIMEMILLIS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("simulationTimeMillis"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("status"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    val VPCCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("vpcConfig"))
    
    // The struct reader uses this descriptor to match incoming JSON keys against the registered
    // fields.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(CLIENTREQUESTTOKEN_DESCRIPTOR)
        field(COMPUTE_DESCRIPTOR)
        field(DATASOURCES_DESCRIPTOR)
        field(FAILUREBEHAVIOR_DESCRIPTOR)
        field(FAILURECODE_DESCRIPTOR)
        field(FAILUREREASON_DESCRIPTOR)
        field(IAMROLE_DESCRIPTOR)
        field(LASTSTARTEDAT_DESCRIPTOR)
        field(LASTUPDATEDAT_DESCRIPTOR)
        field(LOGGINGCONFIG_DESCRIPTOR)
        field(MAXJOBDURATIONINSECONDS_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(NETWORKINTERFACE_DESCRIPTOR)
        field(OUTPUTLOCATION_DESCRIPTOR)
        field(ROBOTAPPLICATIONS_DESCRIPTOR)
        field(SIMULATIONAPPLICATIONS_DESCRIPTOR)
        field(SIMULATIONTIMEMILLIS_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
        field(VPCCONFIG_DESCRIPTOR)
    }

    // Inside this block, findNextFieldIndex gives the index of the next recognised key and null
    // once the object ends. Each arm must consume exactly one value so the reader stays aligned
    // with the next key.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when(findNextFieldIndex()) {
                // These are plain assignments, so if a key appears twice in the object, the later
                // value overwrites the earlier one.
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                CLIENTREQUESTTOKEN_DESCRIPTOR.index -> builder.clientRequestToken = deserializeString()
                // Nested objects are handed the same deserializer, which continues reading from
                // the value that belongs to this key.
                COMPUTE_DESCRIPTOR.index -> builder.compute = deserializeComputeResponseDocument(deserializer)
                DATASOURCES_DESCRIPTOR.index -> builder.dataSources =
                    deserializer.deserializeList(DATASOURCES_DESCRIPTOR) {
                        // A fresh list is built for each occurrence of the key, so an empty JSON
                        // array yields an empty list rather than leaving the property unset.
                        val col0 = mutableListOf<DataSource>()
                        while (hasNextElement()) {
                            // null elements are consumed and dropped
                            val el0 = if (nextHasValue()) { deserializeDataSourceDocument(deserializer) } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        col0
                    }
                // The raw string is mapped to an enum through fromValue. failureCode and status
                // follow the same pattern.
                FAILUREBEHAVIOR_DESCRIPTOR.index -> builder.failureBehavior = FailureBehavior.fromValue(deserializeString())
                FAILURECODE_DESCRIPTOR.index -> builder.failureCode = SimulationJobErrorCode.fromValue(deserializeString())
                FAILUREREASON_DESCRIPTOR.index -> builder.failureReason = deserializeString()
                IAMROLE_DESCRIPTOR.index -> builder.iamRole = deserializeString()
                LASTSTARTEDAT_DESCRIPTOR.index -> builder.lastStartedAt = Instant.fromEpochSeconds(deserializeString())
                LASTUPDATEDAT_DESCRIPTOR.index -> builder.lastUpdatedAt = Instant.fromEpochSeconds(deserializeString())
                LOGGINGCONFIG_DESCRIPTOR.index -> builder.loggingConfig = deserializeLoggingConfigDocument(deserializer)
                // maxJobDurationInSeconds and simulationTimeMillis are read as JSON numbers into
                // Long values, not parsed from strings.
                MAXJOBDURATIONINSECONDS_DESCRIPTOR.index -> builder.maxJobDurationInSeconds = deserializeLong()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                NETWORKINTERFACE_DESCRIPTOR.index -> builder.networkInterface = deserializeNetworkInterfaceDocument(deserializer)
                OUTPUTLOCATION_DESCRIPTOR.index -> builder.outputLocation = deserializeOutputLocationDocument(deserializer)
                ROBOTAPPLICATIONS_DESCRIPTOR.index -> builder.robotApplications =
                    deserializer.deserializeList(ROBOTAPPLICATIONS_DESCRIPTOR) {
                        val col0 = mutableListOf<RobotApplicationConfig>()
                        while (hasNextElement()) {
                            // Null elements are consumed and skipped, as in dataSources. For
                            // example, [a, null, b] produces a list of two configs.
                            val el0 = if (nextHasValue()) { deserializeRobotApplicationConfigDocument(deserializer) } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        col0
                    }
                SIMULATIONAPPLICATIONS_DESCRIPTOR.index -> builder.simulationApplications =
                    deserializer.deserializeList(SIMULATIONAPPLICATIONS_DESCRIPTOR) {
                        val col0 = mutableListOf<SimulationApplicationConfig>()
                        while (hasNextElement()) {
                            // The null handling matches the other two lists. A null element is
                            // read with deserializeNull so the reader moves past it, and then
                            // continue skips the add.
                            val el0 = if (nextHasValue()) { deserializeSimulationApplicationConfigDocument(deserializer) } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        col0
                    }
                SIMULATIONTIMEMILLIS_DESCRIPTOR.index -> builder.simulationTimeMillis = deserializeLong()
                STATUS_DESCRIPTOR.index -> builder.status = SimulationJobStatus.fromValue(deserializeString())
                TAGS_DESCRIPTOR.index -> builder.tags =
                    deserializer.deserializeMap(TAGS_DESCRIPTOR) {
                        // The map is built fresh for each occurrence of the tags key, so a
                        // repeated key inside the object keeps only its last entry.
                        val map0 = mutableMapOf<String, String>()
                        while (hasNextEntry()) {
                            // The key is read before the value is checked, so even an entry that
                            // is dropped for a null value still has its key consumed.
                            val k0 = key()
                            // entries with null values are consumed and dropped
                            val v0 = if (nextHasValue()) { deserializeString() } else { deserializeNull(); continue }
                            // Duplicate keys inside one tags object overwrite earlier ones. For
                            // example, {"a":"1","a":"2"} ends up with a mapped to "2".
                            map0[k0] = v0
                        }
                        map0
                    }
                VPCCONFIG_DESCRIPTOR.index -> builder.vpcConfig = deserializeVpcConfigResponseDocument(deserializer)
                // A null index marks the end of the object, and the labelled break leaves the
                // while loop, not just the `when`. Unrecognised keys fall to the else arm, whose
                // skipValue consumes their values so that reading continues at the next key.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // build runs only after the struct block has consumed the whole object.
    return builder.build()
}
