/*
 * Pairs a job port with an application port, plus a public-IP flag, in an immutable value made
 * through its Builder. None of the three fields can be null: unset fields default to 0 and false.
 * A mapping built from an empty lambda therefore equals one that sets those values on purpose.
 */
package aws.sdk.kotlin.services.robomaker.model

/**
 * A port of the job mapped to a port of the application.
 */
class PortMapping private constructor(builder: Builder) {
    val applicationPort: Int = builder.applicationPort
    val enableOnPublicIp: Boolean = builder.enableOnPublicIp
    val jobPort: Int = builder.jobPort

    companion object {
        operator fun invoke(block: Builder.() -> Unit): PortMapping = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("PortMapping(")
        append("applicationPort=$applicationPort,")
        append("enableOnPublicIp=$enableOnPublicIp,")
        append("jobPort=$jobPort)")
    }

    override fun hashCode(): Int {
        // Ints hash to themselves, and Boolean uses 1231 for true and 1237 for false. Example with
        // the defaults: 0, then 31 * 0 + 1237 = 1237, then 31 * 1237 + 0 = 38347.
        var result = applicationPort.hashCode()
        result = 31 * result + (enableOnPublicIp.hashCode())
        result = 31 * result + (jobPort.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as PortMapping

        if (applicationPort != other.applicationPort) return false
        if (enableOnPublicIp != other.enableOnPublicIp) return false
        if (jobPort != other.jobPort) return false

        return true
    }

    inline fun copy(block: Builder.() -> Unit = {}): PortMapping = Builder(this).apply(block).build()

    class Builder {
        // No range check is made, so zero or negative port numbers pass through build unchanged.
        var applicationPort: Int = 0
        var enableOnPublicIp: Boolean = false
        var jobPort: Int = 0

        constructor()

        @PublishedApi
        internal constructor(x: PortMapping) : this() {
            this.applicationPort = x.applicationPort
            this.enableOnPublicIp = x.enableOnPublicIp
            this.jobPort = x.jobPort
        }

        @PublishedApi
        internal fun build(): PortMapping = PortMapping(this)
    }
}
