/*
 * Reads one JSON object into a DeploymentApplicationConfig. It matches each field against the
 * descriptors below and sets the builder property for that field, then builds the result. The
 * launchConfig object is read by deserializeDeploymentLaunchConfigDocument on the same
 * deserializer, so the nested object is consumed in place.
 */
package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.services.robomaker.model.DeploymentApplicationConfig
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeDeploymentApplicationConfigDocument(deserializer: Deserializer): DeploymentApplicationConfig {
    val builder = DeploymentApplicationConfig.Builder()
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop ends when findNextFieldIndex returns null, which means no fields are left. Keys
        // with no descriptor go to skipValue, so extra keys are passed over instead of failing.
        loop@while (true) {
            when (findNextFieldIndex()) {
                APPLICATION_DESCRIPTOR.index -> builder.application = deserializeString()
                APPLICATIONVERSION_DESCRIPTOR.index -> builder.applicationVersion = deserializeString()
                LAUNCHCONFIG_DESCRIPTOR.index -> builder.launchConfig = deserializeDeploymentLaunchConfigDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // A field that was absent from the JSON keeps its builder default.
    return builder.build()
}

private val APPLICATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("application"))

private val APPLICATIONVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("applicationVersion"))

private val LAUNCHCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("launchConfig"))

/**
 * The field indexes that the when branches compare against come from the descriptors registered
 * here.
 */
private val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
    field(APPLICATION_DESCRIPTOR)
    field(APPLICATIONVERSION_DESCRIPTOR)
    field(LAUNCHCONFIG_DESCRIPTOR)
}
