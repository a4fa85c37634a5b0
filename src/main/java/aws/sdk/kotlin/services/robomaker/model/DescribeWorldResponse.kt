/*
 * Holds the fields returned when describing a world as an immutable value that can only be made
 * through its nested mutable Builder, since the class constructor is private. The companion invoke
 * starts from an empty Builder, runs the caller's lambda on it and calls build. copy does the same
 * but seeds the Builder from an existing instance, so fields the lambda leaves alone keep their
 * old values. equals, hashCode and toString all cover the same six fields in the same order, so
 * equal instances also hash alike.
 */
package aws.sdk.kotlin.services.robomaker.model

public class DescribeWorldResponse private constructor(builder: Builder) {
    /**
     * The Amazon Resource Name (ARN) of the world.
     */
    public val arn: kotlin.String? = builder.arn
    /**
     * The time the world was created.
     */
    public val createdAt: aws.smithy.kotlin.runtime.time.Instant? = builder.createdAt
    /**
     * The Amazon Resource Name (arn) of the world generation job.
     */
    public val generationJob: kotlin.String? = builder.generationJob
    /**
     * The world's tags.
     */
    public val tags: Map<kotlin.String, kotlin.String>? = builder.tags
    /**
     * The world template.
     */
    public val template: kotlin.String? = builder.template
    /**
     * The world's JSON description.
     */
    public val worldDescriptionBody: kotlin.String? = builder.worldDescriptionBody

    public companion object {
        /**
         * Enables the call form DescribeWorldResponse { arn = ... }; any field the block does not
         * set stays null.
         */
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.robomaker.model.DescribeWorldResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("DescribeWorldResponse(")
        append("arn=$arn,")
        append("createdAt=$createdAt,")
        append("generationJob=$generationJob,")
        append("tags=$tags,")
        append("template=$template,")
        append("worldDescriptionBody=$worldDescriptionBody)")
    }

    override fun hashCode(): kotlin.Int {
        // Starts from arn's hash, or 0 if null, then folds in each later field as 31 * result +
        // hash. With every field null the result is 0, and Int overflow simply wraps.
        var result = arn?.hashCode() ?: 0
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + (generationJob?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        result = 31 * result + (template?.hashCode() ?: 0)
        result = 31 * result + (worldDescriptionBody?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        // Identity gives a quick true; a null or foreign-typed other fails the is-check below and
        // yields false.
        if (this === other) return true
        if (other !is aws.sdk.kotlin.services.robomaker.model.DescribeWorldResponse) return false

        if (arn != other.arn) return false
        if (createdAt != other.createdAt) return false
        if (generationJob != other.generationJob) return false
        if (tags != other.tags) return false
        if (template != other.template) return false
        if (worldDescriptionBody != other.worldDescriptionBody) return false

        return true
    }

    /**
     * With the default empty block this returns a new instance that is equal to this one but not
     * identical to it.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.robomaker.model.DescribeWorldResponse = Builder(this).apply(block).build()

    public class Builder {
        /**
         * The Amazon Resource Name (ARN) of the world.
         */
        public var arn: kotlin.String? = null
        /**
         * The time the world was created.
         */
        public var createdAt: aws.smithy.kotlin.runtime.time.Instant? = null
        /**
         * The Amazon Resource Name (arn) of the world generation job.
         */
        public var generationJob: kotlin.String? = null
        /**
         * The world's tags.
         */
        public var tags: Map<kotlin.String, kotlin.String>? = null
        /**
         * The world template.
         */
        public var template: kotlin.String? = null
        /**
         * The world's JSON description.
         */
        public var worldDescriptionBody: kotlin.String? = null

        public constructor()

        // Marked PublishedApi because the public inline copy is expanded in callers' code and may
        // only reach internal members that carry this marker.
        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.robomaker.model.DescribeWorldResponse) : this() {
            this.arn = x.arn
            this.createdAt = x.createdAt
            this.generationJob = x.generationJob
            this.tags = x.tags
            this.template = x.template
            this.worldDescriptionBody = x.worldDescriptionBody
        }

        // Each call makes a fresh instance from the Builder's current values, so later changes to
        // the Builder do not reach objects already built.
        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.robomaker.model.DescribeWorldResponse = DescribeWorldResponse(this)
    }
}
