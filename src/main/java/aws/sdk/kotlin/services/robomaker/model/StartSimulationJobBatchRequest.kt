/*
 * Holds the input fields for starting a batch of simulation jobs: a batch policy, a client request
 * token, the list of job requests and tags. Callers fill a Builder through the companion invoke,
 * optionally using the batchPolicy block to build the nested policy in place. build then moves the
 * builder's values into read-only properties, and equals and hashCode cover all four fields.
 */
package aws.sdk.kotlin.services.robomaker.model

/**
 * Input of StartSimulationJobBatch.
 */
class StartSimulationJobBatchRequest private constructor(builder: Builder) {
    val batchPolicy: BatchPolicy? = builder.batchPolicy
    val clientRequestToken: String? = builder.clientRequestToken
    /**
     * Kept as the list reference given to the builder. Equality compares its elements in order, so
     * the same job requests in another order make two requests unequal.
     */
    val createSimulationJobRequests: List<SimulationJobRequest>? = builder.createSimulationJobRequests
    /**
     * Map equality ignores entry order, so two requests whose tags hold the same pairs are equal
     * regardless of insertion order.
     */
    val tags: Map<String, String>? = builder.tags

    companion object {
        operator fun invoke(block: Builder.() -> Unit): StartSimulationJobBatchRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("StartSimulationJobBatchRequest(")
        append("batchPolicy=$batchPolicy,")
        append("clientRequestToken=$clientRequestToken,")
        append("createSimulationJobRequests=$createSimulationJobRequests,")
        append("tags=$tags)")
    }

    override fun hashCode(): Int {
        var result = batchPolicy?.hashCode() ?: 0
        result = 31 * result + (clientRequestToken?.hashCode() ?: 0)
        result = 31 * result + (createSimulationJobRequests?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as StartSimulationJobBatchRequest

        if (batchPolicy != other.batchPolicy) return false
        if (clientRequestToken != other.clientRequestToken) return false
        if (createSimulationJobRequests != other.createSimulationJobRequests) return false
        if (tags != other.tags) return false

        return true
    }

    /**
     * copy { clientRequestToken = "t2" } keeps the policy, job requests and tags of this request.
     */
    inline fun copy(block: Builder.() -> Unit = {}): StartSimulationJobBatchRequest = Builder(this).apply(block).build()

    class Builder {
        var batchPolicy: BatchPolicy? = null
        var clientRequestToken: String? = null
        var createSimulationJobRequests: List<SimulationJobRequest>? = null
        var tags: Map<String, String>? = null

        constructor()

        @PublishedApi
        internal constructor(x: StartSimulationJobBatchRequest) : this() {
            this.batchPolicy = x.batchPolicy
            this.clientRequestToken = x.clientRequestToken
            this.createSimulationJobRequests = x.createSimulationJobRequests
            this.tags = x.tags
        }

        // Replaces any batchPolicy already set with the result of BatchPolicy(block); nothing from
        // an earlier policy is merged in.
        fun batchPolicy(block: BatchPolicy.Builder.() -> Unit) {
            this.batchPolicy = BatchPolicy(block)
        }

        @PublishedApi
        internal fun build(): StartSimulationJobBatchRequest = StartSimulationJobBatchRequest(this)
    }
}
