/*
 * Reads a JSON object into a PortMapping by matching each key against three field descriptors and
 * assigning the matching builder property. Keys may arrive in any order, keys with no descriptor
 * are skipped, and the loop ends once the object has no more fields, after which the builder
 * produces the result.
 */
package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.services.robomaker.model.PortMapping
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializePortMappingDocument(deserializer: Deserializer): PortMapping {
    val builder = PortMapping.Builder()

    val APPLICATIONPORT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("applicationPort"))
    val ENABLEONPUBLICIP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("enableOnPublicIp"))
    val JOBPORT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("jobPort"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(APPLICATIONPORT_DESCRIPTOR)
        field(ENABLEONPUBLICIP_DESCRIPTOR)
        field(JOBPORT_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            // The returned index identifies which descriptor's JSON name matches the next key.
            when (findNextFieldIndex()) {
                // A key that appears twice simply overwrites the earlier value, since each match
                // assigns the builder property again.
                APPLICATIONPORT_DESCRIPTOR.index -> builder.applicationPort = deserializeInt()
                ENABLEONPUBLICIP_DESCRIPTOR.index -> builder.enableOnPublicIp = deserializeBoolean()
                JOBPORT_DESCRIPTOR.index -> builder.jobPort = deserializeInt()
                // Null ends the object; any other unmatched index falls to skipValue, so an
                // unknown key is consumed and ignored instead of failing the read.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Keys absent from the input are never assigned on the builder before it builds.
    return builder.build()
}
