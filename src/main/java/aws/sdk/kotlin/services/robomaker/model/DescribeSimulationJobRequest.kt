/*
 * Wraps the single optional job identifier sent when describing a simulation job; invoke builds a
 * new request and copy derives one from an existing request.
 */
package aws.sdk.kotlin.services.robomaker.model

/**
 * Input of DescribeSimulationJob.
 */
class DescribeSimulationJobRequest private constructor(builder: Builder) {
    val job: String? = builder.job

    companion object {
        operator fun invoke(block: Builder.() -> Unit): DescribeSimulationJobRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("DescribeSimulationJobRequest(")
        append("job=$job)")
    }

    override fun hashCode(): Int {
        // With one property the hash is just job's own hash, or 0 when job is null, so two
        // requests with a null job are equal and share hash 0.
        var result = job?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DescribeSimulationJobRequest

        if (job != other.job) return false

        return true
    }

    inline fun copy(block: Builder.() -> Unit = {}): DescribeSimulationJobRequest = Builder(this).apply(block).build()

    class Builder {
        var job: String? = null

        constructor()

        @PublishedApi
        internal constructor(x: DescribeSimulationJobRequest) : this() {
            this.job = x.job
        }

        @PublishedApi
        internal fun build(): DescribeSimulationJobRequest = DescribeSimulationJobRequest(this)
    }
}
