/*
 * Immutable request value for creating a simulation job. Callers fill a mutable Builder inside a
 * lambda passed to the companion invoke, and the private constructor reads each Builder property
 * into a read-only val of the same name. copy runs the other way: it seeds a Builder from an
 * existing instance, so the lambda only changes the fields it sets before a new instance is built.
 * equals, hashCode and toString all walk the same twelve properties in declaration order. Adding a
 * property therefore means touching the constructor, the Builder, the copying constructor and all
 * three of those methods.
 */
package aws.sdk.kotlin.services.robomaker.model

/**
 * Input of CreateSimulationJob.
 */
class CreateSimulationJobRequest private constructor(builder: Builder) {
    val clientRequestToken: String? = builder.clientRequestToken
    val compute: Compute? = builder.compute
    val dataSources: List<DataSourceConfig>? = builder.dataSources
    val failureBehavior: FailureBehavior? = builder.failureBehavior
    val iamRole: String? = builder.iamRole
    val loggingConfig: LoggingConfig? = builder.loggingConfig
    /**
     * Unlike the other properties this one is non-null. A Builder that never sets it yields 0, so
     * an unset duration cannot be told apart from an explicit 0.
     */
    val maxJobDurationInSeconds: Long = builder.maxJobDurationInSeconds
    val outputLocation: OutputLocation? = builder.outputLocation
    val robotApplications: List<RobotApplicationConfig>? = builder.robotApplications
    val simulationApplications: List<SimulationApplicationConfig>? = builder.simulationApplications
    val tags: Map<String, String>? = builder.tags
    val vpcConfig: VpcConfig? = builder.vpcConfig

    companion object {
        /**
         * Creates a fresh Builder, applies block to it and returns the built request, so
         * CreateSimulationJobRequest { iamRole = role } reads like a constructor call. Properties
         * the block does not set stay null, or 0 for the duration.
         */
        operator fun invoke(block: Builder.() -> Unit): CreateSimulationJobRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("CreateSimulationJobRequest(")
        append("clientRequestToken=$clientRequestToken,")
        append("compute=$compute,")
        append("dataSources=$dataSources,")
        append("failureBehavior=$failureBehavior,")
        append("iamRole=$iamRole,")
        append("loggingConfig=$loggingConfig,")
        append("maxJobDurationInSeconds=$maxJobDurationInSeconds,")
        append("outputLocation=$outputLocation,")
        append("robotApplications=$robotApplications,")
        append("simulationApplications=$simulationApplications,")
        append("tags=$tags,")
        append("vpcConfig=$vpcConfig)")
    }

    /**
     * Folds the properties in declaration order with a multiplier of 31, counting each null as 0
     * and letting Int overflow wrap. An instance built with nothing set hashes to 0, because the
     * duration 0L also hashes to 0. Keep this in step with equals so that equal requests hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = clientRequestToken?.hashCode() ?: 0
        result = 31 * result + (compute?.hashCode() ?: 0)
        result = 31 * result + (dataSources?.hashCode() ?: 0)
        result = 31 * result + (failureBehavior?.hashCode() ?: 0)
        result = 31 * result + (iamRole?.hashCode() ?: 0)
        result = 31 * result + (loggingConfig?.hashCode() ?: 0)
        result = 31 * result + (maxJobDurationInSeconds.hashCode())
        result = 31 * result + (outputLocation?.hashCode() ?: 0)
        result = 31 * result + (robotApplications?.hashCode() ?: 0)
        result = 31 * result + (simulationApplications?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        result = 31 * result + (vpcConfig?.hashCode() ?: 0)
        return result
    }

    /**
     * Structural equality: the lists and the tags map compare by content, so two requests built
     * from different but equal lists are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes keeps equality symmetric. The class is final, so in practice
        // this only rejects values of other types.
        if (other == null || this::class != other::class) return false

        other as CreateSimulationJobRequest

        if (clientRequestToken != other.clientRequestToken) return false
        if (compute != other.compute) return false
        if (dataSources != other.dataSources) return false
        if (failureBehavior != other.failureBehavior) return false
        if (iamRole != other.iamRole) return false
        if (loggingConfig != other.loggingConfig) return false
        if (maxJobDurationInSeconds != other.maxJobDurationInSeconds) return false
        if (outputLocation != other.outputLocation) return false
        if (robotApplications != other.robotApplications) return false
        if (simulationApplications != other.simulationApplications) return false
        if (tags != other.tags) return false
        if (vpcConfig != other.vpcConfig) return false

        return true
    }

    /**
     * The new Builder holds the same list and map references as this instance, so those
     * collections are shared rather than duplicated. The default empty block yields an equal copy.
     */
    inline fun copy(block: Builder.() -> Unit = {}): CreateSimulationJobRequest = Builder(this).apply(block).build()

    /**
     * Mutable staging area. Every property starts null except the duration, and nothing is
     * validated before build.
     */
    class Builder {
        var clientRequestToken: String? = null
        var compute: Compute? = null
        var dataSources: List<DataSourceConfig>? = null
        var failureBehavior: FailureBehavior? = null
        var iamRole: String? = null
        var loggingConfig: LoggingConfig? = null
        var maxJobDurationInSeconds: Long = 0
        var outputLocation: OutputLocation? = null
        var robotApplications: List<RobotApplicationConfig>? = null
        var simulationApplications: List<SimulationApplicationConfig>? = null
        var tags: Map<String, String>? = null
        var vpcConfig: VpcConfig? = null

        constructor()

        @PublishedApi
        internal constructor(x: CreateSimulationJobRequest) : this() {
            this.clientRequestToken = x.clientRequestToken
            this.compute = x.compute
            this.dataSources = x.dataSources
            this.failureBehavior = x.failureBehavior
            this.iamRole = x.iamRole
            this.loggingConfig = x.loggingConfig
            this.maxJobDurationInSeconds = x.maxJobDurationInSeconds
            this.outputLocation = x.outputLocation
            this.robotApplications = x.robotApplications
            this.simulationApplications = x.simulationApplications
            this.tags = x.tags
            this.vpcConfig = x.vpcConfig
        }

        // Replaces any compute already set with one built from block, so calling it twice keeps
        // only the second result. The three sibling helpers below behave the same way for their
        // own properties.
        fun compute(block: Compute.Builder.() -> Unit) {
            this.compute = Compute(block)
        }

        fun loggingConfig(block: LoggingConfig.Builder.() -> Unit) {
            this.loggingConfig = LoggingConfig(block)
        }

        fun outputLocation(block: OutputLocation.Builder.() -> Unit) {
            this.outputLocation = OutputLocation(block)
        }

        fun vpcConfig(block: VpcConfig.Builder.() -> Unit) {
            this.vpcConfig = VpcConfig(block)
        }

        // Internal but published, so the inline copy, which is expanded in caller code, can still
        // reach it. The request reads each Builder property once, so reassigning Builder
        // properties afterwards does not change the built request.
        @PublishedApi
        internal fun build(): CreateSimulationJobRequest = CreateSimulationJobRequest(this)
    }
}
