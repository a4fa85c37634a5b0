/*
 * Immutable result of the batch describe operation. It holds the SimulationJob entries returned in
 * jobs and the strings in unprocessedJobs, and each can be null on its own. It is built through a
 * Builder, via invoke or copy, like the other model classes. equals compares both lists by
 * content, and hashCode folds them together in declaration order.
 */
package aws.sdk.kotlin.services.robomaker.model

/**
 * Result of BatchDescribeSimulationJob.
 */
class BatchDescribeSimulationJobResponse private constructor(builder: Builder) {
    val jobs: List<SimulationJob>? = builder.jobs
    val unprocessedJobs: List<String>? = builder.unprocessedJobs

    companion object {
        operator fun invoke(block: Builder.() -> Unit): BatchDescribeSimulationJobResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("BatchDescribeSimulationJobResponse(")
        append("jobs=$jobs,")
        append("unprocessedJobs=$unprocessedJobs)")
    }

    override fun hashCode(): Int {
        var result = jobs?.hashCode() ?: 0
        // Combines the two hashes as 31 * jobs + unprocessedJobs, with null counting as 0. For
        // example, jobs = null and unprocessedJobs = emptyList() gives 31 * 0 + 1 = 1, because an
        // empty list hashes to 1.
        result = 31 * result + (unprocessedJobs?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as BatchDescribeSimulationJobResponse

        if (jobs != other.jobs) return false
        if (unprocessedJobs != other.unprocessedJobs) return false

        return true
    }

    inline fun copy(block: Builder.() -> Unit = {}): BatchDescribeSimulationJobResponse = Builder(this).apply(block).build()

    class Builder {
        var jobs: List<SimulationJob>? = null
        var unprocessedJobs: List<String>? = null

        constructor()

        @PublishedApi
        internal constructor(x: BatchDescribeSimulationJobResponse) : this() {
            this.jobs = x.jobs
            this.unprocessedJobs = x.unprocessedJobs
        }

        @PublishedApi
        internal fun build(): BatchDescribeSimulationJobResponse = BatchDescribeSimulationJobResponse(this)
    }
}
