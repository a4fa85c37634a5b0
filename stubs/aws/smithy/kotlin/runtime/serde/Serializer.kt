// Replacement of the runtime's serde package, written from this library's callers: only what they use.
package aws.smithy.kotlin.runtime.serde

/**
 * A value that writes itself to a [Serializer].
 */
fun interface SdkSerializable {
    fun serialize(serializer: Serializer)
}

/**
 * Writes a document; [toByteArray] gives what was written.
 */
interface Serializer {
    fun beginStruct(descriptor: SdkObjectDescriptor): StructSerializer

    fun toByteArray(): ByteArray
}

/**
 * Writes the members of one structure, up to [endStruct].
 */
interface StructSerializer {
    fun field(descriptor: SdkFieldDescriptor, value: String)

    fun field(descriptor: SdkFieldDescriptor, value: Int)

    fun field(descriptor: SdkFieldDescriptor, value: Long)

    fun field(descriptor: SdkFieldDescriptor, value: Boolean)

    fun field(descriptor: SdkFieldDescriptor, value: SdkSerializable)

    fun listField(descriptor: SdkFieldDescriptor, block: ListSerializer.() -> Unit)

    fun mapField(descriptor: SdkFieldDescriptor, block: MapSerializer.() -> Unit)

    fun endStruct()
}

/**
 * Writes the elements of one list.
 */
interface ListSerializer {
    fun serializeString(value: String)

    fun serializeSdkSerializable(value: SdkSerializable)
}

/**
 * Writes the entries of one map.
 */
interface MapSerializer {
    fun entry(key: String, value: String)
}

/**
 * Writes one structure: opens it, runs [block] for its members and closes it.
 */
inline fun Serializer.serializeStruct(descriptor: SdkObjectDescriptor, block: StructSerializer.() -> Unit) {
    beginStruct(descriptor).apply(block).endStruct()
}

/**
 * Writes a nested value under [descriptor] through its document writer.
 */
fun <T> StructSerializer.field(descriptor: SdkFieldDescriptor, value: T, serializeFn: (Serializer, T) -> Unit) {
    field(descriptor, asSdkSerializable(value, serializeFn))
}

fun <T> asSdkSerializable(value: T, serializeFn: (Serializer, T) -> Unit): SdkSerializable = SdkSerializable { serializeFn(it, value) }
