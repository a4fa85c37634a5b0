/*
 * Reads a WorldCount JSON object into its builder, taking floorplanCount and
 * interiorCountPerFloorplan as integers and skipping other keys until the object ends.
 */
package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.services.robomaker.model.WorldCount
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeWorldCountDocument(deserializer: Deserializer): WorldCount {
    val builder = WorldCount.Builder()
    val FLOORPLANCOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("floorplanCount"))
    val INTERIORCOUNTPERFLOORPLAN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("interiorCountPerFloorplan"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FLOORPLANCOUNT_DESCRIPTOR)
        field(INTERIORCOUNTPERFLOORPLAN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                // Both counts are read with deserializeInt and stored independently; nothing here
                // combines them into a total.
                FLOORPLANCOUNT_DESCRIPTOR.index -> builder.floorplanCount = deserializeInt()
                INTERIORCOUNTPERFLOORPLAN_DESCRIPTOR.index -> builder.interiorCountPerFloorplan = deserializeInt()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Counts missing from the input stay unset in the built WorldCount.
    return builder.build()
}
