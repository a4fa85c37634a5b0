/*
 * Writes a DeploymentApplicationConfig as a JSON object with the keys application,
 * applicationVersion and launchConfig. The field descriptors are rebuilt on every call, and only
 * the properties that are non-null are written. The nested launch configuration is passed to
 * serializeDeploymentLaunchConfigDocument, which writes it as an inner object under launchConfig.
 */
package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.services.robomaker.model.DeploymentApplicationConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeDeploymentApplicationConfigDocument(serializer: Serializer, input: DeploymentApplicationConfig) {
    val APPLICATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("application"))
    val APPLICATIONVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("applicationVersion"))
    val LAUNCHCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("launchConfig"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(APPLICATION_DESCRIPTOR)
        field(APPLICATIONVERSION_DESCRIPTOR)
        field(LAUNCHCONFIG_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null property is left out of the object entirely rather than written as a JSON null,
        // so a config with every property null becomes an empty object.
        input.application?.let { field(APPLICATION_DESCRIPTOR, it) }
        input.applicationVersion?.let { field(APPLICATIONVERSION_DESCRIPTOR, it) }
        input.launchConfig?.let { field(LAUNCHCONFIG_DESCRIPTOR, it) { field, _value -> serializeDeploymentLaunchConfigDocument(field, _value) } }
    }
}
