package aws.sdk.kotlin.services.robomaker.model

/**
 * Information about a deployment configuration.
 */
public class DeploymentConfig private constructor(builder: Builder) {
    /**
     * The percentage of robots receiving the deployment at the same time.
     */
    public val concurrentDeploymentPercentage: kotlin.Int? = builder.concurrentDeploymentPercentage

    /**
     * The download condition file.
     */
    public val downloadConditionFile: aws.sdk.kotlin.services.robomaker.model.S3Object? = builder.downloadConditionFile

    /**
     * The percentage of deployments that need to fail before stopping deployment.
     */
    public val failureThresholdPercentage: kotlin.Int? = builder.failureThresholdPercentage

    /**
     * The amount of time, in seconds, to wait for deployment to a single robot to complete.
     */
    public val robotDeploymentTimeoutInSeconds: kotlin.Long? = builder.robotDeploymentTimeoutInSeconds

    public companion object {
        /**
         * Create a DSL-style builder instance to construct a [DeploymentConfig].
         *
         * @param block DSL builder block
         * @return the constructed [DeploymentConfig]
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): DeploymentConfig = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("DeploymentConfig(")
        append("concurrentDeploymentPercentage=$concurrentDeploymentPercentage,")
        append("downloadConditionFile=$downloadConditionFile,")
        append("failureThresholdPercentage=$failureThresholdPercentage,")
        append("robotDeploymentTimeoutInSeconds=$robotDeploymentTimeoutInSeconds)")
    }

    override fun hashCode(): kotlin.Int {
        // Int fields add their value directly, since an Int hashes to itself, and null counts as
        // 0. For example, concurrentDeploymentPercentage 10 with all else null gives 10, 310,
        // 9610, then 297910. Int overflow wraps without error.
        var result = concurrentDeploymentPercentage ?: 0
        result = 31 * result + (downloadConditionFile?.hashCode() ?: 0)
        result = 31 * result + (failureThresholdPercentage ?: 0)
        // A Long hashes by folding its high and low 32 bits, so distinct timeouts can share a
        // hash. equals still tells them apart.
        result = 31 * result + (robotDeploymentTimeoutInSeconds?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Only an instance of the exact same runtime class can be equal, which also makes the cast
        // below safe from failure.
        if (other == null || this::class != other::class) return false

        other as DeploymentConfig

        if (concurrentDeploymentPercentage != other.concurrentDeploymentPercentage) return false
        if (downloadConditionFile != other.downloadConditionFile) return false
        if (failureThresholdPercentage != other.failureThresholdPercentage) return false
        if (robotDeploymentTimeoutInSeconds != other.robotDeploymentTimeoutInSeconds) return false

        return true
    }

    /**
     * Create a new builder instance populated with properties from this object.  All properties are copied by reference and not value.
     * @param block DSL builder block
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): DeploymentConfig = Builder(this).apply(block).build()

    public class Builder {
        /**
         * The percentage of robots receiving the deployment at the same time.
         */
        public var concurrentDeploymentPercentage: kotlin.Int? = null

        /**
         * The download condition file.
         */
        public var downloadConditionFile: aws.sdk.kotlin.services.robomaker.model.S3Object? = null

        /**
         * The percentage of deployments that need to fail before stopping deployment.
         */
        public var failureThresholdPercentage: kotlin.Int? = null

        /**
         * The amount of time, in seconds, to wait for deployment to a single robot to complete.
         */
        public var robotDeploymentTimeoutInSeconds: kotlin.Long? = null

        public constructor()
        @PublishedApi
        internal constructor(x: DeploymentConfig) : this() {
            // References are copied, so the builder and the source share the same
            // downloadConditionFile object.
            this.concurrentDeploymentPercentage = x.concurrentDeploymentPercentage
            this.downloadConditionFile = x.downloadConditionFile
            this.failureThresholdPercentage = x.failureThresholdPercentage
            this.robotDeploymentTimeoutInSeconds = x.robotDeploymentTimeoutInSeconds
        }

        // Nothing is validated here, so percentages and the timeout keep whatever values were
        // assigned, including null.
        @PublishedApi
        internal fun build(): DeploymentConfig = DeploymentConfig(this)

        /**
         * The download condition file.
         */
        public fun downloadConditionFile(block: aws.sdk.kotlin.services.robomaker.model.S3Object.Builder.() -> kotlin.Unit) {
            // Replaces downloadConditionFile with a newly built S3Object. Fields from an earlier
            // value are discarded, not merged.
            this.downloadConditionFile = aws.sdk.kotlin.services.robomaker.model.S3Object.invoke(block)
        }
    }
}
