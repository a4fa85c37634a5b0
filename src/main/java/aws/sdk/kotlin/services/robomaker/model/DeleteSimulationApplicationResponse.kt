/*
 * Empty result type with no properties, so every instance equals every other and all of them share
 * the class's hash.
 */
package aws.sdk.kotlin.services.robomaker.model

/**
 * Result of DeleteSimulationApplication.
 */
class DeleteSimulationApplicationResponse private constructor(builder: Builder) {
    companion object {
        operator fun invoke(block: Builder.() -> Unit): DeleteSimulationApplicationResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("DeleteSimulationApplicationResponse()")
    }

    override fun hashCode(): Int {
        // Using the class hash keeps hashCode consistent with equals, which treats all instances
        // as equal.
        return this::class.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        return true
    }

    inline fun copy(block: Builder.() -> Unit = {}): DeleteSimulationApplicationResponse = Builder(this).apply(block).build()

    class Builder {
        constructor()

        // Ignores its argument, since there is nothing to copy, so copy returns a new instance
        // equal to the old one.
        @PublishedApi
        internal constructor(x: DeleteSimulationApplicationResponse) : this()

        @PublishedApi
        internal fun build(): DeleteSimulationApplicationResponse = DeleteSimulationApplicationResponse(this)
    }
}
