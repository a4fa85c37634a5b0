/*
 * Models why a world generation failed as a closed set of six known codes plus SdkUnknown for any
 * other text, so unfamiliar text read back is kept rather than rejected. Each known object's value
 * and toString return the exact text fromValue matches, so fromValue(code.value) gives back the
 * same object for every known code.
 */
package aws.sdk.kotlin.services.robomaker.model

/**
 * Reason a world generation failed.
 */
sealed class WorldGenerationJobErrorCode {
    abstract val value: kotlin.String

    object InternalServiceError : WorldGenerationJobErrorCode() {
        override val value = "InternalServiceError"
        override fun toString(): kotlin.String = value
    }

    object LimitExceeded : WorldGenerationJobErrorCode() {
        override val value = "LimitExceeded"
        override fun toString(): kotlin.String = value
    }

    object ResourceNotFound : WorldGenerationJobErrorCode() {
        override val value = "ResourceNotFound"
        override fun toString(): kotlin.String = value
    }

    object RequestThrottled : WorldGenerationJobErrorCode() {
        override val value = "RequestThrottled"
        override fun toString(): kotlin.String = value
    }

    object InvalidInput : WorldGenerationJobErrorCode() {
        override val value = "InvalidInput"
        override fun toString(): kotlin.String = value
    }

    object AllWorldGenerationFailed : WorldGenerationJobErrorCode() {
        override val value = "AllWorldGenerationFailed"
        override fun toString(): kotlin.String = value
    }

    /**
     * Carries unmatched text unchanged; as a data class, it equals any other SdkUnknown with the
     * same text.
     */
    data class SdkUnknown(override val value: kotlin.String) : WorldGenerationJobErrorCode() {
        override fun toString(): kotlin.String = value
    }

    companion object {
        /**
         * The match is exact and case-sensitive, so "limitExceeded" becomes
         * SdkUnknown("limitExceeded") and not LimitExceeded.
         */
        fun fromValue(str: kotlin.String): WorldGenerationJobErrorCode = when (str) {
            "InternalServiceError" -> InternalServiceError
            "LimitExceeded" -> LimitExceeded
            "ResourceNotFound" -> ResourceNotFound
            "RequestThrottled" -> RequestThrottled
            "InvalidInput" -> InvalidInput
            "AllWorldGenerationFailed" -> AllWorldGenerationFailed
            else -> SdkUnknown(str)
        }

        /**
         * Returns the six known codes in declaration order and never includes SdkUnknown, so code
         * that iterates values() does not see unknown codes.
         */
        fun values(): kotlin.collections.List<WorldGenerationJobErrorCode> = listOf(
            InternalServiceError,
            LimitExceeded,
            ResourceNotFound,
            RequestThrottled,
            InvalidInput,
            AllWorldGenerationFailed,
        )
    }
}
