package aws.sdk.kotlin.services.robomaker.model

/**
 * The requested resource does not exist.
 */
class ResourceNotFoundException(message: String?) : RoboMakerException(message)
