package aws.sdk.kotlin.services.robomaker.model

/**
 * The request was throttled.
 */
class ThrottlingException(message: String?) : RoboMakerException(message)
