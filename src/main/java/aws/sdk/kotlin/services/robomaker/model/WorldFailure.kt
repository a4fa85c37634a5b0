/*
 * Groups failed worlds under one error code, with how many failed and one example reason. Unlike
 * the nullable members, failureCount is a plain Int that the Builder starts at 0, so a
 * WorldFailure built without setting it reports zero failures rather than null.
 */
package aws.sdk.kotlin.services.robomaker.model

/**
 * Worlds that failed to generate for one reason.
 */
class WorldFailure private constructor(builder: Builder) {
    val failureCode: WorldGenerationJobErrorCode? = builder.failureCode
    /**
     * Never null; an unset count reads as 0 and cannot be told apart from a real zero.
     */
    val failureCount: Int = builder.failureCount
    val sampleFailureReason: String? = builder.sampleFailureReason

    companion object {
        operator fun invoke(block: Builder.() -> Unit): WorldFailure = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("WorldFailure(")
        append("failureCode=$failureCode,")
        append("failureCount=$failureCount,")
        append("sampleFailureReason=$sampleFailureReason)")
    }

    override fun hashCode(): Int {
        var result = failureCode?.hashCode() ?: 0
        // No null fallback is used here because failureCount is a non-null Int, whose hash is its
        // own value.
        result = 31 * result + (failureCount.hashCode())
        result = 31 * result + (sampleFailureReason?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as WorldFailure

        // Known error codes are singleton objects and compare by identity; SdkUnknown codes
        // compare by their text.
        if (failureCode != other.failureCode) return false
        if (failureCount != other.failureCount) return false
        if (sampleFailureReason != other.sampleFailureReason) return false

        return true
    }

    inline fun copy(block: Builder.() -> Unit = {}): WorldFailure = Builder(this).apply(block).build()

    class Builder {
        var failureCode: WorldGenerationJobErrorCode? = null
        var failureCount: Int = 0
        var sampleFailureReason: String? = null

        constructor()

        @PublishedApi
        internal constructor(x: WorldFailure) : this() {
            this.failureCode = x.failureCode
            this.failureCount = x.failureCount
            this.sampleFailureReason = x.sampleFailureReason
        }

        @PublishedApi
        internal fun build(): WorldFailure = WorldFailure(this)
    }
}
