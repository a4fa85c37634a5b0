// Replacement of the runtime's service exception, written from this library's callers.
package aws.sdk.kotlin.runtime

import aws.sdk.kotlin.runtime.http.ErrorDetails
import aws.smithy.kotlin.runtime.http.response.HttpResponse

/**
 * An error the service returned; setAseErrorMetadata attaches its details and response.
 */
open class AwsServiceException : RuntimeException {
    constructor() : super()

    constructor(message: String?) : super(message)

    constructor(message: String?, cause: Throwable?) : super(message, cause)

    var errorDetails: ErrorDetails? = null
        internal set

    var response: HttpResponse? = null
        internal set
}
