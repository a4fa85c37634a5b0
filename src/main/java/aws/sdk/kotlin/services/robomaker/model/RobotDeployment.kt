/*
 * Captures one robot's deployment: its ARN, start and finish times, status, a nested
 * ProgressDetail and, on failure, a reason string and a code. Instances are immutable and come
 * only from the Builder, through the companion invoke or copy. The Builder's progressDetail lambda
 * builds the nested value through ProgressDetail's companion invoke. equals and hashCode compare
 * the nested detail with its own equals, so a change in any progress field makes two deployments
 * unequal.
 */
package aws.sdk.kotlin.services.robomaker.model

import aws.smithy.kotlin.runtime.time.Instant

/**
 * Deployment state of one robot.
 */
class RobotDeployment private constructor(builder: Builder) {
    val arn: String? = builder.arn
    val deploymentStartTime: Instant? = builder.deploymentStartTime
    /**
     * Nothing here checks that the finish time is after the start time, and either time may be
     * null independently.
     */
    val deploymentFinishTime: Instant? = builder.deploymentFinishTime
    val status: RobotStatus? = builder.status
    val progressDetail: ProgressDetail? = builder.progressDetail
    /**
     * failureReason and failureCode are separate fields, so either can be set without the other.
     */
    val failureReason: String? = builder.failureReason
    val failureCode: DeploymentJobErrorCode? = builder.failureCode

    companion object {
        operator fun invoke(block: Builder.() -> Unit): RobotDeployment = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("RobotDeployment(")
        append("arn=$arn,")
        append("deploymentStartTime=$deploymentStartTime,")
        append("deploymentFinishTime=$deploymentFinishTime,")
        append("status=$status,")
        append("progressDetail=$progressDetail,")
        append("failureReason=$failureReason,")
        append("failureCode=$failureCode)")
    }

    /**
     * With every field null the result is 0; progressDetail adds its own field-by-field hash, so
     * all four of the nested fields feed into this one.
     */
    override fun hashCode(): Int {
        var result = arn?.hashCode() ?: 0
        result = 31 * result + (deploymentStartTime?.hashCode() ?: 0)
        result = 31 * result + (deploymentFinishTime?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (progressDetail?.hashCode() ?: 0)
        result = 31 * result + (failureReason?.hashCode() ?: 0)
        result = 31 * result + (failureCode?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as RobotDeployment

        if (arn != other.arn) return false
        if (deploymentStartTime != other.deploymentStartTime) return false
        if (deploymentFinishTime != other.deploymentFinishTime) return false
        if (status != other.status) return false
        if (progressDetail != other.progressDetail) return false
        if (failureReason != other.failureReason) return false
        if (failureCode != other.failureCode) return false

        return true
    }

    inline fun copy(block: Builder.() -> Unit = {}): RobotDeployment = Builder(this).apply(block).build()

    class Builder {
        var arn: String? = null
        var deploymentStartTime: Instant? = null
        var deploymentFinishTime: Instant? = null
        var status: RobotStatus? = null
        var progressDetail: ProgressDetail? = null
        var failureReason: String? = null
        var failureCode: DeploymentJobErrorCode? = null

        constructor()

        @PublishedApi
        internal constructor(x: RobotDeployment) : this() {
            this.arn = x.arn
            this.deploymentStartTime = x.deploymentStartTime
            this.deploymentFinishTime = x.deploymentFinishTime
            this.status = x.status
            this.progressDetail = x.progressDetail
            this.failureReason = x.failureReason
            this.failureCode = x.failureCode
        }

        // Replaces progressDetail with a newly built value on each call, so fields of an earlier
        // detail are dropped.
        fun progressDetail(block: ProgressDetail.Builder.() -> Unit) {
            this.progressDetail = ProgressDetail(block)
        }

        // It is internal, but the public inline copy expands into call sites outside the module,
        // so build must be @PublishedApi.
        @PublishedApi
        internal fun build(): RobotDeployment = RobotDeployment(this)
    }
}
