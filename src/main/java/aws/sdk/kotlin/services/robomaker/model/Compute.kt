/*
 * Immutable request for a simulation job's compute: an optional simulationUnitLimit and an
 * optional ComputeType. The example sets it with compute { computeType = ComputeType.CPU }. It is
 * built through invoke or copy on its Builder. equals and hashCode cover both fields in
 * declaration order.
 */
package aws.sdk.kotlin.services.robomaker.model

/**
 * Compute a simulation job asks for.
 */
class Compute private constructor(builder: Builder) {
    val simulationUnitLimit: Int? = builder.simulationUnitLimit
    val computeType: ComputeType? = builder.computeType

    companion object {
        operator fun invoke(block: Builder.() -> Unit): Compute = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("Compute(")
        append("simulationUnitLimit=$simulationUnitLimit,")
        append("computeType=$computeType)")
    }

    override fun hashCode(): Int {
        var result = simulationUnitLimit?.hashCode() ?: 0
        // For example, simulationUnitLimit = 2 with computeType unset gives 31 * 2 + 0 = 62.
        result = 31 * result + (computeType?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as Compute

        if (simulationUnitLimit != other.simulationUnitLimit) return false
        if (computeType != other.computeType) return false

        return true
    }

    inline fun copy(block: Builder.() -> Unit = {}): Compute = Builder(this).apply(block).build()

    class Builder {
        var simulationUnitLimit: Int? = null
        var computeType: ComputeType? = null

        constructor()

        @PublishedApi
        internal constructor(x: Compute) : this() {
            this.simulationUnitLimit = x.simulationUnitLimit
            this.computeType = x.computeType
        }

        @PublishedApi
        internal fun build(): Compute = Compute(this)
    }
}
