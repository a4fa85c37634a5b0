/*
 * Holds a fleet's identity and latest-deployment fields as an immutable value that can only be
 * made through its Builder. The companion invoke runs a configuration lambda on a fresh Builder
 * and then calls build. copy seeds a Builder from an existing instance, so the lambda changes only
 * the fields it sets. toString, hashCode and equals all read the same six properties, so a new
 * field must be added to each of them and to the Builder's copying constructor.
 */
package aws.sdk.kotlin.services.robomaker.model

import aws.smithy.kotlin.runtime.time.Instant

/**
 * Information about a fleet.
 */
class Fleet private constructor(builder: Builder) {
    val arn: String? = builder.arn
    val createdAt: Instant? = builder.createdAt
    val lastDeploymentJob: String? = builder.lastDeploymentJob
    val lastDeploymentStatus: DeploymentStatus? = builder.lastDeploymentStatus
    val lastDeploymentTime: Instant? = builder.lastDeploymentTime
    val name: String? = builder.name

    companion object {
        /**
         * Any field left unset in the lambda stays null, so Fleet {} yields an instance whose six
         * properties are all null.
         */
        operator fun invoke(block: Builder.() -> Unit): Fleet = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("Fleet(")
        append("arn=$arn,")
        append("createdAt=$createdAt,")
        append("lastDeploymentJob=$lastDeploymentJob,")
        append("lastDeploymentStatus=$lastDeploymentStatus,")
        append("lastDeploymentTime=$lastDeploymentTime,")
        append("name=$name)")
    }

    /**
     * Folds each property into a running total that is multiplied by 31 before each new field,
     * with null counted as 0; an instance with every property null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = arn?.hashCode() ?: 0
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + (lastDeploymentJob?.hashCode() ?: 0)
        result = 31 * result + (lastDeploymentStatus?.hashCode() ?: 0)
        result = 31 * result + (lastDeploymentTime?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as Fleet

        if (arn != other.arn) return false
        if (createdAt != other.createdAt) return false
        if (lastDeploymentJob != other.lastDeploymentJob) return false
        if (lastDeploymentStatus != other.lastDeploymentStatus) return false
        if (lastDeploymentTime != other.lastDeploymentTime) return false
        if (name != other.name) return false

        return true
    }

    inline fun copy(block: Builder.() -> Unit = {}): Fleet = Builder(this).apply(block).build()

    class Builder {
        var arn: String? = null
        var createdAt: Instant? = null
        var lastDeploymentJob: String? = null
        var lastDeploymentStatus: DeploymentStatus? = null
        var lastDeploymentTime: Instant? = null
        var name: String? = null

        constructor()

        @PublishedApi
        internal constructor(x: Fleet) : this() {
            this.arn = x.arn
            this.createdAt = x.createdAt
            this.lastDeploymentJob = x.lastDeploymentJob
            this.lastDeploymentStatus = x.lastDeploymentStatus
            this.lastDeploymentTime = x.lastDeploymentTime
            this.name = x.name
        }

        @PublishedApi
        internal fun build(): Fleet = Fleet(this)
    }
}
