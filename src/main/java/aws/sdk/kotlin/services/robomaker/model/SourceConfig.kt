/*
 * Describes where a source bundle is found: an architecture plus an S3 bucket and key, set through
 * a Builder and kept in read-only properties. It has no etag, and because equals checks the
 * runtime class, it never compares equal to a Source.
 */
package aws.sdk.kotlin.services.robomaker.model

/**
 * Where to find the source bundle of an application.
 */
class SourceConfig private constructor(builder: Builder) {
    val architecture: Architecture? = builder.architecture
    val s3Bucket: String? = builder.s3Bucket
    val s3Key: String? = builder.s3Key

    companion object {
        operator fun invoke(block: Builder.() -> Unit): SourceConfig = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("SourceConfig(")
        append("architecture=$architecture,")
        append("s3Bucket=$s3Bucket,")
        append("s3Key=$s3Key)")
    }

    /**
     * With s3Bucket = "b" and the other two null, result goes 0, then 98, then 98 × 31 = 3038.
     */
    override fun hashCode(): Int {
        var result = architecture?.hashCode() ?: 0
        result = 31 * result + (s3Bucket?.hashCode() ?: 0)
        result = 31 * result + (s3Key?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as SourceConfig

        if (architecture != other.architecture) return false
        if (s3Bucket != other.s3Bucket) return false
        if (s3Key != other.s3Key) return false

        return true
    }

    /**
     * copy { s3Key = "new" } keeps the architecture and bucket; the default block yields an equal
     * but separate instance.
     */
    inline fun copy(block: Builder.() -> Unit = {}): SourceConfig = Builder(this).apply(block).build()

    class Builder {
        var architecture: Architecture? = null
        var s3Bucket: String? = null
        var s3Key: String? = null

        constructor()

        // Copies all three fields. @PublishedApi lets the public inline copy reach this internal
        // constructor.
        @PublishedApi
        internal constructor(x: SourceConfig) : this() {
            this.architecture = x.architecture
            this.s3Bucket = x.s3Bucket
            this.s3Key = x.s3Key
        }

        @PublishedApi
        internal fun build(): SourceConfig = SourceConfig(this)
    }
}
