/*
 * Each flag is one distinct bit, so several combine into a single Long mask.
 */
package drug.vokrug.messaging.chatlist.presentation.viewmodel

/**
 * Битовые флаги полей элемента списка чатов.
 */
enum class ChatListElementFields(val value: Long) {
    AVATAR(1L),
    NICK(1L shl 1),
    TEXT(1L shl 2),
    TIME(1L shl 3),
    UNREAD_COUNT(1L shl 4),
    PIN(1L shl 5),
    TYPING(1L shl 6),
    GHOST(1L shl 7),
    /**
     * ONLINE is bit 8 (256), so the nine flags fill the low nine bits.
     */
    ONLINE(1L shl 8)
}
