/*
 * Reads a DeploymentConfig from a JSON object by walking its keys in whatever order they arrive
 * and storing each recognised value on a builder. The builder is built once the object ends. A key
 * that is absent leaves its builder property unset. The nested downloadConditionFile object is
 * read by deserializeS3ObjectDocument from the same deserializer, positioned at that value.
 */
package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.services.robomaker.model.DeploymentConfig
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeDeploymentConfigDocument(deserializer: Deserializer): DeploymentConfig {
    val builder = DeploymentConfig.Builder()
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
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // findNextFieldIndex yields the index of the descriptor registered in OBJ_DESCRIPTOR
            // that matches the next key, or null once the object has no more keys.
            when (findNextFieldIndex()) {
                CONCURRENTDEPLOYMENTPERCENTAGE_DESCRIPTOR.index -> builder.concurrentDeploymentPercentage = deserializeInt()
                DOWNLOADCONDITIONFILE_DESCRIPTOR.index -> builder.downloadConditionFile = deserializeS3ObjectDocument(deserializer)
                FAILURETHRESHOLDPERCENTAGE_DESCRIPTOR.index -> builder.failureThresholdPercentage = deserializeInt()
                ROBOTDEPLOYMENTTIMEOUTINSECONDS_DESCRIPTOR.index -> builder.robotDeploymentTimeoutInSeconds = deserializeLong()
                // Keys that match no descriptor fall to the else branch and are skipped, so extra
                // keys in the input do not stop the read.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
