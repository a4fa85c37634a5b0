/*
 * Turns an UpdateSimulationApplicationRequest into an HTTP POST request with a JSON body. The
 * serializer class sets the method, path and content type, and leaves the body to
 * serializeUpdateSimulationApplicationOperationBody. That function declares the seven JSON members
 * as field descriptors and writes each request member that is not null. Nested structures and list
 * elements go to their own document serializers.
 */
package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.services.robomaker.model.UpdateSimulationApplicationRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

/** Builds the POST /updateSimulationApplication request, its JSON body carrying the request members. */
class UpdateSimulationApplicationOperationSerializer : HttpSerialize<UpdateSimulationApplicationRequest> {
    /**
     * Returns a builder that is not sent yet; the body is always built from the request.
     */
    override suspend fun serialize(context: ExecutionContext, input: UpdateSimulationApplicationRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/updateSimulationApplication"
        }
        val payload = serializeUpdateSimulationApplicationOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // setMissing adds the JSON content type only when no Content-Type header is already set.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

/**
 * Produces the JSON bytes for the request body.
 */
internal fun serializeUpdateSimulationApplicationOperationBody(context: ExecutionContext, input: UpdateSimulationApplicationRequest): ByteArray {
    val serializer = JsonSerializer()
    // Each descriptor pairs a serial kind with the JSON key written for one request member, such
    // as currentRevisionId under "currentRevisionId".
    val APPLICATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("application"))
    val CURRENTREVISIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("currentRevisionId"))
    val ENVIRONMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("environment"))
    val RENDERINGENGINE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("renderingEngine"))
    val ROBOTSOFTWARESUITE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("robotSoftwareSuite"))
    val SIMULATIONSOFTWARESUITE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("simulationSoftwareSuite"))
    val SOURCES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("sources"))
    // The object descriptor groups the seven field descriptors that the struct writer below uses.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(APPLICATION_DESCRIPTOR)
        field(CURRENTREVISIONID_DESCRIPTOR)
        field(ENVIRONMENT_DESCRIPTOR)
        field(RENDERINGENGINE_DESCRIPTOR)
        field(ROBOTSOFTWARESUITE_DESCRIPTOR)
        field(SIMULATIONSOFTWARESUITE_DESCRIPTOR)
        field(SOURCES_DESCRIPTOR)
    }

    // Members that are null are skipped, so they are left out of the JSON instead of being written
    // as null.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.application?.also { field(APPLICATION_DESCRIPTOR, it) }
        input.currentRevisionId?.also { field(CURRENTREVISIONID_DESCRIPTOR, it) }
        // Struct-valued members pass a function reference that writes the nested object.
        input.environment?.also { field(ENVIRONMENT_DESCRIPTOR, it, ::serializeEnvironmentDocument) }
        input.renderingEngine?.also { field(RENDERINGENGINE_DESCRIPTOR, it, ::serializeRenderingEngineDocument) }
        input.robotSoftwareSuite?.also { field(ROBOTSOFTWARESUITE_DESCRIPTOR, it, ::serializeRobotSoftwareSuiteDocument) }
        input.simulationSoftwareSuite?.also { field(SIMULATIONSOFTWARESUITE_DESCRIPTOR, it, ::serializeSimulationSoftwareSuiteDocument) }
        // The list is written only when the list itself is not null; each element is wrapped by
        // asSdkSerializable with its document serializer.
        input.sources?.also {
            listField(SOURCES_DESCRIPTOR) {
                for (el0 in it) {
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeSourceConfigDocument))
                }
            }
        }
    }
    // Returns the bytes the serializer collected while writing the struct.
    return serializer.toByteArray()
}
