/*
 * Describes one S3 object as bucket, key and etag, each nullable. Instances are immutable and come
 * only from Builder, through invoke or copy. Equality and hashing cover all three fields, so two
 * objects differing only in etag are not equal.
 */
package aws.sdk.kotlin.services.robomaker.model

/**
 * An object in S3.
 */
class S3Object private constructor(builder: Builder) {
    val bucket: String? = builder.bucket
    val key: String? = builder.key
    val etag: String? = builder.etag

    companion object {
        operator fun invoke(block: Builder.() -> Unit): S3Object = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("S3Object(")
        append("bucket=$bucket,")
        append("key=$key,")
        append("etag=$etag)")
    }

    override fun hashCode(): Int {
        // Folds three fields with multiplier 31, with null counting as 0. For example, if only
        // etag is set to a string with hash h, the result is 31 * (31 * 0 + 0) + h = h.
        var result = bucket?.hashCode() ?: 0
        result = 31 * result + (key?.hashCode() ?: 0)
        result = 31 * result + (etag?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as S3Object

        // Fields are compared in order, and the first mismatch returns false.
        if (bucket != other.bucket) return false
        if (key != other.key) return false
        if (etag != other.etag) return false

        return true
    }

    /**
     * Starts from this object's bucket, key and etag. An unchanged copy is equal to, but a
     * separate instance from, the original.
     */
    inline fun copy(block: Builder.() -> Unit = {}): S3Object = Builder(this).apply(block).build()

    class Builder {
        var bucket: String? = null
        var key: String? = null
        var etag: String? = null

        constructor()

        @PublishedApi
        internal constructor(x: S3Object) : this() {
            this.bucket = x.bucket
            this.key = x.key
            this.etag = x.etag
        }

        @PublishedApi
        internal fun build(): S3Object = S3Object(this)
    }
}
