/*
 * Represents a processor architecture as a sealed class: three known singletons plus SdkUnknown,
 * which keeps any other string as given. fromValue maps a wire string to a singleton and otherwise
 * falls back to SdkUnknown. values() lists only the three known ones, and toString returns the raw
 * value.
 */
package aws.sdk.kotlin.services.robomaker.model

/**
 * Processor architecture of a robot or application source.
 */
sealed class Architecture {
    abstract val value: kotlin.String

    object X86_64 : Architecture() {
        override val value = "X86_64"
        override fun toString(): kotlin.String = value
    }

    object ARM64 : Architecture() {
        override val value = "ARM64"
        override fun toString(): kotlin.String = value
    }

    object ARMHF : Architecture() {
        override val value = "ARMHF"
        override fun toString(): kotlin.String = value
    }

    data class SdkUnknown(override val value: kotlin.String) : Architecture() {
        override fun toString(): kotlin.String = value
    }

    companion object {
        /**
         * Matching is exact and case-sensitive. For example, "ARM64" gives ARM64, but "arm64"
         * gives SdkUnknown("arm64").
         */
        fun fromValue(str: kotlin.String): Architecture = when (str) {
            "X86_64" -> X86_64
            "ARM64" -> ARM64
            "ARMHF" -> ARMHF
            else -> SdkUnknown(str)
        }

        fun values(): kotlin.collections.List<Architecture> = listOf(
            X86_64,
            ARM64,
            ARMHF,
        )
    }
}
