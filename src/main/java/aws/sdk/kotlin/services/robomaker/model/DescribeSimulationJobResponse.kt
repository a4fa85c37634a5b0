/*
 * Represents the full description of a simulation job as an immutable object filled from a
 * Builder. Most properties are nullable and default to null, but the two Long properties are
 * non-null and default to 0, so a response built without them reads 0 rather than null. Five
 * Builder helpers construct nested configuration objects from lambdas and overwrite the matching
 * property. toString, hashCode and equals each visit all twenty-one properties in the same
 * declaration order, and copy() goes through a Builder seeded from the current instance.
 */
package aws.sdk.kotlin.services.robomaker.model

import aws.smithy.kotlin.runtime.time.Instant

/**
 * Result of DescribeSimulationJob.
 */
class DescribeSimulationJobResponse private constructor(builder: Builder) {
    val arn: String? = builder.arn
    val clientRequestToken: String? = builder.clientRequestToken
    val compute: ComputeResponse? = builder.compute
    val dataSources: List<DataSource>? = builder.dataSources
    /**
     * Because this is a FailureBehavior, it can also be SdkUnknown, so an exhaustive when over it
     * must handle that case as well as Fail and Continue.
     */
    val failureBehavior: FailureBehavior? = builder.failureBehavior
    val failureCode: SimulationJobErrorCode? = builder.failureCode
    val failureReason: String? = builder.failureReason
    val iamRole: String? = builder.iamRole
    val lastStartedAt: Instant? = builder.lastStartedAt
    val lastUpdatedAt: Instant? = builder.lastUpdatedAt
    val loggingConfig: LoggingConfig? = builder.loggingConfig
    /**
     * A non-null Long with no null state: 0 stands both for an unset value and for an explicit
     * zero, and equals cannot tell the two apart.
     */
    val maxJobDurationInSeconds: Long = builder.maxJobDurationInSeconds
    val name: String? = builder.name
    val networkInterface: NetworkInterface? = builder.networkInterface
    val outputLocation: OutputLocation? = builder.outputLocation
    val robotApplications: List<RobotApplicationConfig>? = builder.robotApplications
    val simulationApplications: List<SimulationApplicationConfig>? = builder.simulationApplications
    /**
     * Like maxJobDurationInSeconds, this is 0 when the Builder never set it.
     */
    val simulationTimeMillis: Long = builder.simulationTimeMillis
    val status: SimulationJobStatus? = builder.status
    /**
     * Map equality compares entries, so two responses with the same key-value pairs are equal
     * whatever order the entries were inserted in.
     */
    val tags: Map<String, String>? = builder.tags
    val vpcConfig: VpcConfigResponse? = builder.vpcConfig

    companion object {
        operator fun invoke(block: Builder.() -> Unit): DescribeSimulationJobResponse = Builder().apply(block).build()
    }

    /**
     * String templates render unset nullable properties as the text null, while the Long fields
     * print a number, for example maxJobDurationInSeconds=0.
     */
    override fun toString(): String = buildString {
        append("DescribeSimulationJobResponse(")
        append("arn=$arn,")
        append("clientRequestToken=$clientRequestToken,")
        append("compute=$compute,")
        append("dataSources=$dataSources,")
        append("failureBehavior=$failureBehavior,")
        append("failureCode=$failureCode,")
        append("failureReason=$failureReason,")
        append("iamRole=$iamRole,")
        append("lastStartedAt=$lastStartedAt,")
        append("lastUpdatedAt=$lastUpdatedAt,")
        append("loggingConfig=$loggingConfig,")
        append("maxJobDurationInSeconds=$maxJobDurationInSeconds,")
        append("name=$name,")
        append("networkInterface=$networkInterface,")
        append("outputLocation=$outputLocation,")
        append("robotApplications=$robotApplications,")
        append("simulationApplications=$simulationApplications,")
        append("simulationTimeMillis=$simulationTimeMillis,")
        append("status=$status,")
        append("tags=$tags,")
        append("vpcConfig=$vpcConfig)")
    }

    /**
     * Each step multiplies the running total by 31 before adding the next hash, with null counting
     * as 0; with only arn set, the result is arn.hashCode() multiplied by 31 twenty times,
     * wrapping in Int.
     */
    override fun hashCode(): Int {
        var result = arn?.hashCode() ?: 0
        result = 31 * result + (clientRequestToken?.hashCode() ?: 0)
        result = 31 * result + (compute?.hashCode() ?: 0)
        result = 31 * result + (dataSources?.hashCode() ?: 0)
        result = 31 * result + (failureBehavior?.hashCode() ?: 0)
        result = 31 * result + (failureCode?.hashCode() ?: 0)
        result = 31 * result + (failureReason?.hashCode() ?: 0)
        result = 31 * result + (iamRole?.hashCode() ?: 0)
        result = 31 * result + (lastStartedAt?.hashCode() ?: 0)
        result = 31 * result + (lastUpdatedAt?.hashCode() ?: 0)
        result = 31 * result + (loggingConfig?.hashCode() ?: 0)
        // Long.hashCode XORs the high 32 bits into the low ones, so 3600L hashes to 3600 and small
        // non-negative values hash to themselves.
        result = 31 * result + (maxJobDurationInSeconds.hashCode())
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (networkInterface?.hashCode() ?: 0)
        result = 31 * result + (outputLocation?.hashCode() ?: 0)
        result = 31 * result + (robotApplications?.hashCode() ?: 0)
        result = 31 * result + (simulationApplications?.hashCode() ?: 0)
        result = 31 * result + (simulationTimeMillis.hashCode())
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        result = 31 * result + (vpcConfig?.hashCode() ?: 0)
        return result
    }

    /**
     * Only another DescribeSimulationJobResponse can be equal; after the cast every property is
     * compared with ==, and the method returns at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DescribeSimulationJobResponse

        if (arn != other.arn) return false
        if (clientRequestToken != other.clientRequestToken) return false
        if (compute != other.compute) return false
        if (dataSources != other.dataSources) return false
        if (failureBehavior != other.failureBehavior) return false
        if (failureCode != other.failureCode) return false
        if (failureReason != other.failureReason) return false
        if (iamRole != other.iamRole) return false
        if (lastStartedAt != other.lastStartedAt) return false
        if (lastUpdatedAt != other.lastUpdatedAt) return false
        if (loggingConfig != other.loggingConfig) return false
        if (maxJobDurationInSeconds != other.maxJobDurationInSeconds) return false
        if (name != other.name) return false
        if (networkInterface != other.networkInterface) return false
        if (outputLocation != other.outputLocation) return false
        if (robotApplications != other.robotApplications) return false
        if (simulationApplications != other.simulationApplications) return false
        if (simulationTimeMillis != other.simulationTimeMillis) return false
        if (status != other.status) return false
        if (tags != other.tags) return false
        if (vpcConfig != other.vpcConfig) return false

        return true
    }

    inline fun copy(block: Builder.() -> Unit = {}): DescribeSimulationJobResponse = Builder(this).apply(block).build()

    class Builder {
        var arn: String? = null
        var clientRequestToken: String? = null
        var compute: ComputeResponse? = null
        var dataSources: List<DataSource>? = null
        var failureBehavior: FailureBehavior? = null
        var failureCode: SimulationJobErrorCode? = null
        var failureReason: String? = null
        var iamRole: String? = null
        var lastStartedAt: Instant? = null
        var lastUpdatedAt: Instant? = null
        var loggingConfig: LoggingConfig? = null
        // build() stores this 0 default when the caller leaves the field alone.
        var maxJobDurationInSeconds: Long = 0
        var name: String? = null
        var networkInterface: NetworkInterface? = null
        var outputLocation: OutputLocation? = null
        var robotApplications: List<RobotApplicationConfig>? = null
        var simulationApplications: List<SimulationApplicationConfig>? = null
        var simulationTimeMillis: Long = 0
        var status: SimulationJobStatus? = null
        var tags: Map<String, String>? = null
        var vpcConfig: VpcConfigResponse? = null

        constructor()

        // Copies every property, including the two Longs, so copy {} yields an instance equal to
        // the original.
        @PublishedApi
        internal constructor(x: DescribeSimulationJobResponse) : this() {
            this.arn = x.arn
            this.clientRequestToken = x.clientRequestToken
            this.compute = x.compute
            this.dataSources = x.dataSources
            this.failureBehavior = x.failureBehavior
            this.failureCode = x.failureCode
            this.failureReason = x.failureReason
            this.iamRole = x.iamRole
            this.lastStartedAt = x.lastStartedAt
            this.lastUpdatedAt = x.lastUpdatedAt
            this.loggingConfig = x.loggingConfig
            this.maxJobDurationInSeconds = x.maxJobDurationInSeconds
            this.name = x.name
            this.networkInterface = x.networkInterface
            this.outputLocation = x.outputLocation
            this.robotApplications = x.robotApplications
            this.simulationApplications = x.simulationApplications
            this.simulationTimeMillis = x.simulationTimeMillis
            this.status = x.status
            this.tags = x.tags
            this.vpcConfig = x.vpcConfig
        }

        // Replaces compute with a ComputeResponse built from the block; if it is called twice,
        // only the second result is kept.
        fun compute(block: ComputeResponse.Builder.() -> Unit) {
            this.compute = ComputeResponse(block)
        }

        fun loggingConfig(block: LoggingConfig.Builder.() -> Unit) {
            this.loggingConfig = LoggingConfig(block)
        }

        fun networkInterface(block: NetworkInterface.Builder.() -> Unit) {
            this.networkInterface = NetworkInterface(block)
        }

        // Same overwrite rule as compute(): no fields carry over from an outputLocation set
        // earlier.
        fun outputLocation(block: OutputLocation.Builder.() -> Unit) {
            this.outputLocation = OutputLocation(block)
        }

        fun vpcConfig(block: VpcConfigResponse.Builder.() -> Unit) {
            this.vpcConfig = VpcConfigResponse(block)
        }

        @PublishedApi
        internal fun build(): DescribeSimulationJobResponse = DescribeSimulationJobResponse(this)
    }
}
