/*
 * Describes a tool by a name and a command string, built through a Builder and compared on both
 * fields.
 */
package aws.sdk.kotlin.services.robomaker.model

/**
 * A tool run beside a simulation application.
 */
class Tool private constructor(builder: Builder) {
    val name: String? = builder.name
    val command: String? = builder.command

    companion object {
        operator fun invoke(block: Builder.() -> Unit): Tool = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("Tool(")
        append("name=$name,")
        append("command=$command)")
    }

    /**
     * Name "a" with command null gives 97 × 31 = 3007.
     */
    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + (command?.hashCode() ?: 0)
        return result
    }

    /**
     * Two tools with the same name but different commands are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as Tool

        if (name != other.name) return false
        if (command != other.command) return false

        return true
    }

    /**
     * copy { command = "x" } keeps the name.
     */
    inline fun copy(block: Builder.() -> Unit = {}): Tool = Builder(this).apply(block).build()

    class Builder {
        var name: String? = null
        var command: String? = null

        constructor()

        @PublishedApi
        internal constructor(x: Tool) : this() {
            this.name = x.name
            this.command = x.command
        }

        @PublishedApi
        internal fun build(): Tool = Tool(this)
    }
}
