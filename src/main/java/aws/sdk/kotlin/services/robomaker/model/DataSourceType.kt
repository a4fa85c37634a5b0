/*
 * A closed set of known type strings plus an SdkUnknown carrier, so a string not listed here is
 * kept instead of rejected. fromValue maps a string to its singleton, value gives the string back,
 * and values lists only the known cases.
 */
package aws.sdk.kotlin.services.robomaker.model

/**
 * How the S3 keys of a data source are read.
 */
sealed class DataSourceType {
    abstract val value: kotlin.String

    object Prefix : DataSourceType() {
        override val value = "Prefix"
        override fun toString(): kotlin.String = value
    }

    object Archive : DataSourceType() {
        override val value = "Archive"
        override fun toString(): kotlin.String = value
    }

    object File : DataSourceType() {
        override val value = "File"
        override fun toString(): kotlin.String = value
    }

    data class SdkUnknown(override val value: kotlin.String) : DataSourceType() {
        override fun toString(): kotlin.String = value
    }

    companion object {
        /**
         * Matching is exact and case-sensitive, so fromValue("prefix") yields
         * SdkUnknown("prefix"), not Prefix.
         */
        fun fromValue(str: kotlin.String): DataSourceType = when (str) {
            "Prefix" -> Prefix
            "Archive" -> Archive
            "File" -> File
            else -> SdkUnknown(str)
        }

        fun values(): kotlin.collections.List<DataSourceType> = listOf(
            Prefix,
            Archive,
            File,
        )
    }
}
