/*
 * Maps failure-behavior text to two fixed singletons and keeps any other text in an SdkUnknown
 * wrapper, so no value is lost.
 */
package aws.sdk.kotlin.services.robomaker.model

/**
 * What a simulation job does when it fails.
 */
sealed class FailureBehavior {
    abstract val value: kotlin.String

    object Fail : FailureBehavior() {
        override val value = "Fail"
        override fun toString(): kotlin.String = value
    }

    object Continue : FailureBehavior() {
        override val value = "Continue"
        override fun toString(): kotlin.String = value
    }

    data class SdkUnknown(override val value: kotlin.String) : FailureBehavior() {
        override fun toString(): kotlin.String = value
    }

    companion object {
        /**
         * Matching is exact and case-sensitive: fromValue("fail") gives SdkUnknown("fail"), not
         * Fail.
         */
        fun fromValue(str: kotlin.String): FailureBehavior = when (str) {
            "Fail" -> Fail
            "Continue" -> Continue
            else -> SdkUnknown(str)
        }

        /**
         * Lists only the two known singletons; SdkUnknown values never appear here.
         */
        fun values(): kotlin.collections.List<FailureBehavior> = listOf(
            Fail,
            Continue,
        )
    }
}
