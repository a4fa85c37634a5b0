/*
 * Pairs a non-null failure count with an optional list of per-world failures in an immutable
 * object built from a Builder; the count defaults to 0 when it is not set.
 */
package aws.sdk.kotlin.services.robomaker.model

/**
 * Worlds that failed to generate.
 */
class FailureSummary private constructor(builder: Builder) {
    /**
     * The count is stored as given and is not checked against the size of failures.
     */
    val totalFailureCount: Int = builder.totalFailureCount
    val failures: List<WorldFailure>? = builder.failures

    companion object {
        operator fun invoke(block: Builder.() -> Unit): FailureSummary = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("FailureSummary(")
        append("totalFailureCount=$totalFailureCount,")
        append("failures=$failures)")
    }

    override fun hashCode(): Int {
        // Int.hashCode is the value itself, so totalFailureCount = 2 with failures null gives 31 *
        // 2 + 0 = 62.
        var result = totalFailureCount.hashCode()
        result = 31 * result + (failures?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as FailureSummary

        if (totalFailureCount != other.totalFailureCount) return false
        if (failures != other.failures) return false

        return true
    }

    inline fun copy(block: Builder.() -> Unit = {}): FailureSummary = Builder(this).apply(block).build()

    class Builder {
        var totalFailureCount: Int = 0
        var failures: List<WorldFailure>? = null

        constructor()

        @PublishedApi
        internal constructor(x: FailureSummary) : this() {
            this.totalFailureCount = x.totalFailureCount
            this.failures = x.failures
        }

        @PublishedApi
        internal fun build(): FailureSummary = FailureSummary(this)
    }
}
