package aws.sdk.kotlin.services.robomaker.model

/**
 * The request exceeds a service limit.
 */
class LimitExceededException(message: String?) : RoboMakerException(message)
