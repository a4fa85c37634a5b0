/*
 * Immutable description of a simulation job's data source as reported back. It differs from
 * DataSourceConfig in that its keys are S3KeyOutput objects rather than plain strings. Instances
 * are built by applying a lambda to a Builder, and copy reseeds a Builder from an existing
 * instance. equals and hashCode compare the five properties, and the key list is compared element
 * by element through S3KeyOutput's own equality.
 */
package aws.sdk.kotlin.services.robomaker.model

/**
 * Data files of a simulation job, as the service reports them.
 */
class DataSource private constructor(builder: Builder) {
    val destination: String? = builder.destination
    val name: String? = builder.name
    val s3Bucket: String? = builder.s3Bucket
    /**
     * List order matters to equals and hashCode, so the same keys in a different order make a
     * different value.
     */
    val s3Keys: List<S3KeyOutput>? = builder.s3Keys
    val type: DataSourceType? = builder.type

    companion object {
        operator fun invoke(block: Builder.() -> Unit): DataSource = Builder().apply(block).build()
    }

    /**
     * The key list prints through each S3KeyOutput element's own toString.
     */
    override fun toString(): String = buildString {
        append("DataSource(")
        append("destination=$destination,")
        append("name=$name,")
        append("s3Bucket=$s3Bucket,")
        append("s3Keys=$s3Keys,")
        append("type=$type)")
    }

    override fun hashCode(): Int {
        var result = destination?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (s3Bucket?.hashCode() ?: 0)
        result = 31 * result + (s3Keys?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DataSource

        if (destination != other.destination) return false
        if (name != other.name) return false
        if (s3Bucket != other.s3Bucket) return false
        if (s3Keys != other.s3Keys) return false
        if (type != other.type) return false

        return true
    }

    inline fun copy(block: Builder.() -> Unit = {}): DataSource = Builder(this).apply(block).build()

    class Builder {
        var destination: String? = null
        var name: String? = null
        var s3Bucket: String? = null
        var s3Keys: List<S3KeyOutput>? = null
        var type: DataSourceType? = null

        constructor()

        // Shares the source's s3Keys list rather than duplicating it.
        @PublishedApi
        internal constructor(x: DataSource) : this() {
            this.destination = x.destination
            this.name = x.name
            this.s3Bucket = x.s3Bucket
            this.s3Keys = x.s3Keys
            this.type = x.type
        }

        @PublishedApi
        internal fun build(): DataSource = DataSource(this)
    }
}
