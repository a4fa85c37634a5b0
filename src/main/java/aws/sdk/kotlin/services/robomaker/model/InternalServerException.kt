package aws.sdk.kotlin.services.robomaker.model

/**
 * The service hit an internal error.
 */
class InternalServerException(message: String?) : RoboMakerException(message)
