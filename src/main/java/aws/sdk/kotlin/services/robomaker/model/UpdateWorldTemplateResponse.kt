/*
 * Carries the result of a world template update as an immutable value built from a Builder. The
 * companion invoke and copy are the two public ways to get one, because the Builder copy
 * constructor and build() are internal and are published only so the inline copy can call them.
 * equals, hashCode and toString each walk arn, createdAt, lastUpdatedAt and name in that order.
 */
package aws.sdk.kotlin.services.robomaker.model

import aws.smithy.kotlin.runtime.time.Instant

/**
 * Result of UpdateWorldTemplate.
 */
class UpdateWorldTemplateResponse private constructor(builder: Builder) {
    val arn: String? = builder.arn
    val createdAt: Instant? = builder.createdAt
    val lastUpdatedAt: Instant? = builder.lastUpdatedAt
    val name: String? = builder.name

    companion object {
        operator fun invoke(block: Builder.() -> Unit): UpdateWorldTemplateResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("UpdateWorldTemplateResponse(")
        append("arn=$arn,")
        append("createdAt=$createdAt,")
        append("lastUpdatedAt=$lastUpdatedAt,")
        append("name=$name)")
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next member's hash, with null counting as 0;
        // when every member is null the result is 0.
        var result = arn?.hashCode() ?: 0
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + (lastUpdatedAt?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing concrete classes keeps equals symmetric; null or any other type gives false.
        if (other == null || this::class != other::class) return false

        other as UpdateWorldTemplateResponse

        if (arn != other.arn) return false
        if (createdAt != other.createdAt) return false
        if (lastUpdatedAt != other.lastUpdatedAt) return false
        if (name != other.name) return false

        return true
    }

    inline fun copy(block: Builder.() -> Unit = {}): UpdateWorldTemplateResponse = Builder(this).apply(block).build()

    class Builder {
        var arn: String? = null
        var createdAt: Instant? = null
        var lastUpdatedAt: Instant? = null
        var name: String? = null

        constructor()

        @PublishedApi
        internal constructor(x: UpdateWorldTemplateResponse) : this() {
            this.arn = x.arn
            this.createdAt = x.createdAt
            this.lastUpdatedAt = x.lastUpdatedAt
            this.name = x.name
        }

        @PublishedApi
        internal fun build(): UpdateWorldTemplateResponse = UpdateWorldTemplateResponse(this)
    }
}
