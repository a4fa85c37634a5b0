package aws.sdk.kotlin.services.robomaker.model

/**
 * A request to delete a world template
 */
public class DeleteWorldTemplateRequest private constructor(builder: Builder) {
    /**
     * The Amazon Resource Name (arn) of the world template you want to delete.
     */
    public val template: kotlin.String? = builder.template

    public companion object {
        /**
         * Create a DSL-style builder instance to construct a [DeleteWorldTemplateRequest].
         *
         * @param block DSL builder block
         * @return the constructed [DeleteWorldTemplateRequest]
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): DeleteWorldTemplateRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("DeleteWorldTemplateRequest(")
        append("template=$template)")
    }

    override fun hashCode(): kotlin.Int {
        // A null template hashes to 0, which keeps hashCode consistent with equals, where two null
        // templates compare equal.
        var result = template?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Requiring the same runtime class first means the cast below cannot fail.
        if (other == null || this::class != other::class) return false

        other as DeleteWorldTemplateRequest

        if (template != other.template) return false

        return true
    }

    /**
     * Create a new builder instance populated with properties from this object.  All properties are copied by reference and not value.
     * @param block DSL builder block
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): DeleteWorldTemplateRequest = Builder(this).apply(block).build()

    public class Builder {
        /**
         * The Amazon Resource Name (arn) of the world template you want to delete.
         */
        public var template: kotlin.String? = null

        public constructor()
        // The inline copy function is compiled into callers, so this constructor and build must be
        // published. It presets template from the source, so the copy block only overrides what it
        // assigns.
        @PublishedApi
        internal constructor(x: DeleteWorldTemplateRequest) : this() {
            this.template = x.template
        }

        @PublishedApi
        internal fun build(): DeleteWorldTemplateRequest = DeleteWorldTemplateRequest(this)
    }
}
