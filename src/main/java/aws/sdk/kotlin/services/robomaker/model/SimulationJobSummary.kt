/*
 * Holds the summary fields of one simulation job in read-only properties that are filled once from
 * a Builder. Instances come only from the companion invoke, which applies a configuration block to
 * a new Builder and calls build, or from copy, which first seeds a Builder with the current
 * values. equals and hashCode both cover all eight properties, so two summaries with equal fields
 * compare equal and hash alike.
 */
package aws.sdk.kotlin.services.robomaker.model

import aws.smithy.kotlin.runtime.time.Instant

/**
 * Summary information about a simulation job.
 */
class SimulationJobSummary private constructor(builder: Builder) {
    val arn: String? = builder.arn
    val computeType: ComputeType? = builder.computeType
    /**
     * The list reference is taken from the builder as is. Later assignments to the builder's var
     * do not reach this property, but the list object itself is shared with whoever supplied it.
     */
    val dataSourceNames: List<String>? = builder.dataSourceNames
    val lastUpdatedAt: Instant? = builder.lastUpdatedAt
    val name: String? = builder.name
    val robotApplicationNames: List<String>? = builder.robotApplicationNames
    val simulationApplicationNames: List<String>? = builder.simulationApplicationNames
    val status: SimulationJobStatus? = builder.status

    companion object {
        /**
         * Lets callers write SimulationJobSummary { name = "job"; status =
         * SimulationJobStatus.Running }; any property the block leaves unset stays null.
         */
        operator fun invoke(block: Builder.() -> Unit): SimulationJobSummary = Builder().apply(block).build()
    }

    /**
     * Nulls print as the word null, and status prints its text through its own toString, ending in
     * for example status=Running).
     */
    override fun toString(): String = buildString {
        append("SimulationJobSummary(")
        append("arn=$arn,")
        append("computeType=$computeType,")
        append("dataSourceNames=$dataSourceNames,")
        append("lastUpdatedAt=$lastUpdatedAt,")
        append("name=$name,")
        append("robotApplicationNames=$robotApplicationNames,")
        append("simulationApplicationNames=$simulationApplicationNames,")
        append("status=$status)")
    }

    /**
     * Folds each property into result with a factor of 31, using 0 for null. With only name = "a"
     * set, result is 0 through lastUpdatedAt, 97 after name, and 97 × 31³ = 2889727 at the end;
     * reordering these steps changes every hash value.
     */
    override fun hashCode(): Int {
        var result = arn?.hashCode() ?: 0
        result = 31 * result + (computeType?.hashCode() ?: 0)
        result = 31 * result + (dataSourceNames?.hashCode() ?: 0)
        result = 31 * result + (lastUpdatedAt?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (robotApplicationNames?.hashCode() ?: 0)
        result = 31 * result + (simulationApplicationNames?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires exactly the same runtime class, then compares property by property; lists
        // compare element by element in order.
        if (other == null || this::class != other::class) return false

        other as SimulationJobSummary

        if (arn != other.arn) return false
        if (computeType != other.computeType) return false
        if (dataSourceNames != other.dataSourceNames) return false
        if (lastUpdatedAt != other.lastUpdatedAt) return false
        if (name != other.name) return false
        if (robotApplicationNames != other.robotApplicationNames) return false
        if (simulationApplicationNames != other.simulationApplicationNames) return false
        if (status != other.status) return false

        return true
    }

    /**
     * Starts from a Builder holding this object's values, so copy { status =
     * SimulationJobStatus.Completed } changes only status. With the default empty block, the
     * result is a new instance equal to this one.
     */
    inline fun copy(block: Builder.() -> Unit = {}): SimulationJobSummary = Builder(this).apply(block).build()

    class Builder {
        var arn: String? = null
        var computeType: ComputeType? = null
        var dataSourceNames: List<String>? = null
        var lastUpdatedAt: Instant? = null
        var name: String? = null
        var robotApplicationNames: List<String>? = null
        var simulationApplicationNames: List<String>? = null
        var status: SimulationJobStatus? = null

        constructor()

        // Copies every property from the given summary. @PublishedApi makes this internal
        // constructor callable from the public inline copy.
        @PublishedApi
        internal constructor(x: SimulationJobSummary) : this() {
            this.arn = x.arn
            this.computeType = x.computeType
            this.dataSourceNames = x.dataSourceNames
            this.lastUpdatedAt = x.lastUpdatedAt
            this.name = x.name
            this.robotApplicationNames = x.robotApplicationNames
            this.simulationApplicationNames = x.simulationApplicationNames
            this.status = x.status
        }

        // Also @PublishedApi because the inline copy calls it. Each call creates a new summary
        // from the builder's current values, so one builder can produce several instances.
        @PublishedApi
        internal fun build(): SimulationJobSummary = SimulationJobSummary(this)
    }
}
