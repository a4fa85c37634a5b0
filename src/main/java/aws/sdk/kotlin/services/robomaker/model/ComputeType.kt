/*
 * Represents a compute kind as a sealed class: the singletons CPU and GPU_AND_CPU, plus SdkUnknown
 * for any other string. fromValue does the mapping, values() lists only the two known kinds, and
 * toString returns the raw string.
 */
package aws.sdk.kotlin.services.robomaker.model

/**
 * Kind of compute a simulation job runs on.
 */
sealed class ComputeType {
    abstract val value: kotlin.String

    object CPU : ComputeType() {
        override val value = "CPU"
        override fun toString(): kotlin.String = value
    }

    object GPU_AND_CPU : ComputeType() {
        override val value = "GPU_AND_CPU"
        override fun toString(): kotlin.String = value
    }

    data class SdkUnknown(override val value: kotlin.String) : ComputeType() {
        override fun toString(): kotlin.String = value
    }

    companion object {
        /**
         * The match is exact, so "CPU" gives the CPU object, while "cpu" gives SdkUnknown("cpu").
         * Two SdkUnknown values holding the same string are equal, since it is a data class.
         */
        fun fromValue(str: kotlin.String): ComputeType = when (str) {
            "CPU" -> CPU
            "GPU_AND_CPU" -> GPU_AND_CPU
            else -> SdkUnknown(str)
        }

        fun values(): kotlin.collections.List<ComputeType> = listOf(
            CPU,
            GPU_AND_CPU,
        )
    }
}
