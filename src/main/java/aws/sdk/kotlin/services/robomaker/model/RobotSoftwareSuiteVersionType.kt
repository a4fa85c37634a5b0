/*
 * Gives the four known suite versions as singleton objects, with a fallback for strings it does
 * not recognise. fromValue turns a string into one of these, and value or toString turns it back
 * into the same string. values lists the known versions only, in the order they are declared.
 */
package aws.sdk.kotlin.services.robomaker.model

/**
 * Version of a robot software suite.
 */
sealed class RobotSoftwareSuiteVersionType {
    abstract val value: kotlin.String

    object Kinetic : RobotSoftwareSuiteVersionType() {
        override val value = "Kinetic"
        override fun toString(): kotlin.String = value
    }

    object Melodic : RobotSoftwareSuiteVersionType() {
        override val value = "Melodic"
        override fun toString(): kotlin.String = value
    }

    object Dashing : RobotSoftwareSuiteVersionType() {
        override val value = "Dashing"
        override fun toString(): kotlin.String = value
    }

    object Foxy : RobotSoftwareSuiteVersionType() {
        override val value = "Foxy"
        override fun toString(): kotlin.String = value
    }

    /**
     * Wraps a version string outside the four known ones. Equality is by that string, so two
     * SdkUnknown("X") values are equal.
     */
    data class SdkUnknown(override val value: kotlin.String) : RobotSoftwareSuiteVersionType() {
        override fun toString(): kotlin.String = value
    }

    companion object {
        /**
         * The match is exact and case-sensitive, so "foxy" becomes SdkUnknown("foxy") and not
         * Foxy.
         */
        fun fromValue(str: kotlin.String): RobotSoftwareSuiteVersionType = when (str) {
            "Kinetic" -> Kinetic
            "Melodic" -> Melodic
            "Dashing" -> Dashing
            "Foxy" -> Foxy
            else -> SdkUnknown(str)
        }

        fun values(): kotlin.collections.List<RobotSoftwareSuiteVersionType> = listOf(
            Kinetic,
            Melodic,
            Dashing,
            Foxy,
        )
    }
}
