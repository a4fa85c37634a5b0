/*
 * Turns a robot status string into one of seven singleton objects, or into SdkUnknown for any
 * other string. The known objects compare by identity. Each one keeps its string in value and
 * returns it from toString, so converting a known status to a string and back gives the same
 * object.
 */
package aws.sdk.kotlin.services.robomaker.model

/**
 * Status of a robot.
 */
sealed class RobotStatus {
    /**
     * The exact string each status is matched on in fromValue.
     */
    abstract val value: kotlin.String

    object Available : RobotStatus() {
        override val value = "Available"
        override fun toString(): kotlin.String = value
    }

    object Registered : RobotStatus() {
        override val value = "Registered"
        override fun toString(): kotlin.String = value
    }

    object PendingNewDeployment : RobotStatus() {
        override val value = "PendingNewDeployment"
        override fun toString(): kotlin.String = value
    }

    object Deploying : RobotStatus() {
        override val value = "Deploying"
        override fun toString(): kotlin.String = value
    }

    object Failed : RobotStatus() {
        override val value = "Failed"
        override fun toString(): kotlin.String = value
    }

    object InSync : RobotStatus() {
        override val value = "InSync"
        override fun toString(): kotlin.String = value
    }

    object NoResponse : RobotStatus() {
        override val value = "NoResponse"
        override fun toString(): kotlin.String = value
    }

    /**
     * Holds an unrecognised status without losing it. Callers matching exhaustively with when over
     * RobotStatus must handle this case alongside the seven objects.
     */
    data class SdkUnknown(override val value: kotlin.String) : RobotStatus() {
        override fun toString(): kotlin.String = value
    }

    companion object {
        /**
         * Unknown or differently cased input never throws. For example, "InSync" gives InSync,
         * while "insync" gives SdkUnknown("insync").
         */
        fun fromValue(str: kotlin.String): RobotStatus = when (str) {
            "Available" -> Available
            "Registered" -> Registered
            "PendingNewDeployment" -> PendingNewDeployment
            "Deploying" -> Deploying
            "Failed" -> Failed
            "InSync" -> InSync
            "NoResponse" -> NoResponse
            else -> SdkUnknown(str)
        }

        /**
         * Returns a fresh list of the seven known statuses in declaration order. SdkUnknown is
         * never listed.
         */
        fun values(): kotlin.collections.List<RobotStatus> = listOf(
            Available,
            Registered,
            PendingNewDeployment,
            Deploying,
            Failed,
            InSync,
            NoResponse,
        )
    }
}
