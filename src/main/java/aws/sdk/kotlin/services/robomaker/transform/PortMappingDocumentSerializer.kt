/*
 * Writes a PortMapping as a JSON object using the same three JSON names that
 * deserializePortMappingDocument reads.
 */
package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.services.robomaker.model.PortMapping
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializePortMappingDocument(serializer: Serializer, input: PortMapping) {
    val APPLICATIONPORT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("applicationPort"))
    val ENABLEONPUBLICIP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("enableOnPublicIp"))
    val JOBPORT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("jobPort"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(APPLICATIONPORT_DESCRIPTOR)
        field(ENABLEONPUBLICIP_DESCRIPTOR)
        field(JOBPORT_DESCRIPTOR)
    }
    // Fields are written in this order, jobPort first, whatever the descriptor order; both ports
    // are written every time.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
            field(JOBPORT_DESCRIPTOR, input.jobPort)
            field(APPLICATIONPORT_DESCRIPTOR, input.applicationPort)
            // enableOnPublicIp is only written when true, so false and unset both produce no key,
            // and deserializePortMappingDocument then leaves that property unassigned.
            if (input.enableOnPublicIp) field(ENABLEONPUBLICIP_DESCRIPTOR, input.enableOnPublicIp)
        }}
