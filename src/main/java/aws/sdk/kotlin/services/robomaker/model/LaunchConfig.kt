/*
 * Describes how an application is started, with a package name, a launch file, environment
 * variables and an optional port-forwarding setup, as an immutable value built through its
 * Builder. The Builder offers a nested lambda for PortForwardingConfig, so callers can configure
 * the mappings inline instead of building that object separately. equals and hashCode compare the
 * map and the nested config by their own equality, so two configs with the same map entries in a
 * different insertion order are still equal.
 */
package aws.sdk.kotlin.services.robomaker.model

/**
 * How an application is launched.
 */
class LaunchConfig private constructor(builder: Builder) {
    val packageName: String? = builder.packageName
    val launchFile: String? = builder.launchFile
    /**
     * The builder's map reference is stored as is, so a mutable map passed in and changed
     * afterwards shows the change here too.
     */
    val environmentVariables: Map<String, String>? = builder.environmentVariables
    val portForwardingConfig: PortForwardingConfig? = builder.portForwardingConfig

    companion object {
        operator fun invoke(block: Builder.() -> Unit): LaunchConfig = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("LaunchConfig(")
        append("packageName=$packageName,")
        append("launchFile=$launchFile,")
        append("environmentVariables=$environmentVariables,")
        append("portForwardingConfig=$portForwardingConfig)")
    }

    override fun hashCode(): Int {
        var result = packageName?.hashCode() ?: 0
        result = 31 * result + (launchFile?.hashCode() ?: 0)
        result = 31 * result + (environmentVariables?.hashCode() ?: 0)
        result = 31 * result + (portForwardingConfig?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as LaunchConfig

        if (packageName != other.packageName) return false
        if (launchFile != other.launchFile) return false
        if (environmentVariables != other.environmentVariables) return false
        if (portForwardingConfig != other.portForwardingConfig) return false

        return true
    }

    inline fun copy(block: Builder.() -> Unit = {}): LaunchConfig = Builder(this).apply(block).build()

    class Builder {
        var packageName: String? = null
        var launchFile: String? = null
        var environmentVariables: Map<String, String>? = null
        var portForwardingConfig: PortForwardingConfig? = null

        constructor()

        @PublishedApi
        internal constructor(x: LaunchConfig) : this() {
            this.packageName = x.packageName
            this.launchFile = x.launchFile
            this.environmentVariables = x.environmentVariables
            this.portForwardingConfig = x.portForwardingConfig
        }

        // Each call builds a new PortForwardingConfig from the lambda and replaces any value
        // already set; mappings from an earlier call are not merged in.
        fun portForwardingConfig(block: PortForwardingConfig.Builder.() -> Unit) {
            this.portForwardingConfig = PortForwardingConfig(block)
        }

        @PublishedApi
        internal fun build(): LaunchConfig = LaunchConfig(this)
    }
}
