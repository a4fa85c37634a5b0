/*
 * Holds the two optional identifiers returned for a deregistered robot as an immutable value that
 * is created only through its nested Builder. The companion invoke and copy both run a configuring
 * block on a Builder and then call build, which reads the builder's fields into the vals once;
 * copy first seeds the builder from the existing instance.
 */
package aws.sdk.kotlin.services.robomaker.model

@Deprecated(message = "No longer recommended for use. See AWS API documentation for more details.")
class DeregisterRobotResponse private constructor(builder: Builder) {
    val fleet: String? = builder.fleet

    val robot: String? = builder.robot

    companion object {
        operator fun invoke(block: Builder.() -> Unit): DeregisterRobotResponse {
            val builder = Builder()
            block(builder)
            return builder.build()
        }
    }

    override fun toString(): String = buildString {
        append("DeregisterRobotResponse(")
        append("fleet=$fleet,")
        append("robot=$robot)")
    }

    /**
     * The hash starts at 0 for a null fleet, then is multiplied by 31 before the robot's hash is
     * added, so fleet "a" (hash 97) with no robot gives 3007.
     */
    override fun hashCode(): Int {
        var result = fleet?.hashCode() ?: 0
        result = 31 * result + (robot?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DeregisterRobotResponse

        if (fleet != other.fleet) return false
        if (robot != other.robot) return false

        return true
    }

    fun copy(block: Builder.() -> Unit = {}): DeregisterRobotResponse {
        val builder = Builder(this)
        block(builder)
        return builder.build()
    }

    class Builder() {
        var fleet: String? = null
        var robot: String? = null

        @PublishedApi
        internal constructor(x: DeregisterRobotResponse) : this() {
            this.fleet = x.fleet
            this.robot = x.robot
        }

        @PublishedApi
        internal fun build(): DeregisterRobotResponse = DeregisterRobotResponse(this)
    }
}
