package aws.sdk.kotlin.services.robomaker.model

/**
 * A client request token was reused with different parameters.
 */
class IdempotentParameterMismatchException(message: String?) : RoboMakerException(message)
