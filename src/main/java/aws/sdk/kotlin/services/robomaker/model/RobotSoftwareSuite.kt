/*
 * Holds an immutable pair of suite name and version, built only through the mutable Builder. Both
 * invoke and copy fill a Builder and call build, which passes the Builder to the private
 * constructor. The constructor reads each field once, so later changes to that Builder do not
 * affect the built object. Either field may be null, and toString, hashCode and equals treat null
 * as a value of its own.
 */
package aws.sdk.kotlin.services.robomaker.model

/**
 * Robot software suite an application uses.
 */
class RobotSoftwareSuite private constructor(builder: Builder) {
    val name: RobotSoftwareSuiteType? = builder.name
    val version: RobotSoftwareSuiteVersionType? = builder.version

    companion object {
        /**
         * Runs block on a fresh Builder, so any field the block does not set stays null. For
         * example, RobotSoftwareSuite { name = RobotSoftwareSuiteType.ROS } has version null.
         */
        operator fun invoke(block: Builder.() -> Unit): RobotSoftwareSuite = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("RobotSoftwareSuite(")
        append("name=$name,")
        append("version=$version)")
    }

    override fun hashCode(): Int {
        // A null field adds 0, so an object with both fields null hashes to 31 * 0 + 0 = 0.
        var result = name?.hashCode() ?: 0
        result = 31 * result + (version?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, not just a RobotSoftwareSuite-compatible type,
        // before comparing fields.
        if (other == null || this::class != other::class) return false

        other as RobotSoftwareSuite

        if (name != other.name) return false
        if (version != other.version) return false

        return true
    }

    inline fun copy(block: Builder.() -> Unit = {}): RobotSoftwareSuite = Builder(this).apply(block).build()

    class Builder {
        var name: RobotSoftwareSuiteType? = null
        var version: RobotSoftwareSuiteVersionType? = null

        constructor()

        @PublishedApi
        internal constructor(x: RobotSoftwareSuite) : this() {
            this.name = x.name
            this.version = x.version
        }

        @PublishedApi
        internal fun build(): RobotSoftwareSuite = RobotSoftwareSuite(this)
    }
}
