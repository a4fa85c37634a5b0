/*
 * Holds the network settings a caller sends: subnet and security group lists plus a public IP
 * flag, gathered in a Builder and then read-only. The lists are stored as given, so equality and
 * hashing compare them element by element and in order. An empty list and null count as different
 * values.
 */
package aws.sdk.kotlin.services.robomaker.model

/**
 * VPC settings of a simulation job.
 */
class VpcConfig private constructor(builder: Builder) {
    /**
     * The property is typed as read-only, but the Builder's list is kept by reference, so if a
     * mutable list passed in is later changed, this value and its hash change with it.
     */
    val subnets: List<String>? = builder.subnets
    val securityGroups: List<String>? = builder.securityGroups
    val assignPublicIp: Boolean? = builder.assignPublicIp

    companion object {
        operator fun invoke(block: Builder.() -> Unit): VpcConfig = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("VpcConfig(")
        append("subnets=$subnets,")
        append("securityGroups=$securityGroups,")
        append("assignPublicIp=$assignPublicIp)")
    }

    override fun hashCode(): Int {
        var result = subnets?.hashCode() ?: 0
        result = 31 * result + (securityGroups?.hashCode() ?: 0)
        result = 31 * result + (assignPublicIp?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as VpcConfig

        if (subnets != other.subnets) return false
        if (securityGroups != other.securityGroups) return false
        // An unset flag is null and never equals an explicit false.
        if (assignPublicIp != other.assignPublicIp) return false

        return true
    }

    inline fun copy(block: Builder.() -> Unit = {}): VpcConfig = Builder(this).apply(block).build()

    class Builder {
        var subnets: List<String>? = null
        var securityGroups: List<String>? = null
        var assignPublicIp: Boolean? = null

        constructor()

        @PublishedApi
        internal constructor(x: VpcConfig) : this() {
            this.subnets = x.subnets
            this.securityGroups = x.securityGroups
            this.assignPublicIp = x.assignPublicIp
        }

        @PublishedApi
        internal fun build(): VpcConfig = VpcConfig(this)
    }
}
