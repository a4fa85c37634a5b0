/*
 * Carries the architecture, etag, S3 bucket and S3 key of a source bundle as read-only properties
 * filled from a Builder. Creation goes through the companion invoke or copy, and equals, hashCode
 * and toString cover all four fields in the same order.
 */
package aws.sdk.kotlin.services.robomaker.model

/**
 * Source bundle of an application.
 */
class Source private constructor(builder: Builder) {
    val architecture: Architecture? = builder.architecture
    val etag: String? = builder.etag
    val s3Bucket: String? = builder.s3Bucket
    val s3Key: String? = builder.s3Key

    companion object {
        operator fun invoke(block: Builder.() -> Unit): Source = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("Source(")
        append("architecture=$architecture,")
        append("etag=$etag,")
        append("s3Bucket=$s3Bucket,")
        append("s3Key=$s3Key)")
    }

    /**
     * Example: with only s3Key = "k" set, result stays 0 through s3Bucket, then becomes 31 × 0 +
     * 107 = 107.
     */
    override fun hashCode(): Int {
        var result = architecture?.hashCode() ?: 0
        result = 31 * result + (etag?.hashCode() ?: 0)
        result = 31 * result + (s3Bucket?.hashCode() ?: 0)
        result = 31 * result + (s3Key?.hashCode() ?: 0)
        return result
    }

    /**
     * A SourceConfig with the same architecture, bucket and key is never equal to a Source,
     * because the runtime classes differ. etag is compared as well.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as Source

        if (architecture != other.architecture) return false
        if (etag != other.etag) return false
        if (s3Bucket != other.s3Bucket) return false
        if (s3Key != other.s3Key) return false

        return true
    }

    /**
     * copy { etag = null } returns a Source with the other three fields unchanged.
     */
    inline fun copy(block: Builder.() -> Unit = {}): Source = Builder(this).apply(block).build()

    class Builder {
        var architecture: Architecture? = null
        var etag: String? = null
        var s3Bucket: String? = null
        var s3Key: String? = null

        constructor()

        @PublishedApi
        internal constructor(x: Source) : this() {
            this.architecture = x.architecture
            this.etag = x.etag
            this.s3Bucket = x.s3Bucket
            this.s3Key = x.s3Key
        }

        @PublishedApi
        internal fun build(): Source = Source(this)
    }
}
