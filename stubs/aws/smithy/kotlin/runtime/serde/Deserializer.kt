// Replacement of the runtime's serde package, written from this library's callers: only what they use.
package aws.smithy.kotlin.runtime.serde

/**
 * Reads one scalar value, or a null, at the current position.
 */
interface PrimitiveDeserializer {
    fun deserializeString(): String

    fun deserializeInt(): Int

    fun deserializeLong(): Long

    fun deserializeBoolean(): Boolean

    fun deserializeFloat(): Float

    fun deserializeNull(): Nothing?
}

/**
 * Reads a document: each begin call consumes the opening of a structure, list or map.
 */
interface Deserializer {
    fun deserializeStruct(descriptor: SdkObjectDescriptor): FieldIterator

    fun deserializeList(descriptor: SdkFieldDescriptor): ElementIterator

    fun deserializeMap(descriptor: SdkFieldDescriptor): EntryIterator

    /**
     * findNextFieldIndex gives the index of the next key's descriptor, an index no descriptor has for
     * an unknown key, and null at the end of the structure.
     */
    interface FieldIterator : PrimitiveDeserializer {
        fun findNextFieldIndex(): Int?

        fun skipValue()
    }

    interface ElementIterator : PrimitiveDeserializer {
        fun hasNextElement(): Boolean

        fun nextHasValue(): Boolean
    }

    interface EntryIterator : PrimitiveDeserializer {
        fun hasNextEntry(): Boolean

        fun key(): String

        fun nextHasValue(): Boolean
    }
}

inline fun <T> Deserializer.deserializeStruct(descriptor: SdkObjectDescriptor, block: Deserializer.FieldIterator.() -> T): T = deserializeStruct(descriptor).block()

inline fun <T> Deserializer.deserializeList(descriptor: SdkFieldDescriptor, block: Deserializer.ElementIterator.() -> T): T = deserializeList(descriptor).block()

inline fun <T> Deserializer.deserializeMap(descriptor: SdkFieldDescriptor, block: Deserializer.EntryIterator.() -> T): T = deserializeMap(descriptor).block()
