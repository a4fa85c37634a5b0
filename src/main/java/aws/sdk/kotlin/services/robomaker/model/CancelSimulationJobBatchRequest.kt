/*
 * Immutable input for cancelling a simulation job batch, holding one nullable batch string. It is
 * made through invoke or copy on its Builder. equals and hashCode depend on batch alone, and an
 * unset batch hashes to 0.
 */
package aws.sdk.kotlin.services.robomaker.model

/**
 * Input of CancelSimulationJobBatch.
 */
class CancelSimulationJobBatchRequest private constructor(builder: Builder) {
    /**
     * Null unless set on the builder. The client passes it to the serializer as is, with no check
     * of its own.
     */
    val batch: String? = builder.batch

    companion object {
        operator fun invoke(block: Builder.() -> Unit): CancelSimulationJobBatchRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("CancelSimulationJobBatchRequest(")
        append("batch=$batch)")
    }

    override fun hashCode(): Int {
        var result = batch?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CancelSimulationJobBatchRequest

        if (batch != other.batch) return false

        return true
    }

    inline fun copy(block: Builder.() -> Unit = {}): CancelSimulationJobBatchRequest = Builder(this).apply(block).build()

    class Builder {
        var batch: String? = null

        constructor()

        @PublishedApi
        internal constructor(x: CancelSimulationJobBatchRequest) : this() {
            this.batch = x.batch
        }

        @PublishedApi
        internal fun build(): CancelSimulationJobBatchRequest = CancelSimulationJobBatchRequest(this)
    }
}
