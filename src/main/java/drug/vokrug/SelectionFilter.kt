/*
 * Filter flags with distinct power-of-two values, so they can be combined as bitmasks.
 */
package drug.vokrug

enum class SelectionFilter(val value: Int) {
    HIDE_GROUP_CHATS(1), HIDE_SYSTEM_USER(2), HIDE_NOT_FRIEND_CHATS(4)
}
