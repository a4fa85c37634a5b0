/*
 * Carries the single template identifier for a describe-world-template request, using the same
 * Builder pattern: the companion invoke or copy run a lambda on a Builder, and build reads its
 * template into a new immutable instance. With only one field, hashCode is that field's hash, or 0
 * when it is null, and equals compares only that field.
 */
package aws.sdk.kotlin.services.robomaker.model

public class DescribeWorldTemplateRequest private constructor(builder: Builder) {
    /**
     * The Amazon Resource Name (arn) of the world template you want to describe.
     */
    public val template: kotlin.String? = builder.template

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.robomaker.model.DescribeWorldTemplateRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("DescribeWorldTemplateRequest(")
        append("template=$template)")
    }

    override fun hashCode(): kotlin.Int {
        var result = template?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is aws.sdk.kotlin.services.robomaker.model.DescribeWorldTemplateRequest) return false

        if (template != other.template) return false

        return true
    }

    /**
     * For example, copy { template = null } yields a request whose hashCode is 0 and whose
     * toString shows template=null.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.robomaker.model.DescribeWorldTemplateRequest = Builder(this).apply(block).build()

    public class Builder {
        /**
         * The Amazon Resource Name (arn) of the world template you want to describe.
         */
        public var template: kotlin.String? = null

        public constructor()

        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.robomaker.model.DescribeWorldTemplateRequest) : this() {
            this.template = x.template
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.robomaker.model.DescribeWorldTemplateRequest = DescribeWorldTemplateRequest(this)
    }
}
