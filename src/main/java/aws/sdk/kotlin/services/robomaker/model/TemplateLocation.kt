/*
 * Points to a template body by S3 bucket and key, both nullable and set through a Builder.
 * Equality and hashing depend on both strings.
 */
package aws.sdk.kotlin.services.robomaker.model

/**
 * S3 location of a world template body.
 */
class TemplateLocation private constructor(builder: Builder) {
    val s3Bucket: String? = builder.s3Bucket
    val s3Key: String? = builder.s3Key

    companion object {
        operator fun invoke(block: Builder.() -> Unit): TemplateLocation = Builder().apply(block).build()
    }

    /**
     * Both values are printed raw, so null shows as the word null.
     */
    override fun toString(): String = buildString {
        append("TemplateLocation(")
        append("s3Bucket=$s3Bucket,")
        append("s3Key=$s3Key)")
    }

    /**
     * With only s3Key = "a", the hash is 0 × 31 + 97 = 97; with only s3Bucket = "a", it is 97 × 31
     * = 3007, so swapping the two values changes the hash.
     */
    override fun hashCode(): Int {
        var result = s3Bucket?.hashCode() ?: 0
        result = 31 * result + (s3Key?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as TemplateLocation

        if (s3Bucket != other.s3Bucket) return false
        if (s3Key != other.s3Key) return false

        return true
    }

    /**
     * copy { s3Key = "other.json" } keeps the bucket; an empty block yields an equal, separate
     * instance.
     */
    inline fun copy(block: Builder.() -> Unit = {}): TemplateLocation = Builder(this).apply(block).build()

    class Builder {
        var s3Bucket: String? = null
        var s3Key: String? = null

        constructor()

        @PublishedApi
        internal constructor(x: TemplateLocation) : this() {
            this.s3Bucket = x.s3Bucket
            this.s3Key = x.s3Key
        }

        @PublishedApi
        internal fun build(): TemplateLocation = TemplateLocation(this)
    }
}
