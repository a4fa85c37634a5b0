/*
 * Models a world generation job's status as seven known states plus SdkUnknown for any other text.
 * fromValue turns text into a state, value and toString turn it back, and values() lists the known
 * states. Because the class is sealed, a when over a status is exhaustive only if it also handles
 * SdkUnknown.
 */
package aws.sdk.kotlin.services.robomaker.model

/**
 * Status of a world generation job.
 */
sealed class WorldGenerationJobStatus {
    abstract val value: kotlin.String

    object Pending : WorldGenerationJobStatus() {
        override val value = "Pending"
        override fun toString(): kotlin.String = value
    }

    object Running : WorldGenerationJobStatus() {
        override val value = "Running"
        override fun toString(): kotlin.String = value
    }

    object Completed : WorldGenerationJobStatus() {
        override val value = "Completed"
        override fun toString(): kotlin.String = value
    }

    object Failed : WorldGenerationJobStatus() {
        override val value = "Failed"
        override fun toString(): kotlin.String = value
    }

    object PartialFailed : WorldGenerationJobStatus() {
        override val value = "PartialFailed"
        override fun toString(): kotlin.String = value
    }

    object Canceling : WorldGenerationJobStatus() {
        override val value = "Canceling"
        override fun toString(): kotlin.String = value
    }

    object Canceled : WorldGenerationJobStatus() {
        override val value = "Canceled"
        override fun toString(): kotlin.String = value
    }

    /**
     * Keeps an unmatched status text as it is; two instances with the same text are equal.
     */
    data class SdkUnknown(override val value: kotlin.String) : WorldGenerationJobStatus() {
        override fun toString(): kotlin.String = value
    }

    companion object {
        /**
         * An empty string, or differently cased text such as "running", lands in SdkUnknown and
         * never in a known state.
         */
        fun fromValue(str: kotlin.String): WorldGenerationJobStatus = when (str) {
            "Pending" -> Pending
            "Running" -> Running
            "Completed" -> Completed
            "Failed" -> Failed
            "PartialFailed" -> PartialFailed
            "Canceling" -> Canceling
            "Canceled" -> Canceled
            else -> SdkUnknown(str)
        }

        /**
         * Returns the seven known states in declaration order, without SdkUnknown.
         */
        fun values(): kotlin.collections.List<WorldGenerationJobStatus> = listOf(
            Pending,
            Running,
            Completed,
            Failed,
            PartialFailed,
            Canceling,
            Canceled,
        )
    }
}
