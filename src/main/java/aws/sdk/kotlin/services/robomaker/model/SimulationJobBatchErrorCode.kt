/*
 * Maps raw error-code strings for a simulation job batch to typed values. fromValue returns the
 * one known object or an SdkUnknown that keeps the string, and value or toString give the same
 * string back.
 */
package aws.sdk.kotlin.services.robomaker.model

sealed class SimulationJobBatchErrorCode {
    abstract val value: kotlin.String

    object InternalServiceError : SimulationJobBatchErrorCode() {
        override val value = "InternalServiceError"
        override fun toString(): kotlin.String = value
    }

    data class SdkUnknown(override val value: kotlin.String) : SimulationJobBatchErrorCode() {
        override fun toString(): kotlin.String = value
    }

    companion object {
        fun fromValue(str: kotlin.String): SimulationJobBatchErrorCode = when (str) {
            "InternalServiceError" -> InternalServiceError
            else -> SdkUnknown(str)
        }

        fun values(): kotlin.collections.List<SimulationJobBatchErrorCode> = listOf(
            InternalServiceError,
        )
    }
}
