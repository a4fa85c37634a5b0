/*
 * Records one simulation job request from a batch together with why, how and when creating it
 * failed, as an immutable object built from a Builder. The Builder can build the nested request in
 * place through a lambda helper, while the failure code, reason and time are set directly. equals
 * and hashCode combine all four properties, so two records differ if any one of them differs,
 * including the nested request.
 */
package aws.sdk.kotlin.services.robomaker.model

import aws.smithy.kotlin.runtime.time.Instant

/**
 * A simulation job request of a batch that could not be created.
 */
class FailedCreateSimulationJobRequest private constructor(builder: Builder) {
    val request: SimulationJobRequest? = builder.request
    val failureReason: String? = builder.failureReason
    val failureCode: SimulationJobErrorCode? = builder.failureCode
    /**
     * failedAt uses the smithy runtime Instant, so equality on this property depends on Instant's
     * own equals.
     */
    val failedAt: Instant? = builder.failedAt

    companion object {
        operator fun invoke(block: Builder.() -> Unit): FailedCreateSimulationJobRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("FailedCreateSimulationJobRequest(")
        append("request=$request,")
        append("failureReason=$failureReason,")
        append("failureCode=$failureCode,")
        append("failedAt=$failedAt)")
    }

    /**
     * A four-step 31 fold: with only failureReason set, the hash is 31 * 31 *
     * failureReason.hashCode().
     */
    override fun hashCode(): Int {
        var result = request?.hashCode() ?: 0
        result = 31 * result + (failureReason?.hashCode() ?: 0)
        result = 31 * result + (failureCode?.hashCode() ?: 0)
        result = 31 * result + (failedAt?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as FailedCreateSimulationJobRequest

        if (request != other.request) return false
        if (failureReason != other.failureReason) return false
        if (failureCode != other.failureCode) return false
        if (failedAt != other.failedAt) return false

        return true
    }

    inline fun copy(block: Builder.() -> Unit = {}): FailedCreateSimulationJobRequest = Builder(this).apply(block).build()

    class Builder {
        var request: SimulationJobRequest? = null
        var failureReason: String? = null
        var failureCode: SimulationJobErrorCode? = null
        var failedAt: Instant? = null

        constructor()

        @PublishedApi
        internal constructor(x: FailedCreateSimulationJobRequest) : this() {
            this.request = x.request
            this.failureReason = x.failureReason
            this.failureCode = x.failureCode
            this.failedAt = x.failedAt
        }

        // Overwrites request with a new SimulationJobRequest built from the block; no fields carry
        // over from an earlier request.
        fun request(block: SimulationJobRequest.Builder.() -> Unit) {
            this.request = SimulationJobRequest(block)
        }

        @PublishedApi
        internal fun build(): FailedCreateSimulationJobRequest = FailedCreateSimulationJobRequest(this)
    }
}
