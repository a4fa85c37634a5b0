/*
 * Holds one simulation job batch summary as an immutable value that can only be made through its
 * nested Builder. The invoke operator and copy both fill a Builder, either from scratch or seeded
 * from an existing summary, and then call build. build passes the builder to the private
 * constructor, which reads each field once. equals and hashCode cover all seven fields, so
 * summaries with matching data can stand in for each other as map keys.
 */
package aws.sdk.kotlin.services.robomaker.model

import aws.smithy.kotlin.runtime.time.Instant

/**
 * Information about a simulation job batch.
 */
class SimulationJobBatchSummary private constructor(builder: Builder) {
    /**
     * The Amazon Resource Name (ARN) of the batch.
     */
    val arn: String? = builder.arn

    /**
     * The time when the simulation job batch was created.
     */
    val createdAt: aws.smithy.kotlin.runtime.time.Instant? = builder.createdAt

    /**
     * The number of created simulation job requests.
     */
    val createdRequestCount: Int = builder.createdRequestCount

    /**
     * The number of failed simulation job requests.
     */
    val failedRequestCount: Int = builder.failedRequestCount

    /**
     * The time when the simulation job batch was last updated.
     */
    val lastUpdatedAt: aws.smithy.kotlin.runtime.time.Instant? = builder.lastUpdatedAt

    /**
     * The number of pending simulation job requests.
     */
    val pendingRequestCount: Int = builder.pendingRequestCount

    /**
     * The status of the simulation job batch.
     */
    val status: SimulationJobBatchStatus? = builder.status

    /**
     * Lets callers write SimulationJobBatchSummary { arn = "..." }; the block runs on a fresh
     * Builder, so any property it leaves unset stays null or 0.
     */
    companion object {
        operator fun invoke(block: Builder.() -> kotlin.Unit): SimulationJobBatchSummary = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("SimulationJobBatchSummary(")
        append("arn=$arn,")
        append("createdAt=$createdAt,")
        append("createdRequestCount=$createdRequestCount,")
        append("failedRequestCount=$failedRequestCount,")
        append("lastUpdatedAt=$lastUpdatedAt,")
        append("pendingRequestCount=$pendingRequestCount,")
        append("status=$status")
        append(")")
    }

    /**
     * Folds the fields in declaration order with multiplier 31, with nulls counting as 0 and
     * counts added directly. For example, setting only createdRequestCount = 2 gives 2·31^4 =
     * 1847042. The arithmetic wraps on overflow.
     */
    override fun hashCode(): kotlin.Int {
        var result = arn?.hashCode() ?: 0
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + (createdRequestCount)
        result = 31 * result + (failedRequestCount)
        result = 31 * result + (lastUpdatedAt?.hashCode() ?: 0)
        result = 31 * result + (pendingRequestCount)
        result = 31 * result + (status?.hashCode() ?: 0)
        return result
    }

    /**
     * Requires the exact same runtime class, then compares every field that hashCode uses, which
     * keeps the two consistent.
     */
    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as SimulationJobBatchSummary

        if (arn != other.arn) return false
        if (createdAt != other.createdAt) return false
        if (createdRequestCount != other.createdRequestCount) return false
        if (failedRequestCount != other.failedRequestCount) return false
        if (lastUpdatedAt != other.lastUpdatedAt) return false
        if (pendingRequestCount != other.pendingRequestCount) return false
        if (status != other.status) return false

        return true
    }

    /**
     * Seeds a Builder with this summary's fields, lets block override some of them, and builds a
     * new instance; the default empty block yields an equal copy.
     */
    inline fun copy(block: Builder.() -> kotlin.Unit = {}): SimulationJobBatchSummary = Builder(this).apply(block).build()

    class Builder {
        var arn: String? = null
        var createdAt: Instant? = null
        // Counts default to 0 rather than null, so an unset count looks the same as an explicit
        // zero.
        var createdRequestCount: Int = 0
        var failedRequestCount: Int = 0
        var lastUpdatedAt: Instant? = null
        var pendingRequestCount: Int = 0
        var status: SimulationJobBatchStatus? = null

        constructor()

        @PublishedApi
        internal constructor(x: SimulationJobBatchSummary) : this() {
            this.arn = x.arn
            this.createdAt = x.createdAt
            this.createdRequestCount = x.createdRequestCount
            this.failedRequestCount = x.failedRequestCount
            this.lastUpdatedAt = x.lastUpdatedAt
            this.pendingRequestCount = x.pendingRequestCount
            this.status = x.status
        }

        @PublishedApi
        internal fun build(): SimulationJobBatchSummary = SimulationJobBatchSummary(this)
    }
}
