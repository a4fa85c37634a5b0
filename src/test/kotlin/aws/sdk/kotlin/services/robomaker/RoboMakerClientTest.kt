/*
 * Drives RoboMakerClient operations against a RoboMakerStandIn reached through its endpointUrl.
 * start and stop give each test its own RoboMakerStandIn and client. run turns a test body into a
 * suspend block with the client as receiver. Tests either create what they use, through helpers
 * such as template and jobRequest, or read resources whose ARNs sit in the companion object.
 * Assertions compare returned members with what was sent or seeded, and expected failures are
 * checked as typed exceptions.
 */
package aws.sdk.kotlin.services.robomaker

import aws.sdk.kotlin.services.robomaker.model.*
import aws.smithy.kotlin.runtime.time.Instant
import kotlinx.coroutines.runBlocking
import standin.RoboMakerStandIn
import kotlin.test.AfterTest
import kotlin.test.BeforeTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNotEquals
import kotlin.test.assertNotNull
import kotlin.test.assertNull

/**
 * One test an operation: the client against the service stand-in, seeded from stubs/standin/seed.json.
 */
class RoboMakerClientTest {
    private lateinit var standIn: RoboMakerStandIn
    private lateinit var client: RoboMakerClient

    @BeforeTest
    fun start() {
        // The result of start() is what gets stored. The client is built afterwards because it
        // takes its endpoint from the running instance.
        standIn = RoboMakerStandIn().start()
        client = RoboMakerClient(RoboMakerClient.Config(standIn.endpointUrl))
    }

    @AfterTest
    fun stop() {
        // The client is closed before the instance it talks to.
        client.close()
        standIn.close()
    }

    /**
     * runBlocking lets ordinary test functions call suspend operations, and the receiver lets
     * bodies call operations unqualified.
     */
    private fun run(block: suspend RoboMakerClient.() -> Unit) = runBlocking { client.block() }

    private suspend fun RoboMakerClient.template(): String =
        createWorldTemplate(CreateWorldTemplateRequest { name = "yard"; templateBody = "{\"floors\":1}" }).arn!!

    /**
     * duration defaults to 3600, the value the createSimulationJob test expects back.
     */
    private fun jobRequest(duration: Long = 3600) = CreateSimulationJobRequest {
        iamRole = "role"
        maxJobDurationInSeconds = duration
        compute { simulationUnitLimit = 5; computeType = ComputeType.CPU }
        dataSources = listOf(DataSourceConfig { name = "maps"; s3Bucket = "b"; s3Keys = listOf("a.bag") })
        robotApplications = listOf(
            RobotApplicationConfig {
                application = "nav"
                launchConfig {
                    packageName = "nav"
                    portForwardingConfig { portMappings = listOf(PortMapping { jobPort = 8080; applicationPort = 80 }) }
                }
            },
        )
        tags = mapOf("team" to "sim")
    }

    @Test
    fun createWorldTemplate() = run {
        // clientRequestToken and tags must come back unchanged in the response.
        val r = createWorldTemplate(CreateWorldTemplateRequest { name = "yard"; templateBody = "{}"; clientRequestToken = "t1"; tags = mapOf("k" to "v") })
        assertEquals("yard", r.name)
        assertEquals("t1", r.clientRequestToken)
        assertEquals(mapOf("k" to "v"), r.tags)
        assertNotNull(r.createdAt)
    }

    @Test
    fun describeWorldTemplate() = run {
        val arn = template()
        val r = describeWorldTemplate(DescribeWorldTemplateRequest { template = arn })
        assertEquals(arn, r.arn)
        assertEquals("yard", r.name)
    }

    @Test
    fun getWorldTemplateBody() = run {
        val arn = template()
        // The body must come back as the exact string that template() stored, escaped quotes
        // included.
        assertEquals("{\"floors\":1}", getWorldTemplateBody(GetWorldTemplateBodyRequest { template = arn }).templateBody)
    }

    @Test
    fun updateWorldTemplate() = run {
        val arn = template()
        val r = updateWorldTemplate(UpdateWorldTemplateRequest { template = arn; name = "barn"; templateBody = "{}" })
        assertEquals("barn", r.name)
        assertNotNull(r.lastUpdatedAt)
        assertEquals("{}", getWorldTemplateBody(GetWorldTemplateBodyRequest { template = arn }).templateBody)
    }

    @Test
    fun deleteWorldTemplate() = run {
        val arn = template()
        deleteWorldTemplate(DeleteWorldTemplateRequest { template = arn })
        // The lookup after deletion must fail as the typed ResourceNotFoundException, not as the
        // general RoboMakerException.
        assertFailsWith<ResourceNotFoundException> { describeWorldTemplate(DescribeWorldTemplateRequest { template = arn }) }
    }

    @Test
    fun createSimulationJob() = run {
        val r = createSimulationJob(jobRequest())
        assertEquals(SimulationJobStatus.Pending, r.status)
        assertEquals(3600, r.maxJobDurationInSeconds)
        assertEquals(ComputeType.CPU, r.compute?.computeType)
        // The request sends s3Keys as strings, but the response holds objects exposing s3Key; this
        // chain checks that the single key survives the change.
        assertEquals("a.bag", r.dataSources?.single()?.s3Keys?.single()?.s3Key)
        assertEquals(8080, r.robotApplications?.single()?.launchConfig?.portForwardingConfig?.portMappings?.single()?.jobPort)
        assertEquals(mapOf("team" to "sim"), r.tags)
    }

    @Test
    fun describeSimulationJob() = run {
        val arn = createSimulationJob(jobRequest()).arn
        val r = describeSimulationJob(DescribeSimulationJobRequest { job = arn })
        assertEquals(arn, r.arn)
        assertEquals("role", r.iamRole)
        assertEquals(5, r.compute?.simulationUnitLimit)
    }

    @Test
    fun batchDescribeSimulationJob() = run {
        val arn = createSimulationJob(jobRequest()).arn!!
        // An unknown ARN is expected in unprocessedJobs rather than as an error, while the known
        // one comes back in jobs.
        val r = batchDescribeSimulationJob(BatchDescribeSimulationJobRequest { jobs = listOf(arn, "arn:gone") })
        assertEquals(listOf(arn), r.jobs?.map { it.arn })
        assertEquals(listOf("arn:gone"), r.unprocessedJobs)
    }

    @Test
    fun startSimulationJobBatch() = run {
        val good = SimulationJobRequest { maxJobDurationInSeconds = 60; iamRole = "role" }
        // bad sets no maxJobDurationInSeconds, and the test expects bad, not good, to be the
        // rejected request.
        val bad = SimulationJobRequest { iamRole = "other" }
        val r = startSimulationJobBatch(
            StartSimulationJobBatchRequest {
                batchPolicy = BatchPolicy { maxConcurrency = 2; timeoutInSeconds = 600 }
                createSimulationJobRequests = listOf(good, bad)
            },
        )
        assertEquals(SimulationJobBatchStatus.InProgress, r.status)
        assertEquals(2, r.batchPolicy?.maxConcurrency)
        assertEquals(SimulationJobStatus.Pending, r.createdRequests?.single()?.status)
        val failed = r.failedRequests!!.single()
        assertEquals(SimulationJobErrorCode.InvalidInput, failed.failureCode)
        // Equality with the sent request holds only if every member of bad survives
        // serializeSimulationJobRequestDocument and the way back.
        assertEquals(bad, failed.request)
    }

    @Test
    fun cancelSimulationJobBatch() = run {
        val batch = startSimulationJobBatch(
            StartSimulationJobBatchRequest { createSimulationJobRequests = listOf(SimulationJobRequest { maxJobDurationInSeconds = 60 }) },
        )
        // this. picks the builder property because the local value batch shadows it; the same
        // holds for job two lines below.
        cancelSimulationJobBatch(CancelSimulationJobBatchRequest { this.batch = batch.arn })
        val job = batch.createdRequests!!.single().arn
        assertEquals(SimulationJobStatus.Canceled, describeSimulationJob(DescribeSimulationJobRequest { this.job = job }).status)
    }

    @Test
    fun describeRobot() = run {
        val r = describeRobot(DescribeRobotRequest { robot = ROVER })
        assertEquals("rover-1", r.name)
        assertEquals(Architecture.ARM64, r.architecture)
        assertEquals(RobotStatus.InSync, r.status)
        // The timestamp is compared as an Instant, so the seeded value and this one must parse to
        // the same instant.
        assertEquals(Instant.fromEpochSeconds("1600000000"), r.createdAt)
    }

    @Test
    fun deregisterRobot() = run {
        val r = deregisterRobot(DeregisterRobotRequest { fleet = FLEET; robot = ROVER })
        assertEquals(FLEET, r.fleet)
        assertEquals(ROVER, r.robot)
        // After deregistering, the robot can still be described but no longer names a fleet.
        assertNull(describeRobot(DescribeRobotRequest { robot = ROVER }).fleetArn)
    }

    @Test
    fun describeWorld() = run {
        val r = describeWorld(DescribeWorldRequest { world = "arn:aws:robomaker:us-east-1:123456789012:world/world-1" })
        assertEquals(mapOf("team" to "sim"), r.tags)
        assertEquals("{\"floorplans\": 1}", r.worldDescriptionBody)
    }

    @Test
    fun describeDeploymentJob() = run {
        val r = describeDeploymentJob(DescribeDeploymentJobRequest { job = DEPLOYMENT })
        assertEquals(DeploymentStatus.InProgress, r.status)
        assertEquals(50, r.deploymentConfig?.concurrentDeploymentPercentage)
        assertEquals(mapOf("MODE" to "field"), r.deploymentApplicationConfigs?.single()?.launchConfig?.environmentVariables)
        val progress = r.robotDeploymentSummary?.single()?.progressDetail
        assertEquals(RobotDeploymentStep.Launching, progress?.currentProgress)
        // 80.5 is exactly representable as a Float, so exact equality is reliable here.
        assertEquals(80.5f, progress?.percentDone)
    }

    @Test
    fun cancelDeploymentJob() = run {
        cancelDeploymentJob(CancelDeploymentJobRequest { job = DEPLOYMENT })
        // The cancel is checked only through the status that a later describe returns.
        assertEquals(DeploymentStatus.Canceled, describeDeploymentJob(DescribeDeploymentJobRequest { job = DEPLOYMENT }).status)
    }

    @Test
    fun describeSimulationApplication() = run {
        val r = describeSimulationApplication(DescribeSimulationApplicationRequest { application = APP })
        assertEquals("warehouse", r.name)
        assertEquals(SimulationSoftwareSuiteType.Gazebo, r.simulationSoftwareSuite?.name)
        assertEquals(RobotSoftwareSuiteVersionType.Foxy, r.robotSoftwareSuite?.version)
        assertEquals("etag-1", r.sources?.single()?.etag)
    }

    @Test
    fun updateSimulationApplication() = run {
        val r = updateSimulationApplication(
            UpdateSimulationApplicationRequest {
                application = APP
                sources = listOf(SourceConfig { s3Bucket = "b2"; s3Key = "new.tar"; architecture = Architecture.ARM64 })
                renderingEngine { name = RenderingEngineType.OGRE; version = "2" }
            },
        )
        assertEquals("new.tar", r.sources?.single()?.s3Key)
        assertEquals("2", r.renderingEngine?.version)
        // The update must yield a revision id different from the seeded one.
        assertNotEquals("rev-1", r.revisionId)
    }

    @Test
    fun createSimulationApplicationVersion() = run {
        // With currentRevisionId given, the first version is expected to be numbered 1.
        val r = createSimulationApplicationVersion(CreateSimulationApplicationVersionRequest { application = APP; currentRevisionId = "rev-1" })
        assertEquals("1", r.version)
        assertEquals("warehouse", r.name)
        val next = createSimulationApplicationVersion(CreateSimulationApplicationVersionRequest { application = APP })
        // The first version must stay describable after a second one, numbered 2, has been
        // created.
        assertEquals("1", describeSimulationApplication(DescribeSimulationApplicationRequest { application = APP; applicationVersion = "1" }).version)
        assertEquals("2", next.version)
    }

    @Test
    fun deleteSimulationApplication() = run {
        deleteSimulationApplication(DeleteSimulationApplicationRequest { application = APP })
        assertFailsWith<ResourceNotFoundException> { describeSimulationApplication(DescribeSimulationApplicationRequest { application = APP }) }
    }

    companion object {
        /**
         * These ARNs must match resources already seeded into RoboMakerStandIn, since no test
         * creates them.
         */
        const val ROVER = "arn:aws:robomaker:us-east-1:123456789012:robot/rover-1/1600000000001"
        const val FLEET = "arn:aws:robomaker:us-east-1:123456789012:deployment-fleet/yard/1600000000000"
        const val DEPLOYMENT = "arn:aws:robomaker:us-east-1:123456789012:deployment-job/deploy-1"
        const val APP = "arn:aws:robomaker:us-east-1:123456789012:simulation-application/warehouse/1600000000004"
    }
}
