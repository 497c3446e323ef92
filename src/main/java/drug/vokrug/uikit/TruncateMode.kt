/*
 * Maps the integer truncate_mode attribute to a layout choice; fromAttr accepts only 0 or 1 and
 * throws IllegalArgumentException for anything else.
 */
package drug.vokrug.uikit

internal enum class TruncateMode(val byAttr: Int) {
    TRUNCATED(0),
    NOT_TRUNCATED(1);

    companion object {
        internal fun fromAttr(mode: Int): TruncateMode {
            return values().find { it.byAttr == mode }
                ?: throw IllegalArgumentException("Illegal name mode value for mode :$mode")
        }
    }
}
