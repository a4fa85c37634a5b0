/*
 * Wraps the list of PortMapping entries for a job in an immutable value made through its Builder;
 * equality and hashing defer to the list, so the order and every mapping's fields both matter.
 */
package aws.sdk.kotlin.services.robomaker.model

/**
 * Ports forwarded from a simulation job.
 */
class PortForwardingConfig private constructor(builder: Builder) {
    val portMappings: List<PortMapping>? = builder.portMappings

    companion object {
        operator fun invoke(block: Builder.() -> Unit): PortForwardingConfig = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("PortForwardingConfig(")
        append("portMappings=$portMappings)")
    }

    override fun hashCode(): Int {
        // A null list hashes to 0, while an empty list hashes to 1 under the List hash contract,
        // so null and empty differ in both hash and equals.
        var result = portMappings?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as PortForwardingConfig

        if (portMappings != other.portMappings) return false

        return true
    }

    inline fun copy(block: Builder.() -> Unit = {}): PortForwardingConfig = Builder(this).apply(block).build()

    class Builder {
        var portMappings: List<PortMapping>? = null

        constructor()

        @PublishedApi
        internal constructor(x: PortForwardingConfig) : this() {
            // The builder keeps the same list reference as the source rather than a new list.
            this.portMappings = x.portMappings
        }

        @PublishedApi
        internal fun build(): PortForwardingConfig = PortForwardingConfig(this)
    }
}
