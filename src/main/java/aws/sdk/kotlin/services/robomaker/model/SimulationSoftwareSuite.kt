/*
 * Pairs a suite name of type SimulationSoftwareSuiteType with a version string, built through a
 * Builder by the companion invoke or by copy. Equality, hashing and toString all use both fields.
 */
package aws.sdk.kotlin.services.robomaker.model

/**
 * Simulation software suite an application uses.
 */
class SimulationSoftwareSuite private constructor(builder: Builder) {
    val name: SimulationSoftwareSuiteType? = builder.name
    val version: String? = builder.version

    companion object {
        operator fun invoke(block: Builder.() -> Unit): SimulationSoftwareSuite = Builder().apply(block).build()
    }

    /**
     * With name Gazebo and version null, this prints
     * SimulationSoftwareSuite(name=Gazebo,version=null), because the name type's toString returns
     * its text.
     */
    override fun toString(): String = buildString {
        append("SimulationSoftwareSuite(")
        append("name=$name,")
        append("version=$version)")
    }

    /**
     * Example: name null and version "1" gives 0 × 31 + 49 = 49.
     */
    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + (version?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as SimulationSoftwareSuite

        if (name != other.name) return false
        if (version != other.version) return false

        return true
    }

    /**
     * copy { version = "2" } keeps the current name and replaces only the version.
     */
    inline fun copy(block: Builder.() -> Unit = {}): SimulationSoftwareSuite = Builder(this).apply(block).build()

    class Builder {
        var name: SimulationSoftwareSuiteType? = null
        var version: String? = null

        constructor()

        @PublishedApi
        internal constructor(x: SimulationSoftwareSuite) : this() {
            this.name = x.name
            this.version = x.version
        }

        @PublishedApi
        internal fun build(): SimulationSoftwareSuite = SimulationSoftwareSuite(this)
    }
}
