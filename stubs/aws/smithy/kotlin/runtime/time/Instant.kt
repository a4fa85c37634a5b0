// Replacement of the runtime's time package, written from this library's callers: only what they use.
package aws.smithy.kotlin.runtime.time

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * A point in time; equal by value, printed as ISO-8601.
 */
class Instant private constructor(private val value: java.time.Instant) {
    override fun equals(other: Any?): Boolean = other is Instant && value == other.value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = value.toString()

    companion object {
        /**
         * Takes epoch seconds as text, with or without a fraction: "1600000000", "1600000000.5".
         */
        fun fromEpochSeconds(ts: String): Instant {
            val exact = BigDecimal(ts)
            val seconds = exact.setScale(0, RoundingMode.FLOOR)
            val nanos = exact.subtract(seconds).movePointRight(9).toInt()
            return Instant(java.time.Instant.ofEpochSecond(seconds.longValueExact(), nanos.toLong()))
        }
    }
}
