/*
 * Represents the details returned for a deployment job as an immutable value of ten optional
 * fields, each read once from a Builder when the object is created. Callers obtain instances
 * through the companion invoke or through copy; both hand a Builder to a configuring block and
 * then call build, and copy first seeds that builder from the existing instance. The Builder's
 * deploymentConfig block function lets the nested configuration be built in place. Equality,
 * hashing and the printed form all cover the same ten fields in the same order.
 */
package aws.sdk.kotlin.services.robomaker.model

import aws.smithy.kotlin.runtime.time.Instant

@Deprecated(message = "No longer recommended for use. See AWS API documentation for more details.")
class DescribeDeploymentJobResponse private constructor(builder: Builder) {
    /**
     * The Amazon Resource Name (ARN) of the deployment job.
     */
    val arn: String? = builder.arn
    /**
     * The time when the deployment job was created.
     */
    val createdAt: Instant? = builder.createdAt
    /**
     * A list of deployment application configurations.
     */
    val deploymentApplicationConfigs: List<DeploymentApplicationConfig>? = builder.deploymentApplicationConfigs
    /**
     * This field can be set directly on the Builder or through the Builder's deploymentConfig
     * block function, and both routes write the same builder field.
     */
    val deploymentConfig: DeploymentConfig? = builder.deploymentConfig
    /**
     * The deployment job failure code.
     */
    val failureCode: DeploymentJobErrorCode? = builder.failureCode
    /**
     * A short description of the reason why the deployment job failed.
     */
    val failureReason: String? = builder.failureReason
    val fleet: String? = builder.fleet
    /**
     * A list of robot deployment summaries.
     */
    val robotDeploymentSummary: List<RobotDeployment>? = builder.robotDeploymentSummary
    /**
     * The status of the deployment job.
     */
    val status: DeploymentStatus? = builder.status
    /**
     * A map that contains tag keys and tag values that are attached to the deployment job.
     */
    val tags: Map<String, String>? = builder.tags

    companion object {
        operator fun invoke(block: Builder.() -> Unit): DescribeDeploymentJobResponse {
            val builder = Builder()
            block(builder)
            return builder.build()
        }
    }

    /**
     * Every field is printed, including nulls, which appear as "null"; collections are printed
     * with their own toString.
     */
    override fun toString(): String = buildString {
        append("DescribeDeploymentJobResponse(")
        append("arn=$arn,")
        append("createdAt=$createdAt,")
        append("deploymentApplicationConfigs=$deploymentApplicationConfigs,")
        append("deploymentConfig=$deploymentConfig,")
        append("failureCode=$failureCode,")
        append("failureReason=$failureReason,")
        append("fleet=$fleet,")
        append("robotDeploymentSummary=$robotDeploymentSummary,")
        append("status=$status,")
        append("tags=$tags)")
    }

    /**
     * Null fields add 0, so a response with every field unset hashes to 0. Each step multiplies
     * the running value by 31 in wrapping Int arithmetic, so the same hash placed in arn rather
     * than in tags is multiplied by 31 nine more times.
     */
    override fun hashCode(): Int {
        var result = arn?.hashCode() ?: 0
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + (deploymentApplicationConfigs?.hashCode() ?: 0)
        result = 31 * result + (deploymentConfig?.hashCode() ?: 0)
        result = 31 * result + (failureCode?.hashCode() ?: 0)
        result = 31 * result + (failureReason?.hashCode() ?: 0)
        result = 31 * result + (fleet?.hashCode() ?: 0)
        result = 31 * result + (robotDeploymentSummary?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists are compared element by element in order, while the tags map matches regardless of
     * entry order; this agrees with hashCode, which uses the same fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DescribeDeploymentJobResponse

        if (arn != other.arn) return false
        if (createdAt != other.createdAt) return false
        if (deploymentApplicationConfigs != other.deploymentApplicationConfigs) return false
        if (deploymentConfig != other.deploymentConfig) return false
        if (failureCode != other.failureCode) return false
        if (failureReason != other.failureReason) return false
        if (fleet != other.fleet) return false
        if (robotDeploymentSummary != other.robotDeploymentSummary) return false
        if (status != other.status) return false
        if (tags != other.tags) return false

        return true
    }

    /**
     * The builder receives the same list and map references as this instance, so the copy shares
     * them until the block assigns new ones.
     */
    fun copy(block: Builder.() -> Unit = {}): DescribeDeploymentJobResponse {
        val builder = Builder(this)
        block(builder)
        return builder.build()
    }

    /**
     * Every field starts null and build performs no checks, so an empty block yields a response
     * with all fields null.
     */
    class Builder() {
        var arn: String? = null
        var createdAt: Instant? = null
        var deploymentApplicationConfigs: List<DeploymentApplicationConfig>? = null
        var deploymentConfig: DeploymentConfig? = null
        var failureCode: DeploymentJobErrorCode? = null
        var failureReason: String? = null
        var fleet: String? = null
        var robotDeploymentSummary: List<RobotDeployment>? = null
        var status: DeploymentStatus? = null
        var tags: Map<String, String>? = null

        @PublishedApi
        internal constructor(x: DescribeDeploymentJobResponse) : this() {
            this.arn = x.arn
            this.createdAt = x.createdAt
            this.deploymentApplicationConfigs = x.deploymentApplicationConfigs
            this.deploymentConfig = x.deploymentConfig
            this.failureCode = x.failureCode
            this.failureReason = x.failureReason
            this.fleet = x.fleet
            this.robotDeploymentSummary = x.robotDeploymentSummary
            this.status = x.status
            this.tags = x.tags
        }

        @PublishedApi
        internal fun build(): DescribeDeploymentJobResponse = DescribeDeploymentJobResponse(this)

        /**
         * Builds [deploymentConfig] with the given block.
         */
        fun deploymentConfig(block: DeploymentConfig.Builder.() -> Unit) {
            // The block configures a DeploymentConfig.Builder through DeploymentConfig.invoke. The
            // earlier deploymentConfig is not passed to that call and is overwritten by the
            // result.
            this.deploymentConfig = DeploymentConfig.invoke(block)
        }
    }
}
