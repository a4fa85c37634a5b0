/*
 * Wraps the single template string sent to GetWorldTemplateBody as an immutable value built
 * through its Builder, either fresh via the companion invoke or seeded from an existing request
 * via copy.
 */
package aws.sdk.kotlin.services.robomaker.model

/**
 * Input of GetWorldTemplateBody.
 */
class GetWorldTemplateBodyRequest private constructor(builder: Builder) {
    val template: String? = builder.template

    companion object {
        operator fun invoke(block: Builder.() -> Unit): GetWorldTemplateBodyRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("GetWorldTemplateBodyRequest(")
        append("template=$template)")
    }

    override fun hashCode(): Int {
        // With only one property, the hash is just the template's own hash, or 0 when template is
        // null.
        var result = template?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetWorldTemplateBodyRequest

        if (template != other.template) return false

        return true
    }

    /**
     * copy with the default empty block returns a separate instance that equals this one.
     */
    inline fun copy(block: Builder.() -> Unit = {}): GetWorldTemplateBodyRequest = Builder(this).apply(block).build()

    class Builder {
        var template: String? = null

        constructor()

        @PublishedApi
        internal constructor(x: GetWorldTemplateBodyRequest) : this() {
            this.template = x.template
        }

        @PublishedApi
        internal fun build(): GetWorldTemplateBodyRequest = GetWorldTemplateBodyRequest(this)
    }
}
