/*
 * Names the bucket and key prefix where a simulation job writes its output, held as two nullable
 * strings in an immutable value built through its Builder. Nothing here joins or checks the two
 * parts; they are stored, printed, hashed and compared exactly as given.
 */
package aws.sdk.kotlin.services.robomaker.model

/**
 * S3 location where a simulation job writes its output.
 */
class OutputLocation private constructor(builder: Builder) {
    val s3Bucket: String? = builder.s3Bucket
    val s3Prefix: String? = builder.s3Prefix

    companion object {
        operator fun invoke(block: Builder.() -> Unit): OutputLocation = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("OutputLocation(")
        append("s3Bucket=$s3Bucket,")
        append("s3Prefix=$s3Prefix)")
    }

    override fun hashCode(): Int {
        // With both parts null the hash is 0; with only s3Prefix set, the result equals the
        // prefix's own hash, because 31 * 0 adds nothing.
        var result = s3Bucket?.hashCode() ?: 0
        result = 31 * result + (s3Prefix?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as OutputLocation

        if (s3Bucket != other.s3Bucket) return false
        if (s3Prefix != other.s3Prefix) return false

        return true
    }

    inline fun copy(block: Builder.() -> Unit = {}): OutputLocation = Builder(this).apply(block).build()

    class Builder {
        var s3Bucket: String? = null
        var s3Prefix: String? = null

        constructor()

        @PublishedApi
        internal constructor(x: OutputLocation) : this() {
            this.s3Bucket = x.s3Bucket
            this.s3Prefix = x.s3Prefix
        }

        @PublishedApi
        internal fun build(): OutputLocation = OutputLocation(this)
    }
}
