/*
 * Immutable result of creating a world template. It holds the arn, the echoed request token, the
 * creation time, the name and the tags. Instances are made by applying a lambda to a Builder, and
 * copy reseeds a Builder from an existing instance before building. equals, hashCode and toString
 * cover the five properties in the same order.
 */
package aws.sdk.kotlin.services.robomaker.model

import aws.smithy.kotlin.runtime.time.Instant

/**
 * Result of CreateWorldTemplate.
 */
class CreateWorldTemplateResponse private constructor(builder: Builder) {
    val arn: String? = builder.arn
    val clientRequestToken: String? = builder.clientRequestToken
    /**
     * Instant comes from the smithy runtime, so equality and hashing of this property rely on that
     * type's own equals and hashCode.
     */
    val createdAt: Instant? = builder.createdAt
    val name: String? = builder.name
    val tags: Map<String, String>? = builder.tags

    companion object {
        operator fun invoke(block: Builder.() -> Unit): CreateWorldTemplateResponse = Builder().apply(block).build()
    }

    /**
     * Renders a null property as the text null, e.g. arn=null, so an unset value and the literal
     * string null print alike.
     */
    override fun toString(): String = buildString {
        append("CreateWorldTemplateResponse(")
        append("arn=$arn,")
        append("clientRequestToken=$clientRequestToken,")
        append("createdAt=$createdAt,")
        append("name=$name,")
        append("tags=$tags)")
    }

    override fun hashCode(): Int {
        var result = arn?.hashCode() ?: 0
        result = 31 * result + (clientRequestToken?.hashCode() ?: 0)
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CreateWorldTemplateResponse

        if (arn != other.arn) return false
        if (clientRequestToken != other.clientRequestToken) return false
        if (createdAt != other.createdAt) return false
        if (name != other.name) return false
        if (tags != other.tags) return false

        return true
    }

    inline fun copy(block: Builder.() -> Unit = {}): CreateWorldTemplateResponse = Builder(this).apply(block).build()

    class Builder {
        var arn: String? = null
        var clientRequestToken: String? = null
        var createdAt: Instant? = null
        var name: String? = null
        var tags: Map<String, String>? = null

        constructor()

        @PublishedApi
        internal constructor(x: CreateWorldTemplateResponse) : this() {
            this.arn = x.arn
            this.clientRequestToken = x.clientRequestToken
            this.createdAt = x.createdAt
            this.name = x.name
            this.tags = x.tags
        }

        // Published so the inline copy can call it from caller code. No property is required, and
        // the constructor only reads values, so building accepts any Builder state.
        @PublishedApi
        internal fun build(): CreateWorldTemplateResponse = CreateWorldTemplateResponse(this)
    }
}
