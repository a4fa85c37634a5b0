/*
 * Describes one upload rule as a name, a path and an UploadBehavior, held immutably and created
 * only through a Builder. invoke starts from an empty Builder and copy starts from this instance;
 * both end in the internal build(), which reads the Builder's properties once. equals and hashCode
 * agree on the same three members, so instances behave consistently as map keys or set entries.
 */
package aws.sdk.kotlin.services.robomaker.model

/**
 * Files a simulation job uploads to its output location.
 */
class UploadConfiguration private constructor(builder: Builder) {
    val name: String? = builder.name
    val path: String? = builder.path
    val uploadBehavior: UploadBehavior? = builder.uploadBehavior

    companion object {
        operator fun invoke(block: Builder.() -> Unit): UploadConfiguration = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("UploadConfiguration(")
        append("name=$name,")
        append("path=$path,")
        append("uploadBehavior=$uploadBehavior)")
    }

    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + (path?.hashCode() ?: 0)
        // Known behaviours are singleton objects and hash by identity, while SdkUnknown hashes by
        // its text, so equal fromValue results hash alike.
        result = 31 * result + (uploadBehavior?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as UploadConfiguration

        if (name != other.name) return false
        if (path != other.path) return false
        if (uploadBehavior != other.uploadBehavior) return false

        return true
    }

    inline fun copy(block: Builder.() -> Unit = {}): UploadConfiguration = Builder(this).apply(block).build()

    class Builder {
        var name: String? = null
        var path: String? = null
        var uploadBehavior: UploadBehavior? = null

        constructor()

        // It is internal but published so that the public inline copy can call it from callers'
        // code; it copies field by field.
        @PublishedApi
        internal constructor(x: UploadConfiguration) : this() {
            this.name = x.name
            this.path = x.path
            this.uploadBehavior = x.uploadBehavior
        }

        @PublishedApi
        internal fun build(): UploadConfiguration = UploadConfiguration(this)
    }
}
