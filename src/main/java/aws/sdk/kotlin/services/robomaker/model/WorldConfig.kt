/*
 * Wraps a single world identifier in the same immutable Builder pattern as the other models, with
 * equality and hashing based on that one string.
 */
package aws.sdk.kotlin.services.robomaker.model

/**
 * A world a simulation application uses.
 */
class WorldConfig private constructor(builder: Builder) {
    val world: String? = builder.world

    companion object {
        operator fun invoke(block: Builder.() -> Unit): WorldConfig = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("WorldConfig(")
        append("world=$world)")
    }

    override fun hashCode(): Int {
        // With one member, the hash is that string's hash, or 0 when world is null.
        var result = world?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as WorldConfig

        if (world != other.world) return false

        return true
    }

    /**
     * Calling copy with no block returns a new instance that equals this one.
     */
    inline fun copy(block: Builder.() -> Unit = {}): WorldConfig = Builder(this).apply(block).build()

    class Builder {
        var world: String? = null

        constructor()

        @PublishedApi
        internal constructor(x: WorldConfig) : this() {
            this.world = x.world
        }

        @PublishedApi
        internal fun build(): WorldConfig = WorldConfig(this)
    }
}
