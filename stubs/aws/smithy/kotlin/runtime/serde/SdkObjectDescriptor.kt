// Replacement of the runtime's serde package, written from this library's callers: only what they use.
package aws.smithy.kotlin.runtime.serde

/**
 * The shape of a serialized value.
 */
enum class SerialKind { Boolean, Float, Integer, Long, List, Map, String, Struct, Timestamp }

/**
 * Extra information about a field, such as the name it is serialized under.
 */
interface FieldTrait

/**
 * One member of a structure; [index] is its position, set when an [SdkObjectDescriptor] registers it.
 */
class SdkFieldDescriptor(val kind: SerialKind, vararg val traits: FieldTrait) {
    var index: Int = -1
        internal set
}

/**
 * The registered members of a structure, in registration order.
 */
class SdkObjectDescriptor private constructor(val fields: List<SdkFieldDescriptor>) {
    class DslBuilder {
        internal val fields = mutableListOf<SdkFieldDescriptor>()

        fun field(field: SdkFieldDescriptor) {
            field.index = fields.size
            fields.add(field)
        }
    }

    companion object {
        fun build(block: DslBuilder.() -> Unit): SdkObjectDescriptor = SdkObjectDescriptor(DslBuilder().apply(block).fields)
    }
}
