/*
 * Maps rendering engine names to a closed set of known objects, with a fallback that keeps any
 * other string as SdkUnknown.
 */
package aws.sdk.kotlin.services.robomaker.model

/**
 * Name of a rendering engine.
 */
sealed class RenderingEngineType {
    abstract val value: kotlin.String

    object OGRE : RenderingEngineType() {
        override val value = "OGRE"
        override fun toString(): kotlin.String = value
    }

    data class SdkUnknown(override val value: kotlin.String) : RenderingEngineType() {
        override fun toString(): kotlin.String = value
    }

    companion object {
        /**
         * Matching is exact and case-sensitive: "OGRE" gives the OGRE object, while "ogre" gives
         * SdkUnknown("ogre").
         */
        fun fromValue(str: kotlin.String): RenderingEngineType = when (str) {
            "OGRE" -> OGRE
            else -> SdkUnknown(str)
        }

        /**
         * Lists only the known objects and never includes SdkUnknown.
         */
        fun values(): kotlin.collections.List<RenderingEngineType> = listOf(
            OGRE,
        )
    }
}
