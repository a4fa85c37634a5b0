/*
 * Models when upload files are sent as a closed set of two known values plus a catch-all, so text
 * the code does not recognise still round-trips. fromValue maps text to its object, and toString
 * gives the same text back.
 */
package aws.sdk.kotlin.services.robomaker.model

/**
 * When files of an upload configuration are uploaded.
 */
sealed class UploadBehavior {
    abstract val value: kotlin.String

    object UPLOAD_ON_TERMINATE : UploadBehavior() {
        override val value = "UPLOAD_ON_TERMINATE"
        override fun toString(): kotlin.String = value
    }

    object UPLOAD_ROLLING_AUTO_REMOVE : UploadBehavior() {
        override val value = "UPLOAD_ROLLING_AUTO_REMOVE"
        override fun toString(): kotlin.String = value
    }

    /**
     * Keeps unrecognised text as it is; as a data class, two SdkUnknown values with the same text
     * are equal.
     */
    data class SdkUnknown(override val value: kotlin.String) : UploadBehavior() {
        override fun toString(): kotlin.String = value
    }

    companion object {
        /**
         * Matches exact, case-sensitive text, so "upload_on_terminate" falls through to
         * SdkUnknown.
         */
        fun fromValue(str: kotlin.String): UploadBehavior = when (str) {
            "UPLOAD_ON_TERMINATE" -> UPLOAD_ON_TERMINATE
            "UPLOAD_ROLLING_AUTO_REMOVE" -> UPLOAD_ROLLING_AUTO_REMOVE
            else -> SdkUnknown(str)
        }

        /**
         * Lists only the two known objects, never SdkUnknown.
         */
        fun values(): kotlin.collections.List<UploadBehavior> = listOf(
            UPLOAD_ON_TERMINATE,
            UPLOAD_ROLLING_AUTO_REMOVE,
        )
    }
}
