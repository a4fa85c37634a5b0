/*
 * Holds an immutable result record of eighteen properties that is assembled only through its
 * nested Builder. Both the companion invoke and copy apply a caller lambda to a Builder and then
 * call build, which passes the builder to the private constructor. The constructor reads each
 * property from the builder once. equals, hashCode and toString all cover the same eighteen
 * properties in declaration order, so two instances with matching values are equal and hash alike.
 * Two of the properties are non-null Long values whose unset default is 0, while every other
 * property is nullable and defaults to null.
 */
package aws.sdk.kotlin.services.robomaker.model

/**
 * The private constructor means instances come only from build; property values are read from the
 * builder here, so reassigning a builder var afterwards does not change an existing instance.
 */
public class CreateSimulationJobResponse private constructor(builder: Builder) {
    public val arn: kotlin.String? = builder.arn
    public val clientRequestToken: kotlin.String? = builder.clientRequestToken
    public val compute: aws.sdk.kotlin.services.robomaker.model.ComputeResponse? = builder.compute
    public val dataSources: List<aws.sdk.kotlin.services.robomaker.model.DataSource>? = builder.dataSources
    public val failureBehavior: aws.sdk.kotlin.services.robomaker.model.FailureBehavior? = builder.failureBehavior
    public val failureCode: aws.sdk.kotlin.services.robomaker.model.SimulationJobErrorCode? = builder.failureCode
    public val iamRole: kotlin.String? = builder.iamRole
    public val lastStartedAt: aws.smithy.kotlin.runtime.time.Instant? = builder.lastStartedAt
    public val lastUpdatedAt: aws.smithy.kotlin.runtime.time.Instant? = builder.lastUpdatedAt
    public val loggingConfig: aws.sdk.kotlin.services.robomaker.model.LoggingConfig? = builder.loggingConfig
    /**
     * This is non-null, unlike most properties; when the builder never sets it, it reads 0, which
     * looks the same as an explicit 0.
     */
    public val maxJobDurationInSeconds: kotlin.Long = builder.maxJobDurationInSeconds
    public val outputLocation: aws.sdk.kotlin.services.robomaker.model.OutputLocation? = builder.outputLocation
    public val robotApplications: List<aws.sdk.kotlin.services.robomaker.model.RobotApplicationConfig>? = builder.robotApplications
    public val simulationApplications: List<aws.sdk.kotlin.services.robomaker.model.SimulationApplicationConfig>? = builder.simulationApplications
    /**
     * Same rule as maxJobDurationInSeconds: an unset value reads as 0 rather than null.
     */
    public val simulationTimeMillis: kotlin.Long = builder.simulationTimeMillis
    public val status: aws.sdk.kotlin.services.robomaker.model.SimulationJobStatus? = builder.status
    public val tags: Map<String, String>? = builder.tags
    public val vpcConfig: aws.sdk.kotlin.services.robomaker.model.VpcConfigResponse? = builder.vpcConfig

    /**
     * Every property is printed, including clientRequestToken and tags, in the form name=value
     * separated by commas; a null property prints as null.
     */
    override fun toString(): kotlin.String = buildString {
        append("CreateSimulationJobResponse(")
        append("arn=$arn,")
        append("clientRequestToken=$clientRequestToken,")
        append("compute=$compute,")
        append("dataSources=$dataSources,")
        append("failureBehavior=$failureBehavior,")
        append("failureCode=$failureCode,")
        append("iamRole=$iamRole,")
        append("lastStartedAt=$lastStartedAt,")
        append("lastUpdatedAt=$lastUpdatedAt,")
        append("loggingConfig=$loggingConfig,")
        append("maxJobDurationInSeconds=$maxJobDurationInSeconds,")
        append("outputLocation=$outputLocation,")
        append("robotApplications=$robotApplications,")
        append("simulationApplications=$simulationApplications,")
        append("simulationTimeMillis=$simulationTimeMillis,")
        append("status=$status,")
        append("tags=$tags,")
        append("vpcConfig=$vpcConfig)")
    }

    /**
     * The hash folds the properties in order as result = 31 * result + h, where a null property
     * contributes 0 and Int overflow wraps silently; for example, with only arn set to hash h and
     * the Longs at 0, the result is h multiplied by 31 seventeen times.
     */
    override fun hashCode(): kotlin.Int {
        var result = arn?.hashCode() ?: 0
        result = 31 * result + (clientRequestToken?.hashCode() ?: 0)
        result = 31 * result + (compute?.hashCode() ?: 0)
        result = 31 * result + (dataSources?.hashCode() ?: 0)
        result = 31 * result + (failureBehavior?.hashCode() ?: 0)
        result = 31 * result + (failureCode?.hashCode() ?: 0)
        result = 31 * result + (iamRole?.hashCode() ?: 0)
        result = 31 * result + (lastStartedAt?.hashCode() ?: 0)
        result = 31 * result + (lastUpdatedAt?.hashCode() ?: 0)
        result = 31 * result + (loggingConfig?.hashCode() ?: 0)
        // Long.hashCode on 0 gives 0, so an unset duration adds nothing, just like a null
        // property.
        result = 31 * result + (maxJobDurationInSeconds.hashCode())
        result = 31 * result + (outputLocation?.hashCode() ?: 0)
        result = 31 * result + (robotApplications?.hashCode() ?: 0)
        result = 31 * result + (simulationApplications?.hashCode() ?: 0)
        result = 31 * result + (simulationTimeMillis.hashCode())
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        result = 31 * result + (vpcConfig?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Comparing ::class accepts only the exact same class; because this class is not open,
        // that acts the same as a type check.
        if (other == null || this::class != other::class) return false

        // The cast cannot fail after the class check above; it smart-casts other so its properties
        // can be read.
        other as CreateSimulationJobResponse

        if (arn != other.arn) return false
        if (clientRequestToken != other.clientRequestToken) return false
        if (compute != other.compute) return false
        // Lists and the tags map compare by content through ==, so separately built collections
        // with equal elements still match.
        if (dataSources != other.dataSources) return false
        if (failureBehavior != other.failureBehavior) return false
        if (failureCode != other.failureCode) return false
        if (iamRole != other.iamRole) return false
        if (lastStartedAt != other.lastStartedAt) return false
        if (lastUpdatedAt != other.lastUpdatedAt) return false
        if (loggingConfig != other.loggingConfig) return false
        if (maxJobDurationInSeconds != other.maxJobDurationInSeconds) return false
        if (outputLocation != other.outputLocation) return false
        if (robotApplications != other.robotApplications) return false
        if (simulationApplications != other.simulationApplications) return false
        if (simulationTimeMillis != other.simulationTimeMillis) return false
        if (status != other.status) return false
        if (tags != other.tags) return false
        if (vpcConfig != other.vpcConfig) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): CreateSimulationJobResponse = Builder(this).apply(block).build()

    public companion object {
        // Lets callers write CreateSimulationJobResponse { arn = ... }; any property the block
        // leaves alone stays null, or 0 for the two Long properties.
        public operator fun invoke(block: Builder.() -> kotlin.Unit): CreateSimulationJobResponse = Builder().apply(block).build()
    }

    /**
     * This is the mutable counterpart of the outer class: each var mirrors one outer property with
     * a null or 0 default, and nothing is checked before build.
     */
    public class Builder() {
        public var arn: kotlin.String? = null
        public var clientRequestToken: kotlin.String? = null
        public var compute: aws.sdk.kotlin.services.robomaker.model.ComputeResponse? = null
        public var dataSources: List<aws.sdk.kotlin.services.robomaker.model.DataSource>? = null
        public var failureBehavior: aws.sdk.kotlin.services.robomaker.model.FailureBehavior? = null
        public var failureCode: aws.sdk.kotlin.services.robomaker.model.SimulationJobErrorCode? = null
        public var iamRole: kotlin.String? = null
        public var lastStartedAt: aws.smithy.kotlin.runtime.time.Instant? = null
        public var lastUpdatedAt: aws.smithy.kotlin.runtime.time.Instant? = null
        public var loggingConfig: aws.sdk.kotlin.services.robomaker.model.LoggingConfig? = null
        public var maxJobDurationInSeconds: kotlin.Long = 0
        public var outputLocation: aws.sdk.kotlin.services.robomaker.model.OutputLocation? = null
        public var robotApplications: List<aws.sdk.kotlin.services.robomaker.model.RobotApplicationConfig>? = null
        public var simulationApplications: List<aws.sdk.kotlin.services.robomaker.model.SimulationApplicationConfig>? = null
        public var simulationTimeMillis: kotlin.Long = 0
        public var status: aws.sdk.kotlin.services.robomaker.model.SimulationJobStatus? = null
        public var tags: Map<String, String>? = null
        public var vpcConfig: aws.sdk.kotlin.services.robomaker.model.VpcConfigResponse? = null
        @PublishedApi
        internal constructor(x: CreateSimulationJobResponse) : this() {
            this.arn = x.arn
            this.clientRequestToken = x.clientRequestToken
            this.compute = x.compute
            this.dataSources = x.dataSources
            this.failureBehavior = x.failureBehavior
            this.failureCode = x.failureCode
            this.iamRole = x.iamRole
            this.lastStartedAt = x.lastStartedAt
            this.lastUpdatedAt = x.lastUpdatedAt
            this.loggingConfig = x.loggingConfig
            this.maxJobDurationInSeconds = x.maxJobDurationInSeconds
            this.outputLocation = x.outputLocation
            this.robotApplications = x.robotApplications
            this.simulationApplications = x.simulationApplications
            this.simulationTimeMillis = x.simulationTimeMillis
            this.status = x.status
            this.tags = x.tags
            this.vpcConfig = x.vpcConfig
        }

        /**
         * Builds a fresh ComputeResponse from block and replaces any compute already set, so
         * values assigned earlier are discarded rather than merged; the three functions below
         * follow the same rule for their properties.
         */
        public fun compute(block: aws.sdk.kotlin.services.robomaker.model.ComputeResponse.Builder.() -> kotlin.Unit) {
            this.compute = aws.sdk.kotlin.services.robomaker.model.ComputeResponse(block)
        }

        public fun loggingConfig(block: aws.sdk.kotlin.services.robomaker.model.LoggingConfig.Builder.() -> kotlin.Unit) {
            this.loggingConfig = aws.sdk.kotlin.services.robomaker.model.LoggingConfig(block)
        }

        public fun outputLocation(block: aws.sdk.kotlin.services.robomaker.model.OutputLocation.Builder.() -> kotlin.Unit) {
            this.outputLocation = aws.sdk.kotlin.services.robomaker.model.OutputLocation(block)
        }

        public fun vpcConfig(block: aws.sdk.kotlin.services.robomaker.model.VpcConfigResponse.Builder.() -> kotlin.Unit) {
            this.vpcConfig = aws.sdk.kotlin.services.robomaker.model.VpcConfigResponse(block)
        }

        /**
         * No property is required, so build always succeeds, even on an untouched builder.
         */
        @PublishedApi
        internal fun build(): CreateSimulationJobResponse = CreateSimulationJobResponse(this)
    }
}
