/*
 * Summarises one world generation job: its ARN, creation time, status, template, requested
 * WorldCount, and how many worlds succeeded and failed. The two outcome counts are non-null Ints
 * that default to 0 in the Builder, while every other member may be null. Instances come from
 * invoke or copy, which both run a block on a Builder and then call the internal build(). The
 * nested WorldCount can be set directly or through the worldCount block helper. equals, hashCode
 * and toString cover all seven members in declaration order.
 */
package aws.sdk.kotlin.services.robomaker.model

import aws.smithy.kotlin.runtime.time.Instant

/**
 * Summary information about a world generation job.
 */
class WorldGenerationJobSummary private constructor(builder: Builder) {
    val arn: String? = builder.arn
    val createdAt: Instant? = builder.createdAt
    /**
     * Non-null; it is 0 when never set, the same as a real count of zero.
     */
    val failedWorldCount: Int = builder.failedWorldCount
    val status: WorldGenerationJobStatus? = builder.status
    val succeededWorldCount: Int = builder.succeededWorldCount
    val template: String? = builder.template
    val worldCount: WorldCount? = builder.worldCount

    companion object {
        operator fun invoke(block: Builder.() -> Unit): WorldGenerationJobSummary = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("WorldGenerationJobSummary(")
        append("arn=$arn,")
        append("createdAt=$createdAt,")
        append("failedWorldCount=$failedWorldCount,")
        append("status=$status,")
        append("succeededWorldCount=$succeededWorldCount,")
        append("template=$template,")
        append("worldCount=$worldCount)")
    }

    override fun hashCode(): Int {
        var result = arn?.hashCode() ?: 0
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + (failedWorldCount.hashCode())
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (succeededWorldCount.hashCode())
        result = 31 * result + (template?.hashCode() ?: 0)
        // worldCount adds its own hash, which is built from its two counts, so a change in a
        // nested count feeds into this hash.
        result = 31 * result + (worldCount?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as WorldGenerationJobSummary

        if (arn != other.arn) return false
        if (createdAt != other.createdAt) return false
        if (failedWorldCount != other.failedWorldCount) return false
        if (status != other.status) return false
        if (succeededWorldCount != other.succeededWorldCount) return false
        if (template != other.template) return false
        // Compares the nested WorldCount through its equals, member by member, not by reference.
        if (worldCount != other.worldCount) return false

        return true
    }

    inline fun copy(block: Builder.() -> Unit = {}): WorldGenerationJobSummary = Builder(this).apply(block).build()

    class Builder {
        var arn: String? = null
        var createdAt: Instant? = null
        var failedWorldCount: Int = 0
        var status: WorldGenerationJobStatus? = null
        var succeededWorldCount: Int = 0
        var template: String? = null
        var worldCount: WorldCount? = null

        constructor()

        @PublishedApi
        internal constructor(x: WorldGenerationJobSummary) : this() {
            this.arn = x.arn
            this.createdAt = x.createdAt
            this.failedWorldCount = x.failedWorldCount
            this.status = x.status
            this.succeededWorldCount = x.succeededWorldCount
            this.template = x.template
            this.worldCount = x.worldCount
        }

        // Builds a fresh WorldCount from an empty WorldCount.Builder and replaces any earlier
        // value; a count that the block does not set ends up null even if the old worldCount had
        // it.
        fun worldCount(block: WorldCount.Builder.() -> Unit) {
            this.worldCount = WorldCount(block)
        }

        @PublishedApi
        internal fun build(): WorldGenerationJobSummary = WorldGenerationJobSummary(this)
    }
}
