/*
 * Gives the four known simulation job failure codes as singleton objects, with SdkUnknown for any
 * other string. fromValue parses a string and value gives it back, with toString returning the
 * same string. A failure code appears on SimulationJob as the nullable failureCode field.
 */
package aws.sdk.kotlin.services.robomaker.model

/**
 * Reason a simulation job failed.
 */
sealed class SimulationJobErrorCode {
    abstract val value: kotlin.String

    object InternalServiceError : SimulationJobErrorCode() {
        override val value = "InternalServiceError"
        override fun toString(): kotlin.String = value
    }

    object RobotApplicationCrash : SimulationJobErrorCode() {
        override val value = "RobotApplicationCrash"
        override fun toString(): kotlin.String = value
    }

    object SimulationApplicationCrash : SimulationJobErrorCode() {
        override val value = "SimulationApplicationCrash"
        override fun toString(): kotlin.String = value
    }

    object InvalidInput : SimulationJobErrorCode() {
        override val value = "InvalidInput"
        override fun toString(): kotlin.String = value
    }

    /**
     * Keeps an unrecognised failure code as its raw string, so toString still prints what was
     * received.
     */
    data class SdkUnknown(override val value: kotlin.String) : SimulationJobErrorCode() {
        override fun toString(): kotlin.String = value
    }

    companion object {
        /**
         * Matches whole strings with exact case. For example, "InvalidInput" gives the
         * InvalidInput object and "invalidinput" gives SdkUnknown("invalidinput").
         */
        fun fromValue(str: kotlin.String): SimulationJobErrorCode = when (str) {
            "InternalServiceError" -> InternalServiceError
            "RobotApplicationCrash" -> RobotApplicationCrash
            "SimulationApplicationCrash" -> SimulationApplicationCrash
            "InvalidInput" -> InvalidInput
            else -> SdkUnknown(str)
        }

        /**
         * Lists the four known codes in declaration order, in a new list on each call. SdkUnknown
         * is not included.
         */
        fun values(): kotlin.collections.List<SimulationJobErrorCode> = listOf(
            InternalServiceError,
            RobotApplicationCrash,
            SimulationApplicationCrash,
            InvalidInput,
        )
    }
}
