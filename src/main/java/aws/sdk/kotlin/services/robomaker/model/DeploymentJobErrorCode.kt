/*
 * Maps the reason strings of a failed deployment job to singleton objects, and SdkUnknown holds
 * any string not listed. fromValue parses a string, value and toString give the same string back,
 * and values returns the three known codes without SdkUnknown.
 */
package aws.sdk.kotlin.services.robomaker.model

/**
 * Reason a deployment job failed.
 */
sealed class DeploymentJobErrorCode {
    abstract val value: kotlin.String

    object InternalServerError : DeploymentJobErrorCode() {
        override val value = "InternalServerError"
        override fun toString(): kotlin.String = value
    }

    object RobotDeploymentAborted : DeploymentJobErrorCode() {
        override val value = "RobotDeploymentAborted"
        override fun toString(): kotlin.String = value
    }

    object RobotAgentConnectionTimeout : DeploymentJobErrorCode() {
        override val value = "RobotAgentConnectionTimeout"
        override fun toString(): kotlin.String = value
    }

    /**
     * A data class, so SdkUnknown("x") equals another SdkUnknown("x"). It does not equal a known
     * object, even when built directly with that object's string.
     */
    data class SdkUnknown(override val value: kotlin.String) : DeploymentJobErrorCode() {
        override fun toString(): kotlin.String = value
    }

    companion object {
        fun fromValue(str: kotlin.String): DeploymentJobErrorCode = when (str) {
            "InternalServerError" -> InternalServerError
            "RobotDeploymentAborted" -> RobotDeploymentAborted
            "RobotAgentConnectionTimeout" -> RobotAgentConnectionTimeout
            else -> SdkUnknown(str)
        }

        fun values(): kotlin.collections.List<DeploymentJobErrorCode> = listOf(
            InternalServerError,
            RobotDeploymentAborted,
            RobotAgentConnectionTimeout,
        )
    }
}
