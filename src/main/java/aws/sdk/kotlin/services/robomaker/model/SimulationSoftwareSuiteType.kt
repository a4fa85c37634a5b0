/*
 * Models the simulation software suite name as three singleton objects plus SdkUnknown for any
 * other text. fromValue converts text to an instance, and value or toString converts it back.
 */
package aws.sdk.kotlin.services.robomaker.model

/**
 * Name of a simulation software suite.
 */
sealed class SimulationSoftwareSuiteType {
    abstract val value: kotlin.String

    object Gazebo : SimulationSoftwareSuiteType() {
        override val value = "Gazebo"
        override fun toString(): kotlin.String = value
    }

    object RosbagPlay : SimulationSoftwareSuiteType() {
        override val value = "RosbagPlay"
        override fun toString(): kotlin.String = value
    }

    object SimulationRuntime : SimulationSoftwareSuiteType() {
        override val value = "SimulationRuntime"
        override fun toString(): kotlin.String = value
    }

    data class SdkUnknown(override val value: kotlin.String) : SimulationSoftwareSuiteType() {
        override fun toString(): kotlin.String = value
    }

    companion object {
        /**
         * Exact, case-sensitive match: "gazebo" is not Gazebo, and it yields SdkUnknown("gazebo")
         * rather than an error.
         */
        fun fromValue(str: kotlin.String): SimulationSoftwareSuiteType = when (str) {
            "Gazebo" -> Gazebo
            "RosbagPlay" -> RosbagPlay
            "SimulationRuntime" -> SimulationRuntime
            else -> SdkUnknown(str)
        }

        /**
         * Only the three known names, in declaration order; SdkUnknown never appears.
         */
        fun values(): kotlin.collections.List<SimulationSoftwareSuiteType> = listOf(
            Gazebo,
            RosbagPlay,
            SimulationRuntime,
        )
    }
}
