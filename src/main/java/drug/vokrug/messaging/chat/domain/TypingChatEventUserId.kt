/*
 * Reads the user id from any chat event; TypingRecordingStateMapper applies it after filtering for
 * typing events.
 */
package drug.vokrug.messaging.chat.domain

object TypingChatEventUserId : (IChatEvent) -> Long {
    override fun invoke(t: IChatEvent): Long {
        return t.userId
    }

}
