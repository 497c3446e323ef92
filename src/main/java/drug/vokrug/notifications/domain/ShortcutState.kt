/*
 * A shortcut update: a Type of change plus a count that defaults to zero.
 */
package drug.vokrug.notifications.domain

data class ShortcutState(
        val type: Type,
        val count: Int = 0
) {
    enum class Type {
        INCREASE,
        REMOVE,
        SET
    }
}
