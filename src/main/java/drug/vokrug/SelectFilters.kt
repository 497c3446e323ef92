/*
 * Two filter options, each carrying an integer code, 1 and 2.
 */
package drug.vokrug

public enum class SelectFilters private constructor(public val value: Int) {

    HIDE_GROUP_CHATS(1),

    HIDE_SYSTEM_USER(2)
}
