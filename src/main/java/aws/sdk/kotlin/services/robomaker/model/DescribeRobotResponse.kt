/*
 * Holds the robot details returned by a describe call as an immutable value that is filled in
 * through a mutable Builder. A caller sets Builder properties inside a lambda passed to the
 * companion invoke, which runs build() so the private constructor copies each Builder property
 * once into a read-only val. copy() seeds a new Builder from an existing instance, so a lambda can
 * change only some fields. Every property is nullable and defaults to null. toString, hashCode and
 * equals all walk the same nine properties in declaration order.
 */
package aws.sdk.kotlin.services.robomaker.model

import aws.smithy.kotlin.runtime.time.Instant

/**
 * Result of DescribeRobot.
 */
class DescribeRobotResponse private constructor(builder: Builder) {
    val architecture: Architecture? = builder.architecture
    val arn: String? = builder.arn
    val createdAt: Instant? = builder.createdAt
    val fleetArn: String? = builder.fleetArn
    val greenGrassGroupId: String? = builder.greenGrassGroupId
    val lastDeploymentJob: String? = builder.lastDeploymentJob
    val lastDeploymentTime: Instant? = builder.lastDeploymentTime
    val name: String? = builder.name
    val status: RobotStatus? = builder.status

    companion object {
        /**
         * Lets callers write DescribeRobotResponse { name = "r1" }; any property the block does
         * not set stays null in the result.
         */
        operator fun invoke(block: Builder.() -> Unit): DescribeRobotResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("DescribeRobotResponse(")
        append("architecture=$architecture,")
        append("arn=$arn,")
        append("createdAt=$createdAt,")
        append("fleetArn=$fleetArn,")
        append("greenGrassGroupId=$greenGrassGroupId,")
        append("lastDeploymentJob=$lastDeploymentJob,")
        append("lastDeploymentTime=$lastDeploymentTime,")
        append("name=$name,")
        append("status=$status)")
    }

    /**
     * Folds each property into a running total as 31 * result + hash, with 0 for null, so an
     * instance with every property null hashes to 0; Int arithmetic wraps on overflow.
     */
    override fun hashCode(): Int {
        var result = architecture?.hashCode() ?: 0
        result = 31 * result + (arn?.hashCode() ?: 0)
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + (fleetArn?.hashCode() ?: 0)
        result = 31 * result + (greenGrassGroupId?.hashCode() ?: 0)
        result = 31 * result + (lastDeploymentJob?.hashCode() ?: 0)
        result = 31 * result + (lastDeploymentTime?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing exact runtime classes keeps equals symmetric; since the class is final, only
        // another DescribeRobotResponse gets past this check.
        if (other == null || this::class != other::class) return false

        other as DescribeRobotResponse

        if (architecture != other.architecture) return false
        if (arn != other.arn) return false
        if (createdAt != other.createdAt) return false
        if (fleetArn != other.fleetArn) return false
        if (greenGrassGroupId != other.greenGrassGroupId) return false
        if (lastDeploymentJob != other.lastDeploymentJob) return false
        if (lastDeploymentTime != other.lastDeploymentTime) return false
        if (name != other.name) return false
        if (status != other.status) return false

        return true
    }

    /**
     * Starts from a Builder that holds this instance's values, so copy { status = null } changes
     * one field and leaves the original untouched.
     */
    inline fun copy(block: Builder.() -> Unit = {}): DescribeRobotResponse = Builder(this).apply(block).build()

    class Builder {
        var architecture: Architecture? = null
        var arn: String? = null
        var createdAt: Instant? = null
        var fleetArn: String? = null
        var greenGrassGroupId: String? = null
        var lastDeploymentJob: String? = null
        var lastDeploymentTime: Instant? = null
        var name: String? = null
        var status: RobotStatus? = null

        constructor()

        // @PublishedApi lets the public inline copy() call this internal constructor, because
        // copy's body is inlined into callers outside the module.
        @PublishedApi
        internal constructor(x: DescribeRobotResponse) : this() {
            this.architecture = x.architecture
            this.arn = x.arn
            this.createdAt = x.createdAt
            this.fleetArn = x.fleetArn
            this.greenGrassGroupId = x.greenGrassGroupId
            this.lastDeploymentJob = x.lastDeploymentJob
            this.lastDeploymentTime = x.lastDeploymentTime
            this.name = x.name
            this.status = x.status
        }

        @PublishedApi
        internal fun build(): DescribeRobotResponse = DescribeRobotResponse(this)
    }
}
