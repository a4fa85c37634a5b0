/*
 * Represents a simulation job's status as a closed set of ten singleton objects plus an SdkUnknown
 * fallback, each exposing its text in value. Text becomes a status through fromValue, which
 * returns the matching singleton or wraps any other string in SdkUnknown. toString gives the same
 * text back, so fromValue followed by toString returns the original string. values() covers only
 * the ten named singletons.
 */
package aws.sdk.kotlin.services.robomaker.model

/**
 * Status of a simulation job.
 */
sealed class SimulationJobStatus {
    /**
     * Text form of the status: fixed for each singleton, and for SdkUnknown whatever string was
     * passed in.
     */
    abstract val value: kotlin.String

    object Pending : SimulationJobStatus() {
        override val value = "Pending"
        override fun toString(): kotlin.String = value
    }

    object Preparing : SimulationJobStatus() {
        override val value = "Preparing"
        override fun toString(): kotlin.String = value
    }

    object Running : SimulationJobStatus() {
        override val value = "Running"
        override fun toString(): kotlin.String = value
    }

    object Restarting : SimulationJobStatus() {
        override val value = "Restarting"
        override fun toString(): kotlin.String = value
    }

    object Completed : SimulationJobStatus() {
        override val value = "Completed"
        override fun toString(): kotlin.String = value
    }

    object Failed : SimulationJobStatus() {
        override val value = "Failed"
        override fun toString(): kotlin.String = value
    }

    object RunningFailed : SimulationJobStatus() {
        override val value = "RunningFailed"
        override fun toString(): kotlin.String = value
    }

    object Terminating : SimulationJobStatus() {
        override val value = "Terminating"
        override fun toString(): kotlin.String = value
    }

    object Terminated : SimulationJobStatus() {
        override val value = "Terminated"
        override fun toString(): kotlin.String = value
    }

    object Canceled : SimulationJobStatus() {
        override val value = "Canceled"
        override fun toString(): kotlin.String = value
    }

    /**
     * As a data class, two SdkUnknown instances are equal when their text is equal.
     * SdkUnknown("Running") built directly is still not equal to Running, which only fromValue
     * returns for that text.
     */
    data class SdkUnknown(override val value: kotlin.String) : SimulationJobStatus() {
        override fun toString(): kotlin.String = value
    }

    companion object {
        /**
         * Matching is exact and case-sensitive and never throws. "Running" gives the Running
         * singleton, while "running" or "" gives SdkUnknown holding that same text.
         */
        fun fromValue(str: kotlin.String): SimulationJobStatus = when (str) {
            "Pending" -> Pending
            "Preparing" -> Preparing
            "Running" -> Running
            "Restarting" -> Restarting
            "Completed" -> Completed
            "Failed" -> Failed
            "RunningFailed" -> RunningFailed
            "Terminating" -> Terminating
            "Terminated" -> Terminated
            "Canceled" -> Canceled
            else -> SdkUnknown(str)
        }

        /**
         * The ten known statuses in declaration order; SdkUnknown is never included.
         */
        fun values(): kotlin.collections.List<SimulationJobStatus> = listOf(
            Pending,
            Preparing,
            Running,
            Restarting,
            Completed,
            Failed,
            RunningFailed,
            Terminating,
            Terminated,
            Canceled,
        )
    }
}
