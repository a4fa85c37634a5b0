package aws.sdk.kotlin.services.robomaker.model

import aws.sdk.kotlin.runtime.AwsServiceException

/**
 * Base class for every exception the service returns.
 */
open class RoboMakerException : AwsServiceException {
    constructor() : super()

    constructor(message: String?) : super(message)

    constructor(message: String?, cause: Throwable?) : super(message, cause)
}
