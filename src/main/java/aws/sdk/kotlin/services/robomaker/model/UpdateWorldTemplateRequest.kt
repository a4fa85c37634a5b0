/*
 * Holds the input for updating a world template as an immutable value. Callers fill a Builder
 * through the companion invoke or through copy, and build() snapshots the four Builder properties
 * into read-only vals. equals, hashCode and toString all read name, template, templateBody and
 * templateLocation in that order, so two requests with the same four values are equal and hash
 * alike. Any member may stay null, and nothing here checks that a body or a location is given.
 */
package aws.sdk.kotlin.services.robomaker.model

/**
 * Input of UpdateWorldTemplate.
 */
class UpdateWorldTemplateRequest private constructor(builder: Builder) {
    val name: String? = builder.name
    val template: String? = builder.template
    val templateBody: String? = builder.templateBody
    val templateLocation: TemplateLocation? = builder.templateLocation

    companion object {
        /**
         * Starts from an empty Builder, so any property the block leaves unset stays null in the
         * result.
         */
        operator fun invoke(block: Builder.() -> Unit): UpdateWorldTemplateRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("UpdateWorldTemplateRequest(")
        append("name=$name,")
        append("template=$template,")
        append("templateBody=$templateBody,")
        append("templateLocation=$templateLocation)")
    }

    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + (template?.hashCode() ?: 0)
        result = 31 * result + (templateBody?.hashCode() ?: 0)
        result = 31 * result + (templateLocation?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as UpdateWorldTemplateRequest

        if (name != other.name) return false
        if (template != other.template) return false
        if (templateBody != other.templateBody) return false
        if (templateLocation != other.templateLocation) return false

        return true
    }

    /**
     * Seeds a Builder with this request's values before the block runs, so only the properties the
     * block assigns differ; with the default empty block the result equals this request.
     */
    inline fun copy(block: Builder.() -> Unit = {}): UpdateWorldTemplateRequest = Builder(this).apply(block).build()

    class Builder {
        var name: String? = null
        var template: String? = null
        var templateBody: String? = null
        var templateLocation: TemplateLocation? = null

        constructor()

        @PublishedApi
        internal constructor(x: UpdateWorldTemplateRequest) : this() {
            this.name = x.name
            this.template = x.template
            this.templateBody = x.templateBody
            this.templateLocation = x.templateLocation
        }

        // Builds a new TemplateLocation from the block and replaces any earlier value, rather than
        // editing the existing one.
        fun templateLocation(block: TemplateLocation.Builder.() -> Unit) {
            this.templateLocation = TemplateLocation(block)
        }

        @PublishedApi
        internal fun build(): UpdateWorldTemplateRequest = UpdateWorldTemplateRequest(this)
    }
}
