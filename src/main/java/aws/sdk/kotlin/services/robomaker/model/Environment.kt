/*
 * Holds one optional uri string as an immutable value, created through the companion invoke or
 * derived with copy, with equality and hashing based only on that string.
 */
package aws.sdk.kotlin.services.robomaker.model

/**
 * Container image an application runs in.
 */
class Environment private constructor(builder: Builder) {
    val uri: String? = builder.uri

    companion object {
        operator fun invoke(block: Builder.() -> Unit): Environment = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("Environment(")
        append("uri=$uri)")
    }

    override fun hashCode(): Int {
        var result = uri?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as Environment

        // String comparison is case-sensitive, so two uris that differ only in letter case make
        // unequal environments.
        if (uri != other.uri) return false

        return true
    }

    inline fun copy(block: Builder.() -> Unit = {}): Environment = Builder(this).apply(block).build()

    class Builder {
        var uri: String? = null

        constructor()

        @PublishedApi
        internal constructor(x: Environment) : this() {
            this.uri = x.uri
        }

        @PublishedApi
        internal fun build(): Environment = Environment(this)
    }
}
