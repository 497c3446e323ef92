/*
 * Common message fields plus an enum of message type codes.
 */
package drug.vokrug.messaging.chat.domain

interface IMessage {
    val id: Long
    val senderId: Long
    val time: Long
    val messagesTtl: Long

    /**
     * Codes 9 and 10 are absent; each entry has its own explicit code, so reordering the entries
     * leaves the codes unchanged.
     */
    enum class Type(val code: Int) {
        @Suppress("unused") TEXT(0),
        @Suppress("unused") VOTE_FOR(1),
        @Suppress("unused") VOTE_AGAINST(2),
        @Suppress("unused") PRESENT(3),
        @Suppress("unused") STICKER(4),
        @Suppress("unused") PHOTO(5),
        @Suppress("unused") AUDIO(6),
        @Suppress("unused") SHARE_STREAM(7),
        @Suppress("unused") VIDEO(8),
        @Suppress("unused") TOP_FAN_THANK(11)
    }
}
