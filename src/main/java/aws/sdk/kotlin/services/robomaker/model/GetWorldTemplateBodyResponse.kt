/*
 * Carries the templateBody text returned by GetWorldTemplateBody as an immutable value; instances
 * come from the companion invoke or from copy, and both run a lambda on a Builder and then call
 * its build.
 */
package aws.sdk.kotlin.services.robomaker.model

/**
 * Result of GetWorldTemplateBody.
 */
class GetWorldTemplateBodyResponse private constructor(builder: Builder) {
    val templateBody: String? = builder.templateBody

    companion object {
        operator fun invoke(block: Builder.() -> Unit): GetWorldTemplateBodyResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("GetWorldTemplateBodyResponse(")
        // The body is interpolated in full, so the length of the toString output grows with the
        // length of the template text.
        append("templateBody=$templateBody)")
    }

    override fun hashCode(): Int {
        var result = templateBody?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class check rejects any object that is not exactly GetWorldTemplateBodyResponse,
        // even one holding the same text.
        if (other == null || this::class != other::class) return false

        other as GetWorldTemplateBodyResponse

        if (templateBody != other.templateBody) return false

        return true
    }

    inline fun copy(block: Builder.() -> Unit = {}): GetWorldTemplateBodyResponse = Builder(this).apply(block).build()

    class Builder {
        var templateBody: String? = null

        constructor()

        @PublishedApi
        internal constructor(x: GetWorldTemplateBodyResponse) : this() {
            this.templateBody = x.templateBody
        }

        @PublishedApi
        internal fun build(): GetWorldTemplateBodyResponse = GetWorldTemplateBodyResponse(this)
    }
}
