/*
 * Result of cancelling a simulation job batch, which carries no fields. equals treats every
 * instance as equal, and hashCode uses the class's hash so that equal objects share a hash. The
 * Builder and copy only produce another empty instance.
 */
package aws.sdk.kotlin.services.robomaker.model

/**
 * Result of CancelSimulationJobBatch.
 */
class CancelSimulationJobBatchResponse private constructor(builder: Builder) {
    companion object {
        operator fun invoke(block: Builder.() -> Unit): CancelSimulationJobBatchResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("CancelSimulationJobBatchResponse()")
    }

    override fun hashCode(): Int {
        return this::class.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        return true
    }

    inline fun copy(block: Builder.() -> Unit = {}): CancelSimulationJobBatchResponse = Builder(this).apply(block).build()

    class Builder {
        constructor()

        @PublishedApi
        internal constructor(x: CancelSimulationJobBatchResponse) : this()

        @PublishedApi
        internal fun build(): CancelSimulationJobBatchResponse = CancelSimulationJobBatchResponse(this)
    }
}
