/*
 * Models the returned details of a simulation application as an immutable object assembled from a
 * Builder. Plain properties are assigned directly on the Builder, while four nested values can
 * also be built in place through lambda helpers that construct the nested type and store it.
 * build() copies the Builder state into vals once, so later edits to that Builder do not reach a
 * response that is already built; sources keeps the same List reference the Builder held. equals
 * and hashCode cover all ten properties and compare nested objects and the list through their own
 * equals.
 */
package aws.sdk.kotlin.services.robomaker.model

import aws.smithy.kotlin.runtime.time.Instant

/**
 * Result of DescribeSimulationApplication.
 */
class DescribeSimulationApplicationResponse private constructor(builder: Builder) {
    val arn: String? = builder.arn
    val environment: Environment? = builder.environment
    val lastUpdatedAt: Instant? = builder.lastUpdatedAt
    val name: String? = builder.name
    val renderingEngine: RenderingEngine? = builder.renderingEngine
    val revisionId: String? = builder.revisionId
    val robotSoftwareSuite: RobotSoftwareSuite? = builder.robotSoftwareSuite
    val simulationSoftwareSuite: SimulationSoftwareSuite? = builder.simulationSoftwareSuite
    /**
     * equals and hashCode delegate to the List here, so two responses match only when their
     * sources hold equal elements in the same order.
     */
    val sources: List<Source>? = builder.sources
    val version: String? = builder.version

    companion object {
        operator fun invoke(block: Builder.() -> Unit): DescribeSimulationApplicationResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("DescribeSimulationApplicationResponse(")
        append("arn=$arn,")
        append("environment=$environment,")
        append("lastUpdatedAt=$lastUpdatedAt,")
        append("name=$name,")
        append("renderingEngine=$renderingEngine,")
        append("revisionId=$revisionId,")
        append("robotSoftwareSuite=$robotSoftwareSuite,")
        append("simulationSoftwareSuite=$simulationSoftwareSuite,")
        append("sources=$sources,")
        append("version=$version)")
    }

    /**
     * Order matters: swapping the values of two properties with different hashes changes the
     * result, because each earlier value is multiplied by 31 once more for every later property.
     */
    override fun hashCode(): Int {
        var result = arn?.hashCode() ?: 0
        result = 31 * result + (environment?.hashCode() ?: 0)
        result = 31 * result + (lastUpdatedAt?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (renderingEngine?.hashCode() ?: 0)
        result = 31 * result + (revisionId?.hashCode() ?: 0)
        result = 31 * result + (robotSoftwareSuite?.hashCode() ?: 0)
        result = 31 * result + (simulationSoftwareSuite?.hashCode() ?: 0)
        result = 31 * result + (sources?.hashCode() ?: 0)
        result = 31 * result + (version?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DescribeSimulationApplicationResponse

        if (arn != other.arn) return false
        if (environment != other.environment) return false
        if (lastUpdatedAt != other.lastUpdatedAt) return false
        if (name != other.name) return false
        if (renderingEngine != other.renderingEngine) return false
        if (revisionId != other.revisionId) return false
        if (robotSoftwareSuite != other.robotSoftwareSuite) return false
        if (simulationSoftwareSuite != other.simulationSoftwareSuite) return false
        if (sources != other.sources) return false
        if (version != other.version) return false

        return true
    }

    /**
     * copy keeps nested values such as environment as the same objects unless the block calls a
     * helper that swaps in a new one.
     */
    inline fun copy(block: Builder.() -> Unit = {}): DescribeSimulationApplicationResponse = Builder(this).apply(block).build()

    class Builder {
        var arn: String? = null
        var environment: Environment? = null
        var lastUpdatedAt: Instant? = null
        var name: String? = null
        var renderingEngine: RenderingEngine? = null
        var revisionId: String? = null
        var robotSoftwareSuite: RobotSoftwareSuite? = null
        var simulationSoftwareSuite: SimulationSoftwareSuite? = null
        var sources: List<Source>? = null
        var version: String? = null

        constructor()

        @PublishedApi
        internal constructor(x: DescribeSimulationApplicationResponse) : this() {
            this.arn = x.arn
            this.environment = x.environment
            this.lastUpdatedAt = x.lastUpdatedAt
            this.name = x.name
            this.renderingEngine = x.renderingEngine
            this.revisionId = x.revisionId
            this.robotSoftwareSuite = x.robotSoftwareSuite
            this.simulationSoftwareSuite = x.simulationSoftwareSuite
            this.sources = x.sources
            this.version = x.version
        }

        // Replaces any earlier environment with a fresh one built from the block, so environment {
        // uri = "x" } does not merge with a value set before.
        fun environment(block: Environment.Builder.() -> Unit) {
            this.environment = Environment(block)
        }

        // Like environment(), this overwrites the current renderingEngine rather than editing it.
        fun renderingEngine(block: RenderingEngine.Builder.() -> Unit) {
            this.renderingEngine = RenderingEngine(block)
        }

        fun robotSoftwareSuite(block: RobotSoftwareSuite.Builder.() -> Unit) {
            this.robotSoftwareSuite = RobotSoftwareSuite(block)
        }

        fun simulationSoftwareSuite(block: SimulationSoftwareSuite.Builder.() -> Unit) {
            this.simulationSoftwareSuite = SimulationSoftwareSuite(block)
        }

        @PublishedApi
        internal fun build(): DescribeSimulationApplicationResponse = DescribeSimulationApplicationResponse(this)
    }
}
