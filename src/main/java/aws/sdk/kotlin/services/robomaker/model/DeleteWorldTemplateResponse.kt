/*
 * Models an empty response with no properties, built through the companion `invoke` and the
 * builder, so all instances of this class are equal and print as empty parentheses.
 */
package aws.sdk.kotlin.services.robomaker.model

public class DeleteWorldTemplateResponse private constructor(builder: Builder) {

    public companion object {
        /**
         * Create a DSL-style builder instance to construct a [DeleteWorldTemplateResponse].
         *
         * @param block DSL builder block
         * @return the constructed [DeleteWorldTemplateResponse]
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): DeleteWorldTemplateResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("DeleteWorldTemplateResponse(")
        append(")")
    }

    /**
     * Hashes the class instead of fields, giving every instance one shared hash that agrees with
     * equals.
     */
    override fun hashCode(): kotlin.Int {
        return this::class.hashCode()
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DeleteWorldTemplateResponse

        // With no fields to compare, matching class alone makes two instances equal.
        return true
    }

    public class Builder {

        public constructor()
        /**
         * Takes an existing response but copies nothing, since the class holds no properties.
         */
        @PublishedApi
        internal constructor(x: DeleteWorldTemplateResponse) : this() {
        }

        @PublishedApi
        internal fun build(): DeleteWorldTemplateResponse = DeleteWorldTemplateResponse(this)
    }
}
