/*
 * Maps a robot deployment step's string form to one of seven singleton objects and back. Any
 * string it does not know becomes an SdkUnknown, so parsing never fails. Each known object holds
 * its exact string in value and returns the same string from toString. For any known step x,
 * fromValue(x.value) gives back x itself.
 */
package aws.sdk.kotlin.services.robomaker.model

/**
 * Step a robot deployment is at.
 */
sealed class RobotDeploymentStep {
    /**
     * value is the exact, case-sensitive string that fromValue matches against.
     */
    abstract val value: kotlin.String

    object Validating : RobotDeploymentStep() {
        override val value = "Validating"
        override fun toString(): kotlin.String = value
    }

    object DownloadingExtracting : RobotDeploymentStep() {
        override val value = "DownloadingExtracting"
        override fun toString(): kotlin.String = value
    }

    object ExecutingDownloadCondition : RobotDeploymentStep() {
        override val value = "ExecutingDownloadCondition"
        override fun toString(): kotlin.String = value
    }

    object ExecutingPreLaunch : RobotDeploymentStep() {
        override val value = "ExecutingPreLaunch"
        override fun toString(): kotlin.String = value
    }

    object Launching : RobotDeploymentStep() {
        override val value = "Launching"
        override fun toString(): kotlin.String = value
    }

    object ExecutingPostLaunch : RobotDeploymentStep() {
        override val value = "ExecutingPostLaunch"
        override fun toString(): kotlin.String = value
    }

    object Finished : RobotDeploymentStep() {
        override val value = "Finished"
        override fun toString(): kotlin.String = value
    }

    /**
     * Holds any unrecognised string unchanged. As a data class, two SdkUnknown instances with the
     * same string are equal. An SdkUnknown("Finished") built directly is still not equal to the
     * Finished object, because fromValue is the only step that maps strings to known objects.
     */
    data class SdkUnknown(override val value: kotlin.String) : RobotDeploymentStep() {
        override fun toString(): kotlin.String = value
    }

    companion object {
        /**
         * Matching is on the whole string with exact case, so "finished" or "Finished " falls
         * through to SdkUnknown.
         */
        fun fromValue(str: kotlin.String): RobotDeploymentStep = when (str) {
            "Validating" -> Validating
            "DownloadingExtracting" -> DownloadingExtracting
            "ExecutingDownloadCondition" -> ExecutingDownloadCondition
            "ExecutingPreLaunch" -> ExecutingPreLaunch
            "Launching" -> Launching
            "ExecutingPostLaunch" -> ExecutingPostLaunch
            "Finished" -> Finished
            else -> SdkUnknown(str)
        }

        /**
         * Builds a new list on each call with the seven known objects in declaration order. It
         * never includes SdkUnknown.
         */
        fun values(): kotlin.collections.List<RobotDeploymentStep> = listOf(
            Validating,
            DownloadingExtracting,
            ExecutingDownloadCondition,
            ExecutingPreLaunch,
            Launching,
            ExecutingPostLaunch,
            Finished,
        )
    }
}
