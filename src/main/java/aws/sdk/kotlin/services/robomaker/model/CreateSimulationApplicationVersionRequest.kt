/*
 * Immutable input for creating a simulation application version: the application string and an
 * optional currentRevisionId. It is built through invoke or copy on its Builder. equals compares
 * both strings, and hashCode combines them as 31 * application + currentRevisionId, with null as
 * 0.
 */
package aws.sdk.kotlin.services.robomaker.model

/**
 * Input of CreateSimulationApplicationVersion.
 */
class CreateSimulationApplicationVersionRequest private constructor(builder: Builder) {
    val application: String? = builder.application
    /**
     * Stays null unless set. The client passes it on unchanged with the rest of the request.
     */
    val currentRevisionId: String? = builder.currentRevisionId

    companion object {
        operator fun invoke(block: Builder.() -> Unit): CreateSimulationApplicationVersionRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("CreateSimulationApplicationVersionRequest(")
        append("application=$application,")
        append("currentRevisionId=$currentRevisionId)")
    }

    override fun hashCode(): Int {
        var result = application?.hashCode() ?: 0
        result = 31 * result + (currentRevisionId?.hashCode() ?: 0)
        // For example, with application unset, the result is just currentRevisionId's hash,
        // because 31 * 0 adds nothing.
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CreateSimulationApplicationVersionRequest

        if (application != other.application) return false
        if (currentRevisionId != other.currentRevisionId) return false

        return true
    }

    inline fun copy(block: Builder.() -> Unit = {}): CreateSimulationApplicationVersionRequest = Builder(this).apply(block).build()

    class Builder {
        var application: String? = null
        var currentRevisionId: String? = null

        constructor()

        @PublishedApi
        internal constructor(x: CreateSimulationApplicationVersionRequest) : this() {
            this.application = x.application
            this.currentRevisionId = x.currentRevisionId
        }

        @PublishedApi
        internal fun build(): CreateSimulationApplicationVersionRequest = CreateSimulationApplicationVersionRequest(this)
    }
}
