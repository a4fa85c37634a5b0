// Replacement of the runtime's client package, written from this library's callers: only what they use.
package aws.smithy.kotlin.runtime.client

import java.util.UUID

/**
 * What one call carries: attributes set for it by the client or the caller.
 */
class ExecutionContext {
    val attributes: MutableMap<String, Any> = mutableMapOf()
}

/**
 * Makes the tokens that keep a retried create request from running twice.
 */
fun interface IdempotencyTokenProvider {
    fun generateToken(): String

    companion object {
        val Default = IdempotencyTokenProvider { UUID.randomUUID().toString() }
    }
}

private const val IDEMPOTENCY_TOKEN_PROVIDER = "IdempotencyTokenProvider"

/**
 * The provider the caller put on this context, or else one that gives a fresh random token each time.
 */
var ExecutionContext.idempotencyTokenProvider: IdempotencyTokenProvider
    get() = attributes[IDEMPOTENCY_TOKEN_PROVIDER] as? IdempotencyTokenProvider ?: IdempotencyTokenProvider.Default
    set(value) {
        attributes[IDEMPOTENCY_TOKEN_PROVIDER] = value
    }
