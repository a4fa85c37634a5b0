/*
 * Summarises one generated world by its ARN, creation time, generation job and template, each of
 * which may be null. It follows the same Builder flow as the other models: a block fills a
 * Builder, and then the internal build() copies the four properties into read-only vals.
 */
package aws.sdk.kotlin.services.robomaker.model

import aws.smithy.kotlin.runtime.time.Instant

/**
 * Summary information about a world.
 */
class WorldSummary private constructor(builder: Builder) {
    val arn: String? = builder.arn
    val createdAt: Instant? = builder.createdAt
    val generationJob: String? = builder.generationJob
    val template: String? = builder.template

    companion object {
        operator fun invoke(block: Builder.() -> Unit): WorldSummary = Builder().apply(block).build()
    }

    /**
     * Lists every member in a fixed order, with null members shown as "null".
     */
    override fun toString(): String = buildString {
        append("WorldSummary(")
        append("arn=$arn,")
        append("createdAt=$createdAt,")
        append("generationJob=$generationJob,")
        append("template=$template)")
    }

    override fun hashCode(): Int {
        var result = arn?.hashCode() ?: 0
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + (generationJob?.hashCode() ?: 0)
        result = 31 * result + (template?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as WorldSummary

        if (arn != other.arn) return false
        // Instant's equals decides whether two creation times match.
        if (createdAt != other.createdAt) return false
        if (generationJob != other.generationJob) return false
        if (template != other.template) return false

        return true
    }

    /**
     * Keeps every member the block does not assign, so copy { template = t } changes only the
     * template.
     */
    inline fun copy(block: Builder.() -> Unit = {}): WorldSummary = Builder(this).apply(block).build()

    class Builder {
        var arn: String? = null
        var createdAt: Instant? = null
        var generationJob: String? = null
        var template: String? = null

        constructor()

        @PublishedApi
        internal constructor(x: WorldSummary) : this() {
            this.arn = x.arn
            this.createdAt = x.createdAt
            this.generationJob = x.generationJob
            this.template = x.template
        }

        @PublishedApi
        internal fun build(): WorldSummary = WorldSummary(this)
    }
}
