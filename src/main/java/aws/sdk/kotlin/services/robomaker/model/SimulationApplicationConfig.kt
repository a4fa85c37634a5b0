/*
 * Describes one simulation application inside a simulation job: which application and version, how
 * it launches, its tools, upload settings and worlds. Instances are immutable and created only
 * through Builder, via invoke or copy. The nested launchConfig builder function lets callers build
 * a LaunchConfig in place. Every field is nullable, and equals, hashCode and toString cover all
 * eight fields.
 */
package aws.sdk.kotlin.services.robomaker.model

/**
 * A simulation application a simulation job runs.
 */
class SimulationApplicationConfig private constructor(builder: Builder) {
    val application: String? = builder.application
    val applicationVersion: String? = builder.applicationVersion
    val launchConfig: LaunchConfig? = builder.launchConfig
    /**
     * Stored as the same List reference the Builder held, with no copy made here. A mutable list
     * passed in and later changed from outside is seen through this field.
     */
    val tools: List<Tool>? = builder.tools
    val uploadConfigurations: List<UploadConfiguration>? = builder.uploadConfigurations
    /**
     * Nullable Boolean, so null, meaning unset, is a third state that is neither true nor false.
     * equals and hashCode treat null differently from false.
     */
    val useDefaultTools: Boolean? = builder.useDefaultTools
    val useDefaultUploadConfigurations: Boolean? = builder.useDefaultUploadConfigurations
    val worldConfigs: List<WorldConfig>? = builder.worldConfigs

    companion object {
        /**
         * Starts from an empty Builder. Every field left untouched by the block is null.
         */
        operator fun invoke(block: Builder.() -> Unit): SimulationApplicationConfig = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("SimulationApplicationConfig(")
        append("application=$application,")
        append("applicationVersion=$applicationVersion,")
        append("launchConfig=$launchConfig,")
        append("tools=$tools,")
        append("uploadConfigurations=$uploadConfigurations,")
        append("useDefaultTools=$useDefaultTools,")
        append("useDefaultUploadConfigurations=$useDefaultUploadConfigurations,")
        append("worldConfigs=$worldConfigs)")
    }

    /**
     * List-valued fields contribute their own List hashCode, which depends on the elements and
     * their order. Two configs with the same tools in a different order therefore usually hash
     * differently.
     */
    override fun hashCode(): Int {
        var result = application?.hashCode() ?: 0
        result = 31 * result + (applicationVersion?.hashCode() ?: 0)
        result = 31 * result + (launchConfig?.hashCode() ?: 0)
        result = 31 * result + (tools?.hashCode() ?: 0)
        result = 31 * result + (uploadConfigurations?.hashCode() ?: 0)
        result = 31 * result + (useDefaultTools?.hashCode() ?: 0)
        result = 31 * result + (useDefaultUploadConfigurations?.hashCode() ?: 0)
        result = 31 * result + (worldConfigs?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as SimulationApplicationConfig

        if (application != other.application) return false
        if (applicationVersion != other.applicationVersion) return false
        if (launchConfig != other.launchConfig) return false
        // List equality is element by element and in order. Reordering tools makes the configs
        // unequal.
        if (tools != other.tools) return false
        if (uploadConfigurations != other.uploadConfigurations) return false
        if (useDefaultTools != other.useDefaultTools) return false
        if (useDefaultUploadConfigurations != other.useDefaultUploadConfigurations) return false
        if (worldConfigs != other.worldConfigs) return false

        return true
    }

    /**
     * The Builder constructor assigns the list references from this object, so the copy shares
     * tools, uploadConfigurations and worldConfigs with the original unless the block assigns new
     * lists.
     */
    inline fun copy(block: Builder.() -> Unit = {}): SimulationApplicationConfig = Builder(this).apply(block).build()

    class Builder {
        var application: String? = null
        var applicationVersion: String? = null
        var launchConfig: LaunchConfig? = null
        var tools: List<Tool>? = null
        var uploadConfigurations: List<UploadConfiguration>? = null
        var useDefaultTools: Boolean? = null
        var useDefaultUploadConfigurations: Boolean? = null
        var worldConfigs: List<WorldConfig>? = null

        constructor()

        @PublishedApi
        internal constructor(x: SimulationApplicationConfig) : this() {
            this.application = x.application
            this.applicationVersion = x.applicationVersion
            this.launchConfig = x.launchConfig
            // Reference assignment: the Builder and the source object share one list instance.
            this.tools = x.tools
            this.uploadConfigurations = x.uploadConfigurations
            this.useDefaultTools = x.useDefaultTools
            this.useDefaultUploadConfigurations = x.useDefaultUploadConfigurations
            this.worldConfigs = x.worldConfigs
        }

        // Replaces launchConfig with a LaunchConfig built from scratch by block. Any launchConfig
        // already set is discarded, not merged.
        fun launchConfig(block: LaunchConfig.Builder.() -> Unit) {
            this.launchConfig = LaunchConfig(block)
        }

        @PublishedApi
        internal fun build(): SimulationApplicationConfig = SimulationApplicationConfig(this)
    }
}
