/*
 * Stores two counts for world generation as nullable Ints, built through a Builder. Nothing here
 * checks that the counts are positive or within any range; the values are kept exactly as set.
 */
package aws.sdk.kotlin.services.robomaker.model

/**
 * How many worlds to generate.
 */
class WorldCount private constructor(builder: Builder) {
    val floorplanCount: Int? = builder.floorplanCount
    val interiorCountPerFloorplan: Int? = builder.interiorCountPerFloorplan

    companion object {
        operator fun invoke(block: Builder.() -> Unit): WorldCount = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("WorldCount(")
        append("floorplanCount=$floorplanCount,")
        append("interiorCountPerFloorplan=$interiorCountPerFloorplan)")
    }

    override fun hashCode(): Int {
        var result = floorplanCount?.hashCode() ?: 0
        // Example: floorplanCount 2 and interiorCountPerFloorplan 3 give 31*2+3 = 65, because an
        // Int hashes to itself; with floorplanCount null, the same second count gives 3.
        result = 31 * result + (interiorCountPerFloorplan?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as WorldCount

        // Null and zero are distinct, so a count left unset never equals a count set to 0.
        if (floorplanCount != other.floorplanCount) return false
        if (interiorCountPerFloorplan != other.interiorCountPerFloorplan) return false

        return true
    }

    inline fun copy(block: Builder.() -> Unit = {}): WorldCount = Builder(this).apply(block).build()

    class Builder {
        var floorplanCount: Int? = null
        var interiorCountPerFloorplan: Int? = null

        constructor()

        @PublishedApi
        internal constructor(x: WorldCount) : this() {
            this.floorplanCount = x.floorplanCount
            this.interiorCountPerFloorplan = x.interiorCountPerFloorplan
        }

        @PublishedApi
        internal fun build(): WorldCount = WorldCount(this)
    }
}
