/*
 * Holds an immutable pair of etag and S3 key, both nullable. It is built through Builder by invoke
 * or copy, and build passes the Builder to the private constructor. toString, hashCode and equals
 * each cover both fields in the same order.
 */
package aws.sdk.kotlin.services.robomaker.model

/**
 * An S3 key of a data source and its etag.
 */
class S3KeyOutput private constructor(builder: Builder) {
    val etag: String? = builder.etag
    val s3Key: String? = builder.s3Key

    companion object {
        operator fun invoke(block: Builder.() -> Unit): S3KeyOutput = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("S3KeyOutput(")
        append("etag=$etag,")
        append("s3Key=$s3Key)")
    }

    override fun hashCode(): Int {
        // Combines etag then s3Key, with null counting as 0. The order matters: swapping the two
        // values generally changes the hash.
        var result = etag?.hashCode() ?: 0
        result = 31 * result + (s3Key?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Objects of different runtime classes are never equal, even with equal fields.
        if (other == null || this::class != other::class) return false

        other as S3KeyOutput

        if (etag != other.etag) return false
        if (s3Key != other.s3Key) return false

        return true
    }

    /**
     * Copies both fields into a new Builder and then applies the block. Fields the block leaves
     * alone keep their current values.
     */
    inline fun copy(block: Builder.() -> Unit = {}): S3KeyOutput = Builder(this).apply(block).build()

    class Builder {
        var etag: String? = null
        var s3Key: String? = null

        constructor()

        @PublishedApi
        internal constructor(x: S3KeyOutput) : this() {
            this.etag = x.etag
            this.s3Key = x.s3Key
        }

        @PublishedApi
        internal fun build(): S3KeyOutput = S3KeyOutput(this)
    }
}
