/*
 * Carries the two optional strings that name the simulation application, and the version of it,
 * that a describe call asks about. Instances are built through invoke and derived through copy,
 * both of which go through a Builder.
 */
package aws.sdk.kotlin.services.robomaker.model

/**
 * Input of DescribeSimulationApplication.
 */
class DescribeSimulationApplicationRequest private constructor(builder: Builder) {
    val application: String? = builder.application
    val applicationVersion: String? = builder.applicationVersion

    companion object {
        operator fun invoke(block: Builder.() -> Unit): DescribeSimulationApplicationRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("DescribeSimulationApplicationRequest(")
        append("application=$application,")
        append("applicationVersion=$applicationVersion)")
    }

    /**
     * With both fields null the hash is 0; with only applicationVersion = "1" it is 31 * 0 +
     * "1".hashCode() = 49.
     */
    override fun hashCode(): Int {
        var result = application?.hashCode() ?: 0
        result = 31 * result + (applicationVersion?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DescribeSimulationApplicationRequest

        if (application != other.application) return false
        if (applicationVersion != other.applicationVersion) return false

        return true
    }

    inline fun copy(block: Builder.() -> Unit = {}): DescribeSimulationApplicationRequest = Builder(this).apply(block).build()

    class Builder {
        var application: String? = null
        var applicationVersion: String? = null

        constructor()

        @PublishedApi
        internal constructor(x: DescribeSimulationApplicationRequest) : this() {
            this.application = x.application
            this.applicationVersion = x.applicationVersion
        }

        // build() is the only caller of the private constructor, so every instance comes from a
        // Builder, either a fresh one or one seeded by copy().
        @PublishedApi
        internal fun build(): DescribeSimulationApplicationRequest = DescribeSimulationApplicationRequest(this)
    }
}
