/*
 * Immutable pair of batch limits: maxConcurrency as an Int and timeoutInSeconds as a Long. Both
 * stay null unless the builder sets them. It is built through invoke or copy on a Builder.
 * Equality and hashing cover both fields in declaration order.
 */
package aws.sdk.kotlin.services.robomaker.model

/**
 * How many jobs of a batch run at once and how long the batch may take.
 */
class BatchPolicy private constructor(builder: Builder) {
    val maxConcurrency: Int? = builder.maxConcurrency
    /**
     * A whole number of seconds held in a Long; for example, 7200 is two hours.
     */
    val timeoutInSeconds: Long? = builder.timeoutInSeconds

    companion object {
        operator fun invoke(block: Builder.() -> Unit): BatchPolicy = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("BatchPolicy(")
        append("maxConcurrency=$maxConcurrency,")
        append("timeoutInSeconds=$timeoutInSeconds)")
    }

    override fun hashCode(): Int {
        var result = maxConcurrency?.hashCode() ?: 0
        // For example, maxConcurrency = 5 with timeoutInSeconds unset gives 31 * 5 + 0 = 155.
        result = 31 * result + (timeoutInSeconds?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as BatchPolicy

        if (maxConcurrency != other.maxConcurrency) return false
        if (timeoutInSeconds != other.timeoutInSeconds) return false

        return true
    }

    inline fun copy(block: Builder.() -> Unit = {}): BatchPolicy = Builder(this).apply(block).build()

    class Builder {
        var maxConcurrency: Int? = null
        var timeoutInSeconds: Long? = null

        constructor()

        @PublishedApi
        internal constructor(x: BatchPolicy) : this() {
            this.maxConcurrency = x.maxConcurrency
            this.timeoutInSeconds = x.timeoutInSeconds
        }

        @PublishedApi
        internal fun build(): BatchPolicy = BatchPolicy(this)
    }
}
