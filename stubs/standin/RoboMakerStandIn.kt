// A stand-in for the remote service, not the service: a local HTTP server that keeps what it is
// sent in memory and answers the client's 19 operations with the JSON the library's readers take.
package standin

import com.fasterxml.jackson.core.StreamWriteFeature
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.json.JsonMapper
import com.fasterxml.jackson.databind.node.ObjectNode
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.math.BigDecimal
import java.net.InetSocketAddress
import java.util.UUID

private fun setting(property: String, env: String, default: String) =
    System.getProperty(property) ?: System.getenv(env) ?: default

/** An error answer: HTTP status, the `X-Amzn-ErrorType` value and the message. */
class StandInError(val status: Int, val type: String, message: String) : RuntimeException(message)

private fun invalid(message: String) = StandInError(400, "InvalidParameterException", message)
private fun notFound(what: String, id: String) = StandInError(404, "ResourceNotFoundException", "$what $id not found")

private const val LATEST = "\$LATEST"
private const val VERSIONS = "simulationApplicationVersions"
private val JOB_REQUEST = arrayOf(
    "clientRequestToken", "compute", "dataSources", "failureBehavior", "iamRole", "loggingConfig",
    "maxJobDurationInSeconds", "outputLocation", "robotApplications", "simulationApplications", "tags", "vpcConfig",
)
private val APP_UPDATE = arrayOf("environment", "renderingEngine", "robotSoftwareSuite", "simulationSoftwareSuite", "sources")

/** Serves the operations on 127.0.0.1:[port] (0: any free port) over the robots, worlds, deployment jobs and simulation applications of the seed file. */
class RoboMakerStandIn(
    private val port: Int = setting("robomaker.standin.port", "ROBOMAKER_STANDIN_PORT", "0").toInt(),
    seedPath: String = setting("robomaker.standin.seed", "ROBOMAKER_STANDIN_SEED", "stubs/standin/seed.json"),
) : java.io.Closeable {
    private val mapper = JsonMapper.builder()
        .enable(DeserializationFeature.USE_BIG_DECIMAL_FOR_FLOATS)
        .enable(StreamWriteFeature.WRITE_BIGDECIMAL_AS_PLAIN)
        .build()
    // One object per kind ("robots", "worlds", "deploymentJobs", "simulationApplications", ...), keyed by ARN.
    private val state = mapper.readTree(File(seedPath)) as ObjectNode
    private lateinit var server: HttpServer

    val endpointUrl: String get() = "http://127.0.0.1:${server.address.port}"

    fun start(): RoboMakerStandIn {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        server.createContext("/") { handle(it) }
        server.start()
        return this
    }

    override fun close() = server.stop(0)

    private val handlers: Map<String, (ObjectNode) -> ObjectNode> = mapOf(
        "/createWorldTemplate" to { b ->
            if (!b.hasNonNull("templateBody") && !b.hasNonNull("templateLocation")) {
                throw invalid("templateBody or templateLocation is required")
            }
            val t = pick(b, "name", "templateBody", "templateLocation", "tags", "clientRequestToken")
                .put("arn", arn("world-template")).put("createdAt", now())
            table("worldTemplates").set<JsonNode>(t["arn"].asText(), t)
            pick(t, "arn", "clientRequestToken", "createdAt", "name", "tags")
        },
        "/describeWorldTemplate" to { b ->
            pick(find("worldTemplates", b, "template"), "arn", "clientRequestToken", "createdAt", "lastUpdatedAt", "name", "tags", "version")
        },
        "/getWorldTemplateBody" to { b -> pick(find("worldTemplates", b, "template"), "templateBody") },
        "/updateWorldTemplate" to { b ->
            val t = find("worldTemplates", b, "template")
            t.setAll<ObjectNode>(pick(b, "name", "templateBody", "templateLocation")).put("lastUpdatedAt", now())
            pick(t, "arn", "createdAt", "lastUpdatedAt", "name")
        },
        "/deleteWorldTemplate" to { b -> remove("worldTemplates", id(b, "template")) },
        "/createSimulationJob" to { b -> createJob(b) },
        "/describeSimulationJob" to { b -> find("simulationJobs", b, "job") },
        "/batchDescribeSimulationJob" to { b ->
            val out = mapper.createObjectNode()
            val jobs = out.putArray("jobs")
            val unprocessed = out.putArray("unprocessedJobs")
            b["jobs"]?.forEach { j -> table("simulationJobs")[j.asText()]?.let { jobs.add(it) } ?: unprocessed.add(j.asText()) }
            out
        },
        "/startSimulationJobBatch" to { b ->
            val batch = pick(b, "batchPolicy", "clientRequestToken", "tags")
                .put("arn", arn("simulation-job-batch")).put("createdAt", now()).put("status", "InProgress")
            val created = batch.putArray("createdRequests")
            val failed = batch.putArray("failedRequests")
            b["createSimulationJobRequests"]?.forEach { r ->
                try {
                    created.add(summary(createJob(r as ObjectNode)))
                } catch (e: StandInError) {
                    // Every rejected request gets the failureCode InvalidInput, whatever check
                    // threw; the service reports separate failure codes for separate causes.
                    failed.addObject().put("failureReason", e.message).put("failureCode", "InvalidInput")
                        .put("failedAt", now()).set<JsonNode>("request", r)
                }
            }
            table("simulationJobBatches").set<JsonNode>(batch["arn"].asText(), batch)
            batch
        },
        "/cancelSimulationJobBatch" to { b ->
            val batch = find("simulationJobBatches", b, "batch").put("status", "Canceled")
            batch["createdRequests"].forEach { s ->
                (s as ObjectNode).put("status", "Canceled")
                (table("simulationJobs")[s["arn"].asText()] as ObjectNode?)?.put("status", "Canceled")
            }
            mapper.createObjectNode()
        },
        "/describeRobot" to { b -> find("robots", b, "robot") },
        "/deregisterRobot" to { b ->
            val robot = find("robots", b, "robot")
            val fleet = id(b, "fleet")
            robot.remove("fleetArn")
            mapper.createObjectNode().put("fleet", fleet).put("robot", robot["arn"].asText())
        },
        "/describeWorld" to { b -> find("worlds", b, "world") },
        "/describeDeploymentJob" to { b -> find("deploymentJobs", b, "job") },
        "/cancelDeploymentJob" to { b ->
            find("deploymentJobs", b, "job").put("status", "Canceled")
            mapper.createObjectNode()
        },
        "/describeSimulationApplication" to { b ->
            val (kind, key) = appKey(b)
            table(kind)[key] as ObjectNode? ?: throw notFound("application", key)
        },
        "/updateSimulationApplication" to { b ->
            find("simulationApplications", b, "application").setAll<ObjectNode>(pick(b, *APP_UPDATE))
                .put("revisionId", UUID.randomUUID().toString()).put("lastUpdatedAt", now())
        },
        "/createSimulationApplicationVersion" to { b ->
            val app = find("simulationApplications", b, "application")
            b["currentRevisionId"]?.let { if (it.asText() != app["revisionId"]?.asText()) throw invalid("currentRevisionId ${it.asText()} is not current") }
            val key = id(b, "application")
            val n = 1 + (table(VERSIONS).properties().filter { it.key.startsWith("$key:") }
                .maxOfOrNull { it.key.substringAfterLast(':').toInt() } ?: 0)
            val version = app.deepCopy().put("version", n.toString()).put("lastUpdatedAt", now())
            table(VERSIONS).set<JsonNode>("$key:$n", version)
            version
        },
        "/deleteSimulationApplication" to { b ->
            val (kind, key) = appKey(b)
            if (kind != VERSIONS) table(VERSIONS).properties().removeIf { it.key.startsWith("$key:") }
            remove(kind, key)
        },
    )

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val (status, body) = try {
            val handler = handlers[path] ?: throw StandInError(404, "UnknownOperationException", "no operation at $path")
            val text = exchange.requestBody.readBytes()
            200 to handler(if (text.isEmpty()) mapper.createObjectNode() else mapper.readTree(text) as ObjectNode)
        } catch (e: StandInError) {
            exchange.responseHeaders.add("X-Amzn-ErrorType", e.type)
            e.status to mapper.createObjectNode().put("message", e.message)
        } catch (e: Exception) {
            exchange.responseHeaders.add("X-Amzn-ErrorType", "InternalServerException")
            500 to mapper.createObjectNode().put("message", e.toString())
        }
        val bytes = mapper.writeValueAsBytes(body)
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.responseHeaders.add("X-Amzn-RequestId", UUID.randomUUID().toString())
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun createJob(r: ObjectNode): ObjectNode {
        if ((r["maxJobDurationInSeconds"]?.asLong() ?: 0) <= 0) throw invalid("maxJobDurationInSeconds must be above 0")
        // Jobs start Pending, and only a batch cancel changes their status afterwards; the service
        // moves jobs through its other states on its own.
        val job = pick(r, *JOB_REQUEST).put("arn", arn("simulation-job")).put("status", "Pending").put("lastUpdatedAt", now())
        // A job's data sources list their s3Keys as objects, where the request gave strings.
        job["dataSources"]?.forEach { ds ->
            val keys = ds["s3Keys"] ?: return@forEach
            (ds as ObjectNode).putArray("s3Keys").apply { keys.forEach { addObject().put("s3Key", it.asText()) } }
        }
        table("simulationJobs").set<JsonNode>(job["arn"].asText(), job)
        return job
    }

    private fun summary(job: ObjectNode): ObjectNode {
        val s = pick(job, "arn", "name", "status", "lastUpdatedAt")
        job["compute"]?.get("computeType")?.let { s.set<JsonNode>("computeType", it) }
        for ((to, from, key) in listOf(
            Triple("dataSourceNames", "dataSources", "name"),
            Triple("robotApplicationNames", "robotApplications", "application"),
            Triple("simulationApplicationNames", "simulationApplications", "application"),
        )) job[from]?.let { list -> s.putArray(to).apply { list.forEach { add(it[key]?.asText()) } } }
        return s
    }

    // The table and key of a simulation application, or of one of its numbered versions.
    private fun appKey(b: ObjectNode): Pair<String, String> {
        val app = id(b, "application")
        val version = b["applicationVersion"]?.asText()
        return if (version == null || version == LATEST) "simulationApplications" to app else VERSIONS to "$app:$version"
    }

    private fun table(kind: String): ObjectNode = state.withObjectProperty(kind)

    private fun id(b: ObjectNode, member: String): String =
        b[member]?.takeUnless { it.isNull }?.asText() ?: throw invalid("$member is required")

    private fun find(kind: String, b: ObjectNode, member: String): ObjectNode {
        val id = id(b, member)
        return table(kind)[id] as ObjectNode? ?: throw notFound(member, id)
    }

    private fun remove(kind: String, id: String): ObjectNode {
        table(kind).remove(id) ?: throw notFound("resource", id)
        return mapper.createObjectNode()
    }

    private fun pick(node: ObjectNode, vararg names: String): ObjectNode = mapper.createObjectNode().also { out ->
        names.forEach { n -> node[n]?.let { out.set<JsonNode>(n, it.deepCopy()) } }
    }

    // Every ARN carries one fixed region and account, whatever the client is configured with,
    // where the service's ARNs name the caller's own region and account.
    private fun arn(kind: String) = "arn:aws:robomaker:us-east-1:123456789012:$kind/${UUID.randomUUID().toString().take(13)}"

    private fun now(): BigDecimal = BigDecimal.valueOf(System.currentTimeMillis(), 3)
}
