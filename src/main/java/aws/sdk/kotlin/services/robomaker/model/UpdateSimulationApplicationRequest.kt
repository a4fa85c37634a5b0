/*
 * Holds the input for updating a simulation application: the application string, a current
 * revision id, environment, rendering engine, robot and simulation software suites, and source
 * configurations. Callers fill a Builder through the companion invoke, and four builder methods
 * build nested values from blocks. build moves the builder's fields into read-only properties, and
 * equals, hashCode and toString walk all seven fields in declaration order.
 */
package aws.sdk.kotlin.services.robomaker.model

/**
 * Input of UpdateSimulationApplication.
 */
class UpdateSimulationApplicationRequest private constructor(builder: Builder) {
    val application: String? = builder.application
    /**
     * Stored as given; nothing here checks its format or ties it to any other field.
     */
    val currentRevisionId: String? = builder.currentRevisionId
    val environment: Environment? = builder.environment
    val renderingEngine: RenderingEngine? = builder.renderingEngine
    val robotSoftwareSuite: RobotSoftwareSuite? = builder.robotSoftwareSuite
    val simulationSoftwareSuite: SimulationSoftwareSuite? = builder.simulationSoftwareSuite
    /**
     * Sources are SourceConfig values, which have no etag, while the matching response carries
     * Source values.
     */
    val sources: List<SourceConfig>? = builder.sources

    companion object {
        operator fun invoke(block: Builder.() -> Unit): UpdateSimulationApplicationRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("UpdateSimulationApplicationRequest(")
        append("application=$application,")
        append("currentRevisionId=$currentRevisionId,")
        append("environment=$environment,")
        append("renderingEngine=$renderingEngine,")
        append("robotSoftwareSuite=$robotSoftwareSuite,")
        append("simulationSoftwareSuite=$simulationSoftwareSuite,")
        append("sources=$sources)")
    }

    override fun hashCode(): Int {
        var result = application?.hashCode() ?: 0
        result = 31 * result + (currentRevisionId?.hashCode() ?: 0)
        result = 31 * result + (environment?.hashCode() ?: 0)
        result = 31 * result + (renderingEngine?.hashCode() ?: 0)
        result = 31 * result + (robotSoftwareSuite?.hashCode() ?: 0)
        result = 31 * result + (simulationSoftwareSuite?.hashCode() ?: 0)
        result = 31 * result + (sources?.hashCode() ?: 0)
        return result
    }

    /**
     * Nested values compare with their own equals, so two requests built from separate but equal
     * SimulationSoftwareSuite blocks are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as UpdateSimulationApplicationRequest

        if (application != other.application) return false
        if (currentRevisionId != other.currentRevisionId) return false
        if (environment != other.environment) return false
        if (renderingEngine != other.renderingEngine) return false
        if (robotSoftwareSuite != other.robotSoftwareSuite) return false
        if (simulationSoftwareSuite != other.simulationSoftwareSuite) return false
        if (sources != other.sources) return false

        return true
    }

    /**
     * copy { sources = null } drops the sources and keeps the other six fields.
     */
    inline fun copy(block: Builder.() -> Unit = {}): UpdateSimulationApplicationRequest = Builder(this).apply(block).build()

    class Builder {
        var application: String? = null
        var currentRevisionId: String? = null
        var environment: Environment? = null
        var renderingEngine: RenderingEngine? = null
        var robotSoftwareSuite: RobotSoftwareSuite? = null
        var simulationSoftwareSuite: SimulationSoftwareSuite? = null
        var sources: List<SourceConfig>? = null

        constructor()

        // @PublishedApi lets the public inline copy call this internal constructor; each field is
        // copied by reference.
        @PublishedApi
        internal constructor(x: UpdateSimulationApplicationRequest) : this() {
            this.application = x.application
            this.currentRevisionId = x.currentRevisionId
            this.environment = x.environment
            this.renderingEngine = x.renderingEngine
            this.robotSoftwareSuite = x.robotSoftwareSuite
            this.simulationSoftwareSuite = x.simulationSoftwareSuite
            this.sources = x.sources
        }

        // Replaces environment with a newly built value. To keep an existing Environment object,
        // assign the property directly instead.
        fun environment(block: Environment.Builder.() -> Unit) {
            this.environment = Environment(block)
        }

        fun renderingEngine(block: RenderingEngine.Builder.() -> Unit) {
            this.renderingEngine = RenderingEngine(block)
        }

        fun robotSoftwareSuite(block: RobotSoftwareSuite.Builder.() -> Unit) {
            this.robotSoftwareSuite = RobotSoftwareSuite(block)
        }

        // For example, simulationSoftwareSuite { name = SimulationSoftwareSuiteType.Gazebo;
        // version = "11" } sets both suite fields at once; a later call discards the earlier suite
        // entirely.
        fun simulationSoftwareSuite(block: SimulationSoftwareSuite.Builder.() -> Unit) {
            this.simulationSoftwareSuite = SimulationSoftwareSuite(block)
        }

        @PublishedApi
        internal fun build(): UpdateSimulationApplicationRequest = UpdateSimulationApplicationRequest(this)
    }
}
