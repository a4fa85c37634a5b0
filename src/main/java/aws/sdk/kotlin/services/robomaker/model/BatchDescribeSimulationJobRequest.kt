/*
 * Immutable input for the batch describe operation, built only through its Builder. The companion
 * invoke runs a block on a fresh Builder, and build() hands the Builder to the private
 * constructor, which reads jobs into a val. copy seeds a Builder from an existing request, so a
 * block can change jobs or leave it. equals and hashCode compare jobs by list content, and a null
 * list hashes to 0.
 */
package aws.sdk.kotlin.services.robomaker.model

/**
 * Input of BatchDescribeSimulationJob.
 */
class BatchDescribeSimulationJobRequest private constructor(builder: Builder) {
    val jobs: List<String>? = builder.jobs

    companion object {
        operator fun invoke(block: Builder.() -> Unit): BatchDescribeSimulationJobRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("BatchDescribeSimulationJobRequest(")
        append("jobs=$jobs)")
    }

    override fun hashCode(): Int {
        var result = jobs?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as BatchDescribeSimulationJobRequest

        if (jobs != other.jobs) return false

        return true
    }

    inline fun copy(block: Builder.() -> Unit = {}): BatchDescribeSimulationJobRequest = Builder(this).apply(block).build()

    class Builder {
        var jobs: List<String>? = null

        constructor()

        @PublishedApi
        internal constructor(x: BatchDescribeSimulationJobRequest) : this() {
            this.jobs = x.jobs
        }

        @PublishedApi
        internal fun build(): BatchDescribeSimulationJobRequest = BatchDescribeSimulationJobRequest(this)
    }
}
