/*
 * Immutable request naming a fleet and a robot to deregister from it; both are nullable and
 * neither is checked. Instances are built through a Builder lambda and copied by reseeding a
 * Builder. equals, hashCode and toString cover both properties.
 */
package aws.sdk.kotlin.services.robomaker.model

/**
 * Input of DeregisterRobot.
 */
class DeregisterRobotRequest private constructor(builder: Builder) {
    val fleet: String? = builder.fleet
    val robot: String? = builder.robot

    companion object {
        operator fun invoke(block: Builder.() -> Unit): DeregisterRobotRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("DeregisterRobotRequest(")
        append("fleet=$fleet,")
        append("robot=$robot)")
    }

    /**
     * With hashes f for fleet and r for robot the result is 31*f + r, so with only robot set it is
     * just r.
     */
    override fun hashCode(): Int {
        var result = fleet?.hashCode() ?: 0
        result = 31 * result + (robot?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DeregisterRobotRequest

        if (fleet != other.fleet) return false
        if (robot != other.robot) return false

        return true
    }

    inline fun copy(block: Builder.() -> Unit = {}): DeregisterRobotRequest = Builder(this).apply(block).build()

    class Builder {
        var fleet: String? = null
        var robot: String? = null

        constructor()

        // Copies both strings, which are immutable, so nothing shared with the source can change.
        @PublishedApi
        internal constructor(x: DeregisterRobotRequest) : this() {
            this.fleet = x.fleet
            this.robot = x.robot
        }

        @PublishedApi
        internal fun build(): DeregisterRobotRequest = DeregisterRobotRequest(this)
    }
}
