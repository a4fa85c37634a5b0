/*
 * Drives the client through a world template's life cycle and then a simulation job, printing
 * every response with println. A RoboMakerStandIn is started first, and its endpointUrl configures
 * the client. Both are opened with `use`, so the client closes before the RoboMakerStandIn does,
 * and both close even when a call throws.
 */
package example

import aws.sdk.kotlin.services.robomaker.RoboMakerClient
import aws.sdk.kotlin.services.robomaker.model.ComputeType
import aws.sdk.kotlin.services.robomaker.model.CreateSimulationJobRequest
import aws.sdk.kotlin.services.robomaker.model.CreateWorldTemplateRequest
import aws.sdk.kotlin.services.robomaker.model.DeleteWorldTemplateRequest
import aws.sdk.kotlin.services.robomaker.model.DescribeSimulationJobRequest
import aws.sdk.kotlin.services.robomaker.model.DescribeWorldTemplateRequest
import aws.sdk.kotlin.services.robomaker.model.GetWorldTemplateBodyRequest
import aws.sdk.kotlin.services.robomaker.model.SimulationApplicationConfig
import kotlinx.coroutines.runBlocking
import standin.RoboMakerStandIn

/** Runs a few calls of the client against the local stand-in of the service and prints each response. */
fun main() = runBlocking {
    // start() has to return before the client is built, because the next line reads endpointUrl
    // from the started object.
    RoboMakerStandIn().start().use { standIn ->
        RoboMakerClient(RoboMakerClient.Config(endpointUrl = standIn.endpointUrl)).use { client ->
            val created = client.createWorldTemplate(CreateWorldTemplateRequest {
                name = "warehouse-floor"
                templateBody = """{"walls": 4}"""
                tags = mapOf("team" to "sim")
            })
            println(created)
            // The describe and body reads take the arn from the create response, and they run
            // before the delete, which takes the same arn.
            println(client.describeWorldTemplate(DescribeWorldTemplateRequest { template = created.arn }))
            println(client.getWorldTemplateBody(GetWorldTemplateBodyRequest { template = created.arn }))
            println(client.deleteWorldTemplate(DeleteWorldTemplateRequest { template = created.arn }))

            // A maxJobDurationInSeconds of 3600 is one hour. The single application is named by
            // its ARN, along with the package and launch file it starts.
            val simulationJob = client.createSimulationJob(CreateSimulationJobRequest {
                maxJobDurationInSeconds = 3600
                iamRole = "arn:aws:iam::123456789012:role/simulation"
                compute { computeType = ComputeType.CPU }
                simulationApplications = listOf(SimulationApplicationConfig {
                    application = "arn:aws:robomaker:us-east-1:123456789012:simulation-application/warehouse/1600000000004"
                    launchConfig { packageName = "warehouse"; launchFile = "world.launch" }
                })
            })
            println(simulationJob)
            // The job is found by the arn from the create response, so this call has to come after
            // the create.
            println(client.describeSimulationJob(DescribeSimulationJobRequest { job = simulationJob.arn }))
        }
    }
}
