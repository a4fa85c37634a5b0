/*
 * Pairs an optional filter name with an optional list of string values as an immutable object
 * built from a Builder, and compares and hashes both properties.
 */
package aws.sdk.kotlin.services.robomaker.model

/**
 * A filter for list operations.
 */
class Filter private constructor(builder: Builder) {
    val name: String? = builder.name
    /**
     * A null values list and an empty one differ: null hashes to 0, emptyList() hashes to 1, and
     * equals between them is false.
     */
    val values: List<String>? = builder.values

    companion object {
        operator fun invoke(block: Builder.() -> Unit): Filter = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("Filter(")
        append("name=$name,")
        append("values=$values)")
    }

    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + (values?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as Filter

        if (name != other.name) return false
        // List equality is element-wise and ordered, so values listOf("a", "b") and listOf("b",
        // "a") make unequal filters.
        if (values != other.values) return false

        return true
    }

    inline fun copy(block: Builder.() -> Unit = {}): Filter = Builder(this).apply(block).build()

    class Builder {
        var name: String? = null
        var values: List<String>? = null

        constructor()

        @PublishedApi
        internal constructor(x: Filter) : this() {
            this.name = x.name
            this.values = x.values
        }

        @PublishedApi
        internal fun build(): Filter = Filter(this)
    }
}
