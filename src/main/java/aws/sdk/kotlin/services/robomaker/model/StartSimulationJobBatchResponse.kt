/*
 * Holds the result of starting a simulation job batch: its arn and creation time, the batch policy
 * and token, the jobs split into created, failed and pending lists, a failure code and reason, a
 * status and tags. All eleven fields are nullable read-only properties filled from a Builder
 * through the companion invoke or copy. equals, hashCode and toString all walk the fields in the
 * same declaration order.
 */
package aws.sdk.kotlin.services.robomaker.model

import aws.smithy.kotlin.runtime.time.Instant

/**
 * Result of StartSimulationJobBatch.
 */
class StartSimulationJobBatchResponse private constructor(builder: Builder) {
    val arn: String? = builder.arn
    val batchPolicy: BatchPolicy? = builder.batchPolicy
    val clientRequestToken: String? = builder.clientRequestToken
    val createdAt: Instant? = builder.createdAt
    /**
     * Created jobs are SimulationJobSummary values, so comparing two responses also compares every
     * summary field by field.
     */
    val createdRequests: List<SimulationJobSummary>? = builder.createdRequests
    /**
     * failedRequests and pendingRequests hold element types different from createdRequests, and
     * each of the three lists may be null independently of the others.
     */
    val failedRequests: List<FailedCreateSimulationJobRequest>? = builder.failedRequests
    /**
     * A typed error code. The text in failureReason is stored separately and is not checked
     * against it.
     */
    val failureCode: SimulationJobBatchErrorCode? = builder.failureCode
    val failureReason: String? = builder.failureReason
    val pendingRequests: List<SimulationJobRequest>? = builder.pendingRequests
    /**
     * Batch status, a type distinct from the SimulationJobStatus carried by each created summary.
     */
    val status: SimulationJobBatchStatus? = builder.status
    val tags: Map<String, String>? = builder.tags

    companion object {
        operator fun invoke(block: Builder.() -> Unit): StartSimulationJobBatchResponse = Builder().apply(block).build()
    }

    /**
     * Prints all eleven fields. Nested lists and the tags map appear through their own toString,
     * so createdRequests shows each SimulationJobSummary(...) in full.
     */
    override fun toString(): String = buildString {
        append("StartSimulationJobBatchResponse(")
        append("arn=$arn,")
        append("batchPolicy=$batchPolicy,")
        append("clientRequestToken=$clientRequestToken,")
        append("createdAt=$createdAt,")
        append("createdRequests=$createdRequests,")
        append("failedRequests=$failedRequests,")
        append("failureCode=$failureCode,")
        append("failureReason=$failureReason,")
        append("pendingRequests=$pendingRequests,")
        append("status=$status,")
        append("tags=$tags)")
    }

    /**
     * Eleven folding steps, with 0 standing in for null. A response with only tags set hashes to
     * tags.hashCode(), because every earlier step leaves 0 and tags is folded last.
     */
    override fun hashCode(): Int {
        var result = arn?.hashCode() ?: 0
        result = 31 * result + (batchPolicy?.hashCode() ?: 0)
        result = 31 * result + (clientRequestToken?.hashCode() ?: 0)
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + (createdRequests?.hashCode() ?: 0)
        result = 31 * result + (failedRequests?.hashCode() ?: 0)
        result = 31 * result + (failureCode?.hashCode() ?: 0)
        result = 31 * result + (failureReason?.hashCode() ?: 0)
        result = 31 * result + (pendingRequests?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        return result
    }

    /**
     * The class must be exactly StartSimulationJobBatchResponse, and all eleven fields must match;
     * the method returns false at the first field that differs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as StartSimulationJobBatchResponse

        if (arn != other.arn) return false
        if (batchPolicy != other.batchPolicy) return false
        if (clientRequestToken != other.clientRequestToken) return false
        if (createdAt != other.createdAt) return false
        if (createdRequests != other.createdRequests) return false
        if (failedRequests != other.failedRequests) return false
        if (failureCode != other.failureCode) return false
        if (failureReason != other.failureReason) return false
        if (pendingRequests != other.pendingRequests) return false
        if (status != other.status) return false
        if (tags != other.tags) return false

        return true
    }

    /**
     * copy { status = null } clears only the status and keeps the three request lists as the same
     * references.
     */
    inline fun copy(block: Builder.() -> Unit = {}): StartSimulationJobBatchResponse = Builder(this).apply(block).build()

    class Builder {
        var arn: String? = null
        var batchPolicy: BatchPolicy? = null
        var clientRequestToken: String? = null
        var createdAt: Instant? = null
        var createdRequests: List<SimulationJobSummary>? = null
        var failedRequests: List<FailedCreateSimulationJobRequest>? = null
        var failureCode: SimulationJobBatchErrorCode? = null
        var failureReason: String? = null
        var pendingRequests: List<SimulationJobRequest>? = null
        var status: SimulationJobBatchStatus? = null
        var tags: Map<String, String>? = null

        constructor()

        // Copies all eleven fields; the lists and the map are shared, not duplicated.
        // @PublishedApi is needed because the public inline copy calls this internal constructor.
        @PublishedApi
        internal constructor(x: StartSimulationJobBatchResponse) : this() {
            this.arn = x.arn
            this.batchPolicy = x.batchPolicy
            this.clientRequestToken = x.clientRequestToken
            this.createdAt = x.createdAt
            this.createdRequests = x.createdRequests
            this.failedRequests = x.failedRequests
            this.failureCode = x.failureCode
            this.failureReason = x.failureReason
            this.pendingRequests = x.pendingRequests
            this.status = x.status
            this.tags = x.tags
        }

        // Builds the nested policy from block and overwrites any batchPolicy already held.
        fun batchPolicy(block: BatchPolicy.Builder.() -> Unit) {
            this.batchPolicy = BatchPolicy(block)
        }

        @PublishedApi
        internal fun build(): StartSimulationJobBatchResponse = StartSimulationJobBatchResponse(this)
    }
}
