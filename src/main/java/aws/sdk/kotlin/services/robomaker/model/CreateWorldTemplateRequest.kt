/*
 * Immutable request for creating a world template. It is built through a lambda applied to a
 * Builder and copied by reseeding a Builder from an existing instance. The five properties pass
 * unchanged from Builder to instance, and equals, hashCode and toString each cover them in the
 * same order. Nothing here checks that templateBody or templateLocation is set: both may be null,
 * or both may be set.
 */
package aws.sdk.kotlin.services.robomaker.model

/**
 * Input of CreateWorldTemplate.
 */
class CreateWorldTemplateRequest private constructor(builder: Builder) {
    val clientRequestToken: String? = builder.clientRequestToken
    val name: String? = builder.name
    val tags: Map<String, String>? = builder.tags
    val templateBody: String? = builder.templateBody
    val templateLocation: TemplateLocation? = builder.templateLocation

    companion object {
        operator fun invoke(block: Builder.() -> Unit): CreateWorldTemplateRequest = Builder().apply(block).build()
    }

    /**
     * Prints templateBody in full, so a large body produces an equally large string.
     */
    override fun toString(): String = buildString {
        append("CreateWorldTemplateRequest(")
        append("clientRequestToken=$clientRequestToken,")
        append("name=$name,")
        append("tags=$tags,")
        append("templateBody=$templateBody,")
        append("templateLocation=$templateLocation)")
    }

    /**
     * Example with only name set and its hash n: the fold goes 0, n, 31n, 961n, 29791n, so the
     * result is n*29791.
     */
    override fun hashCode(): Int {
        var result = clientRequestToken?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        result = 31 * result + (templateBody?.hashCode() ?: 0)
        result = 31 * result + (templateLocation?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CreateWorldTemplateRequest

        if (clientRequestToken != other.clientRequestToken) return false
        if (name != other.name) return false
        if (tags != other.tags) return false
        if (templateBody != other.templateBody) return false
        if (templateLocation != other.templateLocation) return false

        return true
    }

    /**
     * Starts from this instance's values, so copy { name = null } clears only the name.
     */
    inline fun copy(block: Builder.() -> Unit = {}): CreateWorldTemplateRequest = Builder(this).apply(block).build()

    class Builder {
        var clientRequestToken: String? = null
        var name: String? = null
        var tags: Map<String, String>? = null
        var templateBody: String? = null
        var templateLocation: TemplateLocation? = null

        constructor()

        @PublishedApi
        internal constructor(x: CreateWorldTemplateRequest) : this() {
            // Copies references only, so the tags map is shared with the source instance.
            this.clientRequestToken = x.clientRequestToken
            this.name = x.name
            this.tags = x.tags
            this.templateBody = x.templateBody
            this.templateLocation = x.templateLocation
        }

        // Overwrites templateLocation with one built from block; a value set earlier is not merged
        // in.
        fun templateLocation(block: TemplateLocation.Builder.() -> Unit) {
            this.templateLocation = TemplateLocation(block)
        }

        @PublishedApi
        internal fun build(): CreateWorldTemplateRequest = CreateWorldTemplateRequest(this)
    }
}
