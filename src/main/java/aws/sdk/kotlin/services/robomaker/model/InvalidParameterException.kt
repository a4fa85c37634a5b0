package aws.sdk.kotlin.services.robomaker.model

/**
 * A request parameter is not valid.
 */
class InvalidParameterException(message: String?) : RoboMakerException(message)
