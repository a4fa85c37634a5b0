/*
 * Gives the three known suite names as singleton objects, and any other string as an SdkUnknown
 * that keeps it unchanged. fromValue and value convert in both directions, and toString returns
 * the same string as value.
 */
package aws.sdk.kotlin.services.robomaker.model

/**
 * Name of a robot software suite.
 */
sealed class RobotSoftwareSuiteType {
    abstract val value: kotlin.String

    object ROS : RobotSoftwareSuiteType() {
        override val value = "ROS"
        override fun toString(): kotlin.String = value
    }

    object ROS2 : RobotSoftwareSuiteType() {
        override val value = "ROS2"
        override fun toString(): kotlin.String = value
    }

    object General : RobotSoftwareSuiteType() {
        override val value = "General"
        override fun toString(): kotlin.String = value
    }

    /**
     * Keeps the unrecognised string in value, so toString prints it exactly as received.
     */
    data class SdkUnknown(override val value: kotlin.String) : RobotSoftwareSuiteType() {
        override fun toString(): kotlin.String = value
    }

    companion object {
        /**
         * Compares whole strings, so "ROS2" yields ROS2 and never ROS. "ros" matches nothing and
         * yields SdkUnknown("ros").
         */
        fun fromValue(str: kotlin.String): RobotSoftwareSuiteType = when (str) {
            "ROS" -> ROS
            "ROS2" -> ROS2
            "General" -> General
            else -> SdkUnknown(str)
        }

        fun values(): kotlin.collections.List<RobotSoftwareSuiteType> = listOf(
            ROS,
            ROS2,
            General,
        )
    }
}
