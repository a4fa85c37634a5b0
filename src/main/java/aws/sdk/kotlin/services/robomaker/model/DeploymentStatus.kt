/*
 * Maps the status strings of a deployment job to six singleton objects and keeps any other string
 * in SdkUnknown, so unlisted statuses parse instead of failing. fromValue parses a string, value
 * and toString return it, and values lists the six known statuses in declaration order.
 */
package aws.sdk.kotlin.services.robomaker.model

/**
 * Status of a deployment job.
 */
sealed class DeploymentStatus {
    abstract val value: kotlin.String

    object Pending : DeploymentStatus() {
        override val value = "Pending"
        override fun toString(): kotlin.String = value
    }

    object Preparing : DeploymentStatus() {
        override val value = "Preparing"
        override fun toString(): kotlin.String = value
    }

    object InProgress : DeploymentStatus() {
        override val value = "InProgress"
        override fun toString(): kotlin.String = value
    }

    object Failed : DeploymentStatus() {
        override val value = "Failed"
        override fun toString(): kotlin.String = value
    }

    object Succeeded : DeploymentStatus() {
        override val value = "Succeeded"
        override fun toString(): kotlin.String = value
    }

    object Canceled : DeploymentStatus() {
        override val value = "Canceled"
        override fun toString(): kotlin.String = value
    }

    data class SdkUnknown(override val value: kotlin.String) : DeploymentStatus() {
        override fun toString(): kotlin.String = value
    }

    companion object {
        /**
         * Exact, case-sensitive match: "InProgress" yields InProgress, while "IN_PROGRESS" yields
         * SdkUnknown("IN_PROGRESS").
         */
        fun fromValue(str: kotlin.String): DeploymentStatus = when (str) {
            "Pending" -> Pending
            "Preparing" -> Preparing
            "InProgress" -> InProgress
            "Failed" -> Failed
            "Succeeded" -> Succeeded
            "Canceled" -> Canceled
            else -> SdkUnknown(str)
        }

        /**
         * Code that iterates this list to handle each status will not see SdkUnknown, so a when
         * over the sealed class still needs a branch for it.
         */
        fun values(): kotlin.collections.List<DeploymentStatus> = listOf(
            Pending,
            Preparing,
            InProgress,
            Failed,
            Succeeded,
            Canceled,
        )
    }
}
