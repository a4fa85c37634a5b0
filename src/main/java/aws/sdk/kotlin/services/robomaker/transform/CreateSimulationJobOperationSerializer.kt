/*
 * Builds the HTTP request that creates a simulation job. The serializer class sets POST and the
 * /createSimulationJob path, then passes the input to the body function, which writes it as one
 * JSON object through the serde descriptors. The body function registers twelve field descriptors
 * and writes only the members that are set, except the token and the job duration, which are
 * always written. Nested structures and list elements are written by the document writer passed
 * for each shape. The returned bytes become the request body.
 */
package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.services.robomaker.model.CreateSimulationJobRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.client.idempotencyTokenProvider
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
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

/** Builds the POST /createSimulationJob request, its JSON body carrying the request members. */
class CreateSimulationJobOperationSerializer : HttpSerialize<CreateSimulationJobRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CreateSimulationJobRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/createSimulationJob"
        }
        // The whole body is serialized into memory before it is attached, so the request is built
        // before it is sent.
        val payload = serializeCreateSimulationJobOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // The body here is always a ByteArrayContent, even when the object is empty, so this check
        // always passes. setMissing keeps any Content-Type already set, matching header names
        // case-insensitively.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

/**
 * Descriptors are created anew on each call. Members appear in the output in the order the block
 * below writes them, not the order they are registered.
 */
internal fun serializeCreateSimulationJobOperationBody(context: ExecutionContext, input: CreateSimulationJobRequest): ByteArray {
    val serializer = JsonSerializer()
    val CLIENTREQUESTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientRequestToken"))
    val COMPUTE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("compute"))
    val DATASOURCES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("dataSources"))
    val FAILUREBEHAVIOR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("failureBehavior"))
    val IAMROLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("iamRole"))
    val LOGGINGCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("loggingConfig"))
    val MAXJOBDURATIONINSECONDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("maxJobDurationInSeconds"))
    val OUTPUTLOCATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("outputLocation"))
    val ROBOTAPPLICATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("robotApplications"))
    val SIMULATIONAPPLICATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("simulationApplications"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    val VPCCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("vpcConfig"))
    // Registering a descriptor sets its index to its position. For example, clientRequestToken
    // gets 0 and vpcConfig gets 11.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CLIENTREQUESTTOKEN_DESCRIPTOR)
        field(COMPUTE_DESCRIPTOR)
        field(DATASOURCES_DESCRIPTOR)
        field(FAILUREBEHAVIOR_DESCRIPTOR)
        field(IAMROLE_DESCRIPTOR)
        field(LOGGINGCONFIG_DESCRIPTOR)
        field(MAXJOBDURATIONINSECONDS_DESCRIPTOR)
        field(OUTPUTLOCATION_DESCRIPTOR)
        field(ROBOTAPPLICATIONS_DESCRIPTOR)
        field(SIMULATIONAPPLICATIONS_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
        field(VPCCONFIG_DESCRIPTOR)
    }
    
        serializer.serializeStruct(OBJ_DESCRIPTOR) {
            // The token is always written. When the caller gives none, each call gets a new token
            // from the context's provider, or a random UUID string when no provider is set.
            if (input.clientRequestToken != null) {
                field(CLIENTREQUESTTOKEN_DESCRIPTOR, input.clientRequestToken)
            } else {
                // no token supplied by the caller: generate one so the request stays idempotent
                field(CLIENTREQUESTTOKEN_DESCRIPTOR, context.idempotencyTokenProvider.generateToken())
            }
            input.compute?.let { field(COMPUTE_DESCRIPTOR, it, ::serializeComputeDocument) }
            input.dataSources?.let {
                listField(DATASOURCES_DESCRIPTOR) {
                    // Each element is wrapped as an SdkSerializable, so its document writer runs
                    // only when the list serializer writes it.
                    for (el0 in it) { serializeSdkSerializable(asSdkSerializable(el0, ::serializeDataSourceConfigDocument)) }
                }
            }
            if (input.failureBehavior != null) {
                // The enum is written as its value string.
                field(FAILUREBEHAVIOR_DESCRIPTOR, input.failureBehavior.value)
            }
            if (input.iamRole != null) {
                field(IAMROLE_DESCRIPTOR, input.iamRole)
            }
            input.loggingConfig?.let { field(LOGGINGCONFIG_DESCRIPTOR, it, ::serializeLoggingConfigDocument) }
            // Unlike the other members, this one has no null check, so it always appears in the
            // body.
            field(MAXJOBDURATIONINSECONDS_DESCRIPTOR, input.maxJobDurationInSeconds)
            input.outputLocation?.let { field(OUTPUTLOCATION_DESCRIPTOR, it, ::serializeOutputLocationDocument) }
            input.robotApplications?.let {
                listField(ROBOTAPPLICATIONS_DESCRIPTOR) {
                    for (el0 in it) { serializeSdkSerializable(asSdkSerializable(el0, ::serializeRobotApplicationConfigDocument)) }
                }
            }
            input.simulationApplications?.let {
                listField(SIMULATIONAPPLICATIONS_DESCRIPTOR) {
                    for (el0 in it) { serializeSdkSerializable(asSdkSerializable(el0, ::serializeSimulationApplicationConfigDocument)) }
                }
            }
            input.tags?.let {
                mapField(TAGS_DESCRIPTOR) {
                    // Tags are written as string pairs, in the map's iteration order. A non-null
                    // but empty map still writes the tags key, as a non-null empty list does.
                    for ((key0, value0) in it) { entry(key0, value0) }
                }
            }
            input.vpcConfig?.let { field(VPCCONFIG_DESCRIPTOR, it, ::serializeVpcConfigDocument) }
        }
    // serializeStruct has already closed the object, so these bytes hold the complete JSON
    // document.
    return serializer.toByteArray()
}
