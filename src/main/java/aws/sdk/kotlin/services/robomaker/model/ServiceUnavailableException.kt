package aws.sdk.kotlin.services.robomaker.model

/**
 * The service is unavailable.
 */
class ServiceUnavailableException(message: String?) : RoboMakerException(message)
