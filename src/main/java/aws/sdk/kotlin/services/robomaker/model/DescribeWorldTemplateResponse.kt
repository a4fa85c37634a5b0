package aws.sdk.kotlin.services.robomaker.model

/**
 * Immutable response built once from a Builder. tags holds the same map reference the builder
 * held, not a copy of it.
 */
public class DescribeWorldTemplateResponse private constructor(builder: Builder) {
    /**
     * The Amazon Resource Name (arn) of the world template.
     */
    public val arn: kotlin.String? = builder.arn
    /**
     * The client request token.
     */
    public val clientRequestToken: kotlin.String? = builder.clientRequestToken
    /**
     * The time when the world template was created.
     */
    public val createdAt: aws.smithy.kotlin.runtime.time.Instant? = builder.createdAt
    /**
     * The time when the world template was last updated.
     */
    public val lastUpdatedAt: aws.smithy.kotlin.runtime.time.Instant? = builder.lastUpdatedAt
    /**
     * The name of the world template.
     */
    public val name: kotlin.String? = builder.name
    /**
     * The world template tags.
     */
    public val tags: Map<kotlin.String, kotlin.String>? = builder.tags
    /**
     * The version of the world template.
     */
    public val version: kotlin.String? = builder.version

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.robomaker.model.DescribeWorldTemplateResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("DescribeWorldTemplateResponse(")
        append("arn=$arn,")
        append("clientRequestToken=$clientRequestToken,")
        append("createdAt=$createdAt,")
        append("lastUpdatedAt=$lastUpdatedAt,")
        append("name=$name,")
        append("tags=$tags,")
        append("version=$version)")
    }

    /**
     * Seven properties folded in declared order, with nulls as 0. For example, an arn hash of 2
     * with everything else null gives 2 * 31^6 = 1775007362. Larger values wrap silently in Int
     * arithmetic.
     */
    override fun hashCode(): kotlin.Int {
        var result = arn?.hashCode() ?: 0
        result = 31 * result + (clientRequestToken?.hashCode() ?: 0)
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + (lastUpdatedAt?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        result = 31 * result + (version?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is aws.sdk.kotlin.services.robomaker.model.DescribeWorldTemplateResponse) return false

        // Compares every property. This list must match hashCode so that equal instances always
        // hash alike.
        if (arn != other.arn) return false
        if (clientRequestToken != other.clientRequestToken) return false
        if (createdAt != other.createdAt) return false
        if (lastUpdatedAt != other.lastUpdatedAt) return false
        if (name != other.name) return false
        if (tags != other.tags) return false
        if (version != other.version) return false

        return true
    }

    /**
     * The builder starts from this instance's values, so fields the block does not touch keep
     * their current values.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.robomaker.model.DescribeWorldTemplateResponse = Builder(this).apply(block).build()

    public class Builder {
        /**
         * The Amazon Resource Name (arn) of the world template.
         */
        public var arn: kotlin.String? = null
        /**
         * The client request token.
         */
        public var clientRequestToken: kotlin.String? = null
        /**
         * The time when the world template was created.
         */
        public var createdAt: aws.smithy.kotlin.runtime.time.Instant? = null
        /**
         * The time when the world template was last updated.
         */
        public var lastUpdatedAt: aws.smithy.kotlin.runtime.time.Instant? = null
        /**
         * The name of the world template.
         */
        public var name: kotlin.String? = null
        /**
         * The world template tags.
         */
        public var tags: Map<kotlin.String, kotlin.String>? = null
        /**
         * The version of the world template.
         */
        public var version: kotlin.String? = null

        public constructor()

        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.robomaker.model.DescribeWorldTemplateResponse) : this() {
            // Must list all seven properties, or copy() drops the missing one back to null.
            this.arn = x.arn
            this.clientRequestToken = x.clientRequestToken
            this.createdAt = x.createdAt
            this.lastUpdatedAt = x.lastUpdatedAt
            this.name = x.name
            this.tags = x.tags
            this.version = x.version
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.robomaker.model.DescribeWorldTemplateResponse = DescribeWorldTemplateResponse(this)
    }
}
