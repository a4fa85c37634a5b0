/*
 * Turns simulation job batch status strings into typed values and back. fromValue matches a string
 * exactly against nine known names and returns the shared object for that name. Anything else is
 * wrapped in SdkUnknown. Each variant's value and toString return the original string, so a parsed
 * status prints as the text it came from.
 */
package aws.sdk.kotlin.services.robomaker.model

/**
 * Subtypes are limited to this file, so a when over a status can be exhaustive, with SdkUnknown as
 * the catch-all.
 */
sealed class SimulationJobBatchStatus {
    abstract val value: kotlin.String

    object Canceled : SimulationJobBatchStatus() {
        override val value = "Canceled"
        override fun toString(): kotlin.String = value
    }

    object Canceling : SimulationJobBatchStatus() {
        override val value = "Canceling"
        override fun toString(): kotlin.String = value
    }

    object Completed : SimulationJobBatchStatus() {
        override val value = "Completed"
        override fun toString(): kotlin.String = value
    }

    object Completing : SimulationJobBatchStatus() {
        override val value = "Completing"
        override fun toString(): kotlin.String = value
    }

    object Failed : SimulationJobBatchStatus() {
        override val value = "Failed"
        override fun toString(): kotlin.String = value
    }

    object InProgress : SimulationJobBatchStatus() {
        override val value = "InProgress"
        override fun toString(): kotlin.String = value
    }

    object Pending : SimulationJobBatchStatus() {
        override val value = "Pending"
        override fun toString(): kotlin.String = value
    }

    object TimedOut : SimulationJobBatchStatus() {
        override val value = "TimedOut"
        override fun toString(): kotlin.String = value
    }

    object TimingOut : SimulationJobBatchStatus() {
        override val value = "TimingOut"
        override fun toString(): kotlin.String = value
    }

    /**
     * Holds a status string that fromValue did not match; as a data class, two instances with the
     * same text are equal.
     */
    data class SdkUnknown(override val value: kotlin.String) : SimulationJobBatchStatus() {
        override fun toString(): kotlin.String = value
    }

    companion object {
        /**
         * Matching is case-sensitive, so "failed" becomes SdkUnknown("failed") rather than Failed.
         */
        fun fromValue(str: kotlin.String): SimulationJobBatchStatus = when (str) {
            "Canceled" -> Canceled
            "Canceling" -> Canceling
            "Completed" -> Completed
            "Completing" -> Completing
            "Failed" -> Failed
            "InProgress" -> InProgress
            "Pending" -> Pending
            "TimedOut" -> TimedOut
            "TimingOut" -> TimingOut
            else -> SdkUnknown(str)
        }

        /**
         * Lists only the nine known objects in a fixed order; SdkUnknown never appears here.
         */
        fun values(): kotlin.collections.List<SimulationJobBatchStatus> = listOf(
            Canceled,
            Canceling,
            Completed,
            Completing,
            Failed,
            InProgress,
            Pending,
            TimedOut,
            TimingOut,
        )
    }
}
