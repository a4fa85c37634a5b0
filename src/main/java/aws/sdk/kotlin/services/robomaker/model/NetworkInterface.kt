/*
 * Records a simulation job's network interface id and its private and public addresses as
 * immutable strings, built only through its Builder. The companion invoke and copy both drive the
 * same Builder. copy first loads every field from the source, so the lambda overrides only what it
 * assigns. The addresses are plain strings, with no parsing or validation here.
 */
package aws.sdk.kotlin.services.robomaker.model

/**
 * Network interface of a simulation job.
 */
class NetworkInterface private constructor(builder: Builder) {
    val networkInterfaceId: String? = builder.networkInterfaceId
    val privateIpAddress: String? = builder.privateIpAddress
    val publicIpAddress: String? = builder.publicIpAddress

    companion object {
        operator fun invoke(block: Builder.() -> Unit): NetworkInterface = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("NetworkInterface(")
        append("networkInterfaceId=$networkInterfaceId,")
        append("privateIpAddress=$privateIpAddress,")
        append("publicIpAddress=$publicIpAddress)")
    }

    /**
     * Example: with only networkInterfaceId set to a string whose hash is h, the result is 31 *
     * (31 * h + 0) + 0 = 961 * h, wrapping on overflow as Int arithmetic does.
     */
    override fun hashCode(): Int {
        var result = networkInterfaceId?.hashCode() ?: 0
        result = 31 * result + (privateIpAddress?.hashCode() ?: 0)
        result = 31 * result + (publicIpAddress?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as NetworkInterface

        if (networkInterfaceId != other.networkInterfaceId) return false
        if (privateIpAddress != other.privateIpAddress) return false
        if (publicIpAddress != other.publicIpAddress) return false

        return true
    }

    inline fun copy(block: Builder.() -> Unit = {}): NetworkInterface = Builder(this).apply(block).build()

    class Builder {
        var networkInterfaceId: String? = null
        var privateIpAddress: String? = null
        var publicIpAddress: String? = null

        constructor()

        @PublishedApi
        internal constructor(x: NetworkInterface) : this() {
            this.networkInterfaceId = x.networkInterfaceId
            this.privateIpAddress = x.privateIpAddress
            this.publicIpAddress = x.publicIpAddress
        }

        @PublishedApi
        internal fun build(): NetworkInterface = NetworkInterface(this)
    }
}
