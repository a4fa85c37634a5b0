/*
 * Wraps the service's operations in suspend functions. Each function pairs its request type with
 * its own serializer and deserializer and passes all three to one private call helper. call makes
 * a fresh ExecutionContext, serializes the input into an HTTP request, sends it through the
 * client's single HttpEngine to config.endpointUrl, and deserializes the response with the same
 * context. The engine is shared by every operation of one client and released by close(). Adding
 * an operation takes the model types, a serializer and deserializer pair, and a one-line function
 * here.
 */
package aws.sdk.kotlin.services.robomaker

import aws.sdk.kotlin.services.robomaker.model.BatchDescribeSimulationJobRequest
import aws.sdk.kotlin.services.robomaker.model.BatchDescribeSimulationJobResponse
import aws.sdk.kotlin.services.robomaker.model.CancelDeploymentJobRequest
import aws.sdk.kotlin.services.robomaker.model.CancelDeploymentJobResponse
import aws.sdk.kotlin.services.robomaker.model.CancelSimulationJobBatchRequest
import aws.sdk.kotlin.services.robomaker.model.CancelSimulationJobBatchResponse
import aws.sdk.kotlin.services.robomaker.model.CreateSimulationApplicationVersionRequest
import aws.sdk.kotlin.services.robomaker.model.CreateSimulationApplicationVersionResponse
import aws.sdk.kotlin.services.robomaker.model.CreateSimulationJobRequest
import aws.sdk.kotlin.services.robomaker.model.CreateSimulationJobResponse
import aws.sdk.kotlin.services.robomaker.model.CreateWorldTemplateRequest
import aws.sdk.kotlin.services.robomaker.model.CreateWorldTemplateResponse
import aws.sdk.kotlin.services.robomaker.model.DeleteSimulationApplicationRequest
import aws.sdk.kotlin.services.robomaker.model.DeleteSimulationApplicationResponse
import aws.sdk.kotlin.services.robomaker.model.DeleteWorldTemplateRequest
import aws.sdk.kotlin.services.robomaker.model.DeleteWorldTemplateResponse
import aws.sdk.kotlin.services.robomaker.model.DeregisterRobotRequest
import aws.sdk.kotlin.services.robomaker.model.DeregisterRobotResponse
import aws.sdk.kotlin.services.robomaker.model.DescribeDeploymentJobRequest
import aws.sdk.kotlin.services.robomaker.model.DescribeDeploymentJobResponse
import aws.sdk.kotlin.services.robomaker.model.DescribeRobotRequest
import aws.sdk.kotlin.services.robomaker.model.DescribeRobotResponse
import aws.sdk.kotlin.services.robomaker.model.DescribeSimulationApplicationRequest
import aws.sdk.kotlin.services.robomaker.model.DescribeSimulationApplicationResponse
import aws.sdk.kotlin.services.robomaker.model.DescribeSimulationJobRequest
import aws.sdk.kotlin.services.robomaker.model.DescribeSimulationJobResponse
import aws.sdk.kotlin.services.robomaker.model.DescribeWorldRequest
import aws.sdk.kotlin.services.robomaker.model.DescribeWorldResponse
import aws.sdk.kotlin.services.robomaker.model.DescribeWorldTemplateRequest
import aws.sdk.kotlin.services.robomaker.model.DescribeWorldTemplateResponse
import aws.sdk.kotlin.services.robomaker.model.GetWorldTemplateBodyRequest
import aws.sdk.kotlin.services.robomaker.model.GetWorldTemplateBodyResponse
import aws.sdk.kotlin.services.robomaker.model.StartSimulationJobBatchRequest
import aws.sdk.kotlin.services.robomaker.model.StartSimulationJobBatchResponse
import aws.sdk.kotlin.services.robomaker.model.UpdateSimulationApplicationRequest
import aws.sdk.kotlin.services.robomaker.model.UpdateSimulationApplicationResponse
import aws.sdk.kotlin.services.robomaker.model.UpdateWorldTemplateRequest
import aws.sdk.kotlin.services.robomaker.model.UpdateWorldTemplateResponse
import aws.sdk.kotlin.services.robomaker.transform.BatchDescribeSimulationJobOperationDeserializer
import aws.sdk.kotlin.services.robomaker.transform.BatchDescribeSimulationJobOperationSerializer
import aws.sdk.kotlin.services.robomaker.transform.CancelDeploymentJobOperationDeserializer
import aws.sdk.kotlin.services.robomaker.transform.CancelDeploymentJobOperationSerializer
import aws.sdk.kotlin.services.robomaker.transform.CancelSimulationJobBatchOperationDeserializer
import aws.sdk.kotlin.services.robomaker.transform.CancelSimulationJobBatchOperationSerializer
import aws.sdk.kotlin.services.robomaker.transform.CreateSimulationApplicationVersionOperationDeserializer
import aws.sdk.kotlin.services.robomaker.transform.CreateSimulationApplicationVersionOperationSerializer
import aws.sdk.kotlin.services.robomaker.transform.CreateSimulationJobOperationDeserializer
import aws.sdk.kotlin.services.robomaker.transform.CreateSimulationJobOperationSerializer
import aws.sdk.kotlin.services.robomaker.transform.CreateWorldTemplateOperationDeserializer
import aws.sdk.kotlin.services.robomaker.transform.CreateWorldTemplateOperationSerializer
import aws.sdk.kotlin.services.robomaker.transform.DeleteSimulationApplicationOperationDeserializer
import aws.sdk.kotlin.services.robomaker.transform.DeleteSimulationApplicationOperationSerializer
import aws.sdk.kotlin.services.robomaker.transform.DeleteWorldTemplateOperationDeserializer
import aws.sdk.kotlin.services.robomaker.transform.DeleteWorldTemplateOperationSerializer
import aws.sdk.kotlin.services.robomaker.transform.DeregisterRobotOperationDeserializer
import aws.sdk.kotlin.services.robomaker.transform.DeregisterRobotOperationSerializer
import aws.sdk.kotlin.services.robomaker.transform.DescribeDeploymentJobOperationDeserializer
import aws.sdk.kotlin.services.robomaker.transform.DescribeDeploymentJobOperationSerializer
import aws.sdk.kotlin.services.robomaker.transform.DescribeRobotOperationDeserializer
import aws.sdk.kotlin.services.robomaker.transform.DescribeRobotOperationSerializer
import aws.sdk.kotlin.services.robomaker.transform.DescribeSimulationApplicationOperationDeserializer
import aws.sdk.kotlin.services.robomaker.transform.DescribeSimulationApplicationOperationSerializer
import aws.sdk.kotlin.services.robomaker.transform.DescribeSimulationJobOperationDeserializer
import aws.sdk.kotlin.services.robomaker.transform.DescribeSimulationJobOperationSerializer
import aws.sdk.kotlin.services.robomaker.transform.DescribeWorldOperationDeserializer
import aws.sdk.kotlin.services.robomaker.transform.DescribeWorldOperationSerializer
import aws.sdk.kotlin.services.robomaker.transform.DescribeWorldTemplateOperationDeserializer
import aws.sdk.kotlin.services.robomaker.transform.DescribeWorldTemplateOperationSerializer
import aws.sdk.kotlin.services.robomaker.transform.GetWorldTemplateBodyOperationDeserializer
import aws.sdk.kotlin.services.robomaker.transform.GetWorldTemplateBodyOperationSerializer
import aws.sdk.kotlin.services.robomaker.transform.StartSimulationJobBatchOperationDeserializer
import aws.sdk.kotlin.services.robomaker.transform.StartSimulationJobBatchOperationSerializer
import aws.sdk.kotlin.services.robomaker.transform.UpdateSimulationApplicationOperationDeserializer
import aws.sdk.kotlin.services.robomaker.transform.UpdateSimulationApplicationOperationSerializer
import aws.sdk.kotlin.services.robomaker.transform.UpdateWorldTemplateOperationDeserializer
import aws.sdk.kotlin.services.robomaker.transform.UpdateWorldTemplateOperationSerializer
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.engine.HttpEngine
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import java.io.Closeable

/** Client of the service that runs robot simulations and deploys to robots: one suspend function per operation, each a POST to [Config.endpointUrl]. */
class RoboMakerClient(val config: Config) : Closeable {
    /** Settings of the client: endpointUrl is where requests go, e.g. "http://127.0.0.1:8080". */
    class Config(val endpointUrl: String)

    /**
     * One engine per client, made when the client is constructed and used by every call. Reuse a
     * client across calls rather than making one per request, and release it with close().
     */
    private val engine = HttpEngine()

    /**
     * The request lists jobs as strings. The response splits its answer into SimulationJob entries
     * in jobs and strings in unprocessedJobs, so a caller reading only jobs can miss entries
     * reported in the other list.
     */
    suspend fun batchDescribeSimulationJob(input: BatchDescribeSimulationJobRequest): BatchDescribeSimulationJobResponse =
        call(input, BatchDescribeSimulationJobOperationSerializer(), BatchDescribeSimulationJobOperationDeserializer())

    /**
     * The request carries just the job string, and the response has no fields. A return without an
     * exception is the only result the caller gets.
     */
    suspend fun cancelDeploymentJob(input: CancelDeploymentJobRequest): CancelDeploymentJobResponse =
        call(input, CancelDeploymentJobOperationSerializer(), CancelDeploymentJobOperationDeserializer())

    /**
     * Like cancelDeploymentJob, this returns a field-less response, so success is shown only by
     * returning normally. The request names the batch.
     */
    suspend fun cancelSimulationJobBatch(input: CancelSimulationJobBatchRequest): CancelSimulationJobBatchResponse =
        call(input, CancelSimulationJobBatchOperationSerializer(), CancelSimulationJobBatchOperationDeserializer())

    /**
     * The request names application and currentRevisionId. The response carries the new version's
     * metadata, including revisionId, version and lastUpdatedAt.
     */
    suspend fun createSimulationApplicationVersion(input: CreateSimulationApplicationVersionRequest): CreateSimulationApplicationVersionResponse =
        call(input, CreateSimulationApplicationVersionOperationSerializer(), CreateSimulationApplicationVersionOperationDeserializer())

    /**
     * The arn in the response is what describeSimulationJob takes, as in the example.
     */
    suspend fun createSimulationJob(input: CreateSimulationJobRequest): CreateSimulationJobResponse =
        call(input, CreateSimulationJobOperationSerializer(), CreateSimulationJobOperationDeserializer())

    /**
     * The arn in the response is the key that describeWorldTemplate, getWorldTemplateBody and
     * deleteWorldTemplate take as template.
     */
    suspend fun createWorldTemplate(input: CreateWorldTemplateRequest): CreateWorldTemplateResponse =
        call(input, CreateWorldTemplateOperationSerializer(), CreateWorldTemplateOperationDeserializer())

    suspend fun deleteSimulationApplication(input: DeleteSimulationApplicationRequest): DeleteSimulationApplicationResponse =
        call(input, DeleteSimulationApplicationOperationSerializer(), DeleteSimulationApplicationOperationDeserializer())

    suspend fun deleteWorldTemplate(input: DeleteWorldTemplateRequest): DeleteWorldTemplateResponse =
        call(input, DeleteWorldTemplateOperationSerializer(), DeleteWorldTemplateOperationDeserializer())

    suspend fun deregisterRobot(input: DeregisterRobotRequest): DeregisterRobotResponse =
        call(input, DeregisterRobotOperationSerializer(), DeregisterRobotOperationDeserializer())

    suspend fun describeDeploymentJob(input: DescribeDeploymentJobRequest): DescribeDeploymentJobResponse =
        call(input, DescribeDeploymentJobOperationSerializer(), DescribeDeploymentJobOperationDeserializer())

    suspend fun describeRobot(input: DescribeRobotRequest): DescribeRobotResponse =
        call(input, DescribeRobotOperationSerializer(), DescribeRobotOperationDeserializer())

    suspend fun describeSimulationApplication(input: DescribeSimulationApplicationRequest): DescribeSimulationApplicationResponse =
        call(input, DescribeSimulationApplicationOperationSerializer(), DescribeSimulationApplicationOperationDeserializer())

    suspend fun describeSimulationJob(input: DescribeSimulationJobRequest): DescribeSimulationJobResponse =
        call(input, DescribeSimulationJobOperationSerializer(), DescribeSimulationJobOperationDeserializer())

    suspend fun describeWorld(input: DescribeWorldRequest): DescribeWorldResponse =
        call(input, DescribeWorldOperationSerializer(), DescribeWorldOperationDeserializer())

    suspend fun describeWorldTemplate(input: DescribeWorldTemplateRequest): DescribeWorldTemplateResponse =
        call(input, DescribeWorldTemplateOperationSerializer(), DescribeWorldTemplateOperationDeserializer())

    /**
     * Returns the template's body, which createWorldTemplate took as templateBody.
     */
    suspend fun getWorldTemplateBody(input: GetWorldTemplateBodyRequest): GetWorldTemplateBodyResponse =
        call(input, GetWorldTemplateBodyOperationSerializer(), GetWorldTemplateBodyOperationDeserializer())

    suspend fun startSimulationJobBatch(input: StartSimulationJobBatchRequest): StartSimulationJobBatchResponse =
        call(input, StartSimulationJobBatchOperationSerializer(), StartSimulationJobBatchOperationDeserializer())

    suspend fun updateSimulationApplication(input: UpdateSimulationApplicationRequest): UpdateSimulationApplicationResponse =
        call(input, UpdateSimulationApplicationOperationSerializer(), UpdateSimulationApplicationOperationDeserializer())

    suspend fun updateWorldTemplate(input: UpdateWorldTemplateRequest): UpdateWorldTemplateResponse =
        call(input, UpdateWorldTemplateOperationSerializer(), UpdateWorldTemplateOperationDeserializer())

    /** Serializes [input], sends it to the endpoint and reads the response (an error status throws the mapped exception). */
    private suspend fun <I, O> call(input: I, serializer: HttpSerialize<I>, deserializer: HttpDeserialize<O>): O {
        // A new context is made for each call and handed to both the serializer and the
        // deserializer. Whatever one call's serialization stores there reaches only that call's
        // deserialization, not another call's.
        val context = ExecutionContext()
        // Serialization runs before any network I/O, so an exception it throws propagates before
        // engine.send is reached.
        val request = serializer.serialize(context, input)
        // The URL is the same for every operation; only the serialized request differs. The call
        // suspends until the engine returns a response.
        val response = engine.send(config.endpointUrl, request)
        // call does no status check of its own. The response goes straight to the deserializer, so
        // turning an error status into an exception is left to each deserializer.
        return deserializer.deserialize(context, response)
    }

    /**
     * close() delegates to the engine. Because the class is Closeable, `use` releases the engine
     * when its block ends.
     */
    override fun close() = engine.close()
}
