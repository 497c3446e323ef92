/*
 * Matches only recording chat events, for use in sequence filtering.
 */
package drug.vokrug.messaging.chat.domain

object RecordingChatEventFilter : (IChatEvent) -> Boolean {
    override fun invoke(t: IChatEvent): Boolean {
        return t is RecordingChatEvent
    }
}
