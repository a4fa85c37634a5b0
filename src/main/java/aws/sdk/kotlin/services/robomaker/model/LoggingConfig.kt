/*
 * Holds one nullable flag for a simulation job's logging as an immutable value made through its
 * Builder. Because the flag is Boolean?, it has three states, true, false and unset, and equals
 * tells all three apart.
 */
package aws.sdk.kotlin.services.robomaker.model

/**
 * Logging settings of a simulation job.
 */
class LoggingConfig private constructor(builder: Builder) {
    val recordAllRosTopics: Boolean? = builder.recordAllRosTopics

    companion object {
        operator fun invoke(block: Builder.() -> Unit): LoggingConfig = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("LoggingConfig(")
        append("recordAllRosTopics=$recordAllRosTopics)")
    }

    override fun hashCode(): Int {
        // Null hashes to 0, while true and false use Boolean's own hash, so an unset config hashes
        // differently from one set to false.
        var result = recordAllRosTopics?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as LoggingConfig

        if (recordAllRosTopics != other.recordAllRosTopics) return false

        return true
    }

    inline fun copy(block: Builder.() -> Unit = {}): LoggingConfig = Builder(this).apply(block).build()

    class Builder {
        var recordAllRosTopics: Boolean? = null

        constructor()

        @PublishedApi
        internal constructor(x: LoggingConfig) : this() {
            this.recordAllRosTopics = x.recordAllRosTopics
        }

        @PublishedApi
        internal fun build(): LoggingConfig = LoggingConfig(this)
    }
}
