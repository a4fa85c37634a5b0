/*
 * Wraps the one optional world identifier for a describe-world call; it is built through invoke
 * and derived through copy from a Builder seeded with the current value.
 */
package aws.sdk.kotlin.services.robomaker.model

/**
 * Input of DescribeWorld.
 */
class DescribeWorldRequest private constructor(builder: Builder) {
    val world: String? = builder.world

    companion object {
        operator fun invoke(block: Builder.() -> Unit): DescribeWorldRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("DescribeWorldRequest(")
        append("world=$world)")
    }

    override fun hashCode(): Int {
        var result = world?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DescribeWorldRequest

        if (world != other.world) return false

        return true
    }

    /**
     * copy() with no block returns a new instance that is equal to the original but is not the
     * same object.
     */
    inline fun copy(block: Builder.() -> Unit = {}): DescribeWorldRequest = Builder(this).apply(block).build()

    class Builder {
        var world: String? = null

        constructor()

        @PublishedApi
        internal constructor(x: DescribeWorldRequest) : this() {
            this.world = x.world
        }

        @PublishedApi
        internal fun build(): DescribeWorldRequest = DescribeWorldRequest(this)
    }
}
