/*
 * Reads the user id from any chat event; TypingRecordingStateMapper applies it after filtering for
 * recording events.
 */
package drug.vokrug.messaging.chat.domain

object RecordingChatEventUserId : (IChatEvent) -> Long {
    override fun invoke(t: IChatEvent): Long {
        return t.userId
    }
}
