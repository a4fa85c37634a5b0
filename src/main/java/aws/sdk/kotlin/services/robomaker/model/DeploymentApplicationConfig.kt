package aws.sdk.kotlin.services.robomaker.model

/**
 * Application configuration information for a deployment job.
 */
public class DeploymentApplicationConfig private constructor(builder: Builder) {
    /**
     * The Amazon Resource Name (ARN) of the application.
     */
    public val application: kotlin.String? = builder.application

    /**
     * The version of the application.
     */
    public val applicationVersion: kotlin.String? = builder.applicationVersion

    /**
     * The launch configuration.
     */
    public val launchConfig: aws.sdk.kotlin.services.robomaker.model.DeploymentLaunchConfig? = builder.launchConfig

    public companion object {
        /**
         * Create a DSL-style builder instance to construct a [DeploymentApplicationConfig].
         *
         * @param block DSL builder block
         * @return the constructed [DeploymentApplicationConfig]
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): DeploymentApplicationConfig = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("DeploymentApplicationConfig(")
        append("application=$application,")
        append("applicationVersion=$applicationVersion,")
        append("launchConfig=$launchConfig)")
    }

    override fun hashCode(): kotlin.Int {
        var result = application?.hashCode() ?: 0
        // Each step multiplies by 31 and adds the next hash, with null counting as 0. For example,
        // application "a" (hash 97) with the rest null gives 97, then 3007, then 93217. Int
        // overflow wraps silently.
        result = 31 * result + (applicationVersion?.hashCode() ?: 0)
        result = 31 * result + (launchConfig?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Requires the exact same runtime class before the cast, so the cast below cannot fail.
        if (other == null || this::class != other::class) return false

        other as DeploymentApplicationConfig

        if (application != other.application) return false
        if (applicationVersion != other.applicationVersion) return false
        if (launchConfig != other.launchConfig) return false

        return true
    }

    /**
     * Create a new builder instance populated with properties from this object.  All properties are copied by reference and not value.
     * @param block DSL builder block
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): DeploymentApplicationConfig = Builder(this).apply(block).build()

    public class Builder {
        /**
         * The Amazon Resource Name (ARN) of the application.
         */
        public var application: kotlin.String? = null

        /**
         * The version of the application.
         */
        public var applicationVersion: kotlin.String? = null

        /**
         * The launch configuration.
         */
        public var launchConfig: aws.sdk.kotlin.services.robomaker.model.DeploymentLaunchConfig? = null

        public constructor()
        // Assigns references, so the new builder shares the same launchConfig object with the
        // source instance.
        @PublishedApi
        internal constructor(x: DeploymentApplicationConfig) : this() {
            this.application = x.application
            this.applicationVersion = x.applicationVersion
            this.launchConfig = x.launchConfig
        }

        // No checks are made here, so any property left unset stays null in the result.
        @PublishedApi
        internal fun build(): DeploymentApplicationConfig = DeploymentApplicationConfig(this)

        /**
         * The launch configuration.
         */
        public fun launchConfig(block: aws.sdk.kotlin.services.robomaker.model.DeploymentLaunchConfig.Builder.() -> kotlin.Unit) {
            // Replaces launchConfig with a newly built instance. Values set earlier, directly or
            // by a previous call, are not merged in.
            this.launchConfig = aws.sdk.kotlin.services.robomaker.model.DeploymentLaunchConfig.invoke(block)
        }
    }
}
