/*
 * Checks the RoboMaker model's standalone document readers and writers against fixed JSON. Each
 * reader test builds a JsonDeserializer over a literal with json and compares the result with a
 * model built the same way, so these tests rely on models comparing by value. Each writer test
 * renders a model through write and compares the exact compact text, so member order and spacing
 * both matter.
 */
package aws.sdk.kotlin.services.robomaker.transform

import aws.sdk.kotlin.services.robomaker.model.*
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.time.Instant
import kotlin.test.Test
import kotlin.test.assertEquals

/**
 * Runs serializeFn into a fresh JsonSerializer and returns the bytes as text, so any document
 * writer shaped (Serializer, T) -> Unit can be passed by reference.
 */
fun <T> write(value: T, serializeFn: (Serializer, T) -> Unit): String =
    JsonSerializer().also { serializeFn(it, value) }.toByteArray().decodeToString()

fun json(text: String) = JsonDeserializer(text.toByteArray())

/**
 * The public readers and writers that no operation reaches.
 */
class DocumentTest {
    @Test
    fun readsFleet() {
        // createdAt arrives as a JSON number with a fraction, and the expected Instant is built
        // from the same text, 1600000000.5, so the half second must survive the reader.
        val fleet = deserializeFleetDocument(json("""{"arn":"f","name":"yard","createdAt":1600000000.5,"lastDeploymentStatus":"Succeeded"}"""))
        assertEquals(Fleet { arn = "f"; name = "yard"; createdAt = Instant.fromEpochSeconds("1600000000.5"); lastDeploymentStatus = DeploymentStatus.Succeeded }, fleet)
    }

    @Test
    fun readsRobot() {
        // A whole-number timestamp and an enum given by its wire name ARMHF; unlike readsFleet,
        // there is no fraction to keep here.
        val robot = deserializeRobotDocument(json("""{"name":"r","fleetArn":"f","architecture":"ARMHF","lastDeploymentTime":1600000001}"""))
        assertEquals(Robot { name = "r"; fleetArn = "f"; architecture = Architecture.ARMHF; lastDeploymentTime = Instant.fromEpochSeconds("1600000001") }, robot)
    }

    @Test
    fun readsWorldSummary() {
        val world = deserializeWorldSummaryDocument(json("""{"arn":"w","generationJob":"g","template":"t"}"""))
        assertEquals(WorldSummary { arn = "w"; generationJob = "g"; template = "t" }, world)
    }

    @Test
    fun readsWorldGenerationJobSummary() {
        // The nested worldCount object goes through its own reader. The test checks the four
        // members one by one rather than comparing the whole summary.
        val job = deserializeWorldGenerationJobSummaryDocument(
            json("""{"status":"PartialFailed","failedWorldCount":1,"succeededWorldCount":3,"worldCount":{"floorplanCount":2,"interiorCountPerFloorplan":2}}"""),
        )
        assertEquals(WorldGenerationJobStatus.PartialFailed, job.status)
        assertEquals(1, job.failedWorldCount)
        assertEquals(3, job.succeededWorldCount)
        assertEquals(WorldCount { floorplanCount = 2; interiorCountPerFloorplan = 2 }, job.worldCount)
    }

    @Test
    fun readsFinishedWorldsSummary() {
        // Three levels deep: a list of strings, then a structure that holds a list of structures.
        // In that list, failureCode must map to WorldGenerationJobErrorCode.LimitExceeded.
        val summary = deserializeFinishedWorldsSummaryDocument(
            json("""{"finishedCount":3,"succeededWorlds":["w1","w2"],"failureSummary":{"totalFailureCount":1,"failures":[{"failureCode":"LimitExceeded","failureCount":1,"sampleFailureReason":"quota"}]}}"""),
        )
        assertEquals(3, summary.finishedCount)
        assertEquals(listOf("w1", "w2"), summary.succeededWorlds)
        val failure = WorldFailure { failureCode = WorldGenerationJobErrorCode.LimitExceeded; failureCount = 1; sampleFailureReason = "quota" }
        assertEquals(FailureSummary { totalFailureCount = 1; failures = listOf(failure) }, summary.failureSummary)
    }

    @Test
    fun writesFilter() {
        // The expected text has no spaces and keeps the list order Running, Failed.
        assertEquals("""{"name":"status","values":["Running","Failed"]}""", write(Filter { name = "status"; values = listOf("Running", "Failed") }, ::serializeFilterDocument))
    }

    @Test
    fun writesDeploymentConfigs() {
        val config = DeploymentConfig {
            concurrentDeploymentPercentage = 20
            robotDeploymentTimeoutInSeconds = 600
            // downloadConditionFile is set through its builder block and is expected as a nested
            // object after the two numbers.
            downloadConditionFile { bucket = "b"; key = "k" }
        }
        assertEquals(
            """{"concurrentDeploymentPercentage":20,"robotDeploymentTimeoutInSeconds":600,"downloadConditionFile":{"bucket":"b","key":"k"}}""",
            write(config, ::serializeDeploymentConfigDocument),
        )
        val app = DeploymentApplicationConfig {
            application = "nav"
            launchConfig = DeploymentLaunchConfig { packageName = "nav"; launchFile = "a.launch"; environmentVariables = mapOf("A" to "1") }
        }
        // launchConfig is expected as environmentVariables, launchFile, packageName, which is not
        // the order the builder set them. So the writer's member order, not the order of
        // assignment, decides the text.
        assertEquals(
            """{"application":"nav","launchConfig":{"environmentVariables":{"A":"1"},"launchFile":"a.launch","packageName":"nav"}}""",
            write(app, ::serializeDeploymentApplicationConfigDocument),
        )
    }
}
