/*
 * Writes a DeploymentConfig as a JSON object, using the same four key names and kinds that
 * deserializeDeploymentConfigDocument reads. Each property is written only when it is non-null, so
 * a config with every property null becomes an empty object. The nested downloadConditionFile is
 * written by serializeS3ObjectDocument.
 */
package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.services.robomaker.model.DeploymentConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeDeploymentConfigDocument(serializer: Serializer, input: DeploymentConfig) {
    val CONCURRENTDEPLOYMENTPERCENTAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("concurrentDeploymentPercentage"))
    val DOWNLOADCONDITIONFILE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("downloadConditionFile"))
    val FAILURETHRESHOLDPERCENTAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("failureThresholdPercentage"))
    val ROBOTDEPLOYMENTTIMEOUTINSECONDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("robotDeploymentTimeoutInSeconds"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONCURRENTDEPLOYMENTPERCENTAGE_DESCRIPTOR)
        field(DOWNLOADCONDITIONFILE_DESCRIPTOR)
        field(FAILURETHRESHOLDPERCENTAGE_DESCRIPTOR)
        field(ROBOTDEPLOYMENTTIMEOUTINSECONDS_DESCRIPTOR)
    }
    // Properties appear in the order of the calls below, not the order in which they were
    // registered in OBJ_DESCRIPTOR, so downloadConditionFile is written last.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.concurrentDeploymentPercentage?.let { field(CONCURRENTDEPLOYMENTPERCENTAGE_DESCRIPTOR, it) }
        input.failureThresholdPercentage?.let { field(FAILURETHRESHOLDPERCENTAGE_DESCRIPTOR, it) }
        // The timeout uses the Long kind declared on its descriptor, so values beyond the Int
        // range are written unchanged.
        input.robotDeploymentTimeoutInSeconds?.let { field(ROBOTDEPLOYMENTTIMEOUTINSECONDS_DESCRIPTOR, it) }
        input.downloadConditionFile?.let { field(DOWNLOADCONDITIONFILE_DESCRIPTOR, it) { field, _value -> serializeS3ObjectDocument(field, _value) } }
    }
}
