/*
 * Reports how far a robot deployment has got, with the current step, a seconds estimate, a percent
 * value and the target resource, as an immutable value built through its Builder. RobotDeployment
 * embeds it, and that class's Builder builds one through the companion invoke here. All four
 * fields are nullable, so a partly reported progress equals only another one that has exactly the
 * same fields unset.
 */
package aws.sdk.kotlin.services.robomaker.model

/**
 * Progress of a robot deployment.
 */
class ProgressDetail private constructor(builder: Builder) {
    val currentProgress: RobotDeploymentStep? = builder.currentProgress
    /**
     * Nothing here checks that the estimate is non-negative.
     */
    val estimatedTimeRemainingSeconds: Int? = builder.estimatedTimeRemainingSeconds
    /**
     * Stored as given, with no range check or clamping.
     */
    val percentDone: Float? = builder.percentDone
    val targetResource: String? = builder.targetResource

    companion object {
        operator fun invoke(block: Builder.() -> Unit): ProgressDetail = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ProgressDetail(")
        append("currentProgress=$currentProgress,")
        append("estimatedTimeRemainingSeconds=$estimatedTimeRemainingSeconds,")
        append("percentDone=$percentDone,")
        append("targetResource=$targetResource)")
    }

    override fun hashCode(): Int {
        var result = currentProgress?.hashCode() ?: 0
        result = 31 * result + (estimatedTimeRemainingSeconds?.hashCode() ?: 0)
        // A null percent adds 0, and 0.0f also hashes to 0, so null and 0.0f feed the same amount
        // into the hash while equals still tells them apart.
        result = 31 * result + (percentDone?.hashCode() ?: 0)
        result = 31 * result + (targetResource?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ProgressDetail

        if (currentProgress != other.currentProgress) return false
        if (estimatedTimeRemainingSeconds != other.estimatedTimeRemainingSeconds) return false
        if (percentDone != other.percentDone) return false
        if (targetResource != other.targetResource) return false

        return true
    }

    inline fun copy(block: Builder.() -> Unit = {}): ProgressDetail = Builder(this).apply(block).build()

    class Builder {
        var currentProgress: RobotDeploymentStep? = null
        var estimatedTimeRemainingSeconds: Int? = null
        var percentDone: Float? = null
        var targetResource: String? = null

        constructor()

        @PublishedApi
        internal constructor(x: ProgressDetail) : this() {
            this.currentProgress = x.currentProgress
            this.estimatedTimeRemainingSeconds = x.estimatedTimeRemainingSeconds
            this.percentDone = x.percentDone
            this.targetResource = x.targetResource
        }

        @PublishedApi
        internal fun build(): ProgressDetail = ProgressDetail(this)
    }
}
