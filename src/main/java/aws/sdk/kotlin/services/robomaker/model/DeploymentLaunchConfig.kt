/*
 * Immutable launch settings for a deployed application: a package name, three file names and
 * environment variables. Values are staged in a Builder through a lambda and read once at build,
 * and copy starts a Builder from an existing instance. equals, hashCode and toString walk the five
 * properties in declaration order.
 */
package aws.sdk.kotlin.services.robomaker.model

/**
 * How a deployed application is launched on a robot.
 */
class DeploymentLaunchConfig private constructor(builder: Builder) {
    val packageName: String? = builder.packageName
    val preLaunchFile: String? = builder.preLaunchFile
    val launchFile: String? = builder.launchFile
    val postLaunchFile: String? = builder.postLaunchFile
    /**
     * Map equality ignores entry order, so two configs with the same variables inserted in a
     * different order are equal and hash alike.
     */
    val environmentVariables: Map<String, String>? = builder.environmentVariables

    companion object {
        operator fun invoke(block: Builder.() -> Unit): DeploymentLaunchConfig = Builder().apply(block).build()
    }

    /**
     * Prints every environment variable with its value, as the map's own toString renders it.
     */
    override fun toString(): String = buildString {
        append("DeploymentLaunchConfig(")
        append("packageName=$packageName,")
        append("preLaunchFile=$preLaunchFile,")
        append("launchFile=$launchFile,")
        append("postLaunchFile=$postLaunchFile,")
        append("environmentVariables=$environmentVariables)")
    }

    override fun hashCode(): Int {
        var result = packageName?.hashCode() ?: 0
        result = 31 * result + (preLaunchFile?.hashCode() ?: 0)
        result = 31 * result + (launchFile?.hashCode() ?: 0)
        result = 31 * result + (postLaunchFile?.hashCode() ?: 0)
        result = 31 * result + (environmentVariables?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DeploymentLaunchConfig

        if (packageName != other.packageName) return false
        if (preLaunchFile != other.preLaunchFile) return false
        if (launchFile != other.launchFile) return false
        if (postLaunchFile != other.postLaunchFile) return false
        if (environmentVariables != other.environmentVariables) return false

        return true
    }

    /**
     * copy { launchFile = other } keeps the package and the other files unchanged.
     */
    inline fun copy(block: Builder.() -> Unit = {}): DeploymentLaunchConfig = Builder(this).apply(block).build()

    class Builder {
        var packageName: String? = null
        var preLaunchFile: String? = null
        var launchFile: String? = null
        var postLaunchFile: String? = null
        var environmentVariables: Map<String, String>? = null

        constructor()

        // Copies references, so the environment map is shared with the source instance, and
        // changes to a mutable map passed in show in both.
        @PublishedApi
        internal constructor(x: DeploymentLaunchConfig) : this() {
            this.packageName = x.packageName
            this.preLaunchFile = x.preLaunchFile
            this.launchFile = x.launchFile
            this.postLaunchFile = x.postLaunchFile
            this.environmentVariables = x.environmentVariables
        }

        @PublishedApi
        internal fun build(): DeploymentLaunchConfig = DeploymentLaunchConfig(this)
    }
}
