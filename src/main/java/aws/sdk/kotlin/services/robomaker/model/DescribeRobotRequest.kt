/*
 * Immutable request holding a single robot string, built through a Builder lambda and copied by
 * reseeding a Builder.
 */
package aws.sdk.kotlin.services.robomaker.model

/**
 * Input of DescribeRobot.
 */
class DescribeRobotRequest private constructor(builder: Builder) {
    val robot: String? = builder.robot

    companion object {
        operator fun invoke(block: Builder.() -> Unit): DescribeRobotRequest = Builder().apply(block).build()
    }

    /**
     * Produces DescribeRobotRequest(robot=null) when robot is unset.
     */
    override fun toString(): String = buildString {
        append("DescribeRobotRequest(")
        append("robot=$robot)")
    }

    /**
     * With one property the fold reduces to robot's own hash, or 0 when robot is null.
     */
    override fun hashCode(): Int {
        var result = robot?.hashCode() ?: 0
        return result
    }

    /**
     * Two requests are equal exactly when their robot strings are equal, including when both are
     * null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DescribeRobotRequest

        if (robot != other.robot) return false

        return true
    }

    inline fun copy(block: Builder.() -> Unit = {}): DescribeRobotRequest = Builder(this).apply(block).build()

    class Builder {
        var robot: String? = null

        constructor()

        @PublishedApi
        internal constructor(x: DescribeRobotRequest) : this() {
            this.robot = x.robot
        }

        @PublishedApi
        internal fun build(): DescribeRobotRequest = DescribeRobotRequest(this)
    }
}
