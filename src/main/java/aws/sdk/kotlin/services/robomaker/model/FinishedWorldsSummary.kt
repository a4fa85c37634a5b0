/*
 * Summarizes the worlds a job has finished: a non-null finished count that defaults to 0, the
 * names of the worlds that succeeded and an optional nested FailureSummary. The Builder can set
 * the nested summary directly or build it from a lambda, and build() freezes all three into vals.
 */
package aws.sdk.kotlin.services.robomaker.model

/**
 * Outcome of the worlds a generation job finished.
 */
class FinishedWorldsSummary private constructor(builder: Builder) {
    val failureSummary: FailureSummary? = builder.failureSummary
    val finishedCount: Int = builder.finishedCount
    val succeededWorlds: List<String>? = builder.succeededWorlds

    companion object {
        operator fun invoke(block: Builder.() -> Unit): FinishedWorldsSummary = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("FinishedWorldsSummary(")
        append("failureSummary=$failureSummary,")
        append("finishedCount=$finishedCount,")
        append("succeededWorlds=$succeededWorlds)")
    }

    override fun hashCode(): Int {
        // The nested failureSummary contributes its own hash, so a change inside it changes this
        // object's hash too; with everything unset the result is 0.
        var result = failureSummary?.hashCode() ?: 0
        result = 31 * result + (finishedCount.hashCode())
        result = 31 * result + (succeededWorlds?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as FinishedWorldsSummary

        if (failureSummary != other.failureSummary) return false
        if (finishedCount != other.finishedCount) return false
        if (succeededWorlds != other.succeededWorlds) return false

        return true
    }

    inline fun copy(block: Builder.() -> Unit = {}): FinishedWorldsSummary = Builder(this).apply(block).build()

    class Builder {
        var failureSummary: FailureSummary? = null
        var finishedCount: Int = 0
        var succeededWorlds: List<String>? = null

        constructor()

        @PublishedApi
        internal constructor(x: FinishedWorldsSummary) : this() {
            this.failureSummary = x.failureSummary
            this.finishedCount = x.finishedCount
            this.succeededWorlds = x.succeededWorlds
        }

        // Replaces failureSummary with one built from the block; for example, failureSummary {
        // totalFailureCount = 1 } leaves failures null.
        fun failureSummary(block: FailureSummary.Builder.() -> Unit) {
            this.failureSummary = FailureSummary(block)
        }

        @PublishedApi
        internal fun build(): FinishedWorldsSummary = FinishedWorldsSummary(this)
    }
}
