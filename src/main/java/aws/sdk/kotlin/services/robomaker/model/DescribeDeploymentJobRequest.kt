/*
 * Carries the single optional job identifier for a describe-deployment-job call as an immutable
 * value. The companion invoke and copy both fill a Builder through a block and then build it, and
 * equality, hashing and the printed form depend on job alone.
 */
package aws.sdk.kotlin.services.robomaker.model

@Deprecated(message = "No longer recommended for use. See AWS API documentation for more details.")
class DescribeDeploymentJobRequest private constructor(builder: Builder) {
    val job: String? = builder.job

    companion object {
        operator fun invoke(block: Builder.() -> Unit): DescribeDeploymentJobRequest {
            val builder = Builder()
            block(builder)
            return builder.build()
        }
    }

    override fun toString(): String = buildString {
        append("DescribeDeploymentJobRequest(")
        append("job=$job)")
    }

    override fun hashCode(): Int {
        var result = job?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DescribeDeploymentJobRequest

        if (job != other.job) return false

        return true
    }

    /**
     * The builder starts from this request's job, so an empty block yields an equal but separate
     * instance.
     */
    fun copy(block: Builder.() -> Unit = {}): DescribeDeploymentJobRequest {
        val builder = Builder(this)
        block(builder)
        return builder.build()
    }

    class Builder() {
        var job: String? = null

        @PublishedApi
        internal constructor(x: DescribeDeploymentJobRequest) : this() {
            this.job = x.job
        }

        @PublishedApi
        internal fun build(): DescribeDeploymentJobRequest = DescribeDeploymentJobRequest(this)
    }
}
