/*
 * Maps the integer name_mode attribute to a display mode; fromAttr throws IllegalArgumentException
 * for any value other than 0, 1 or 2.
 */
package drug.vokrug.uikit

internal enum class NameMode(val byAttr: Int) {
    NONE(0),
    NICKNAME(1),
    REAL_NAME(2);

    companion object {
        internal fun fromAttr(mode: Int): NameMode {
            return NameMode.values().find { it.byAttr == mode }
                ?: throw IllegalArgumentException("Illegal name mode value for mode :$mode")
        }
    }
}
