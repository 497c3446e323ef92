/*
 * Matches only typing chat events, for use in sequence filtering.
 */
package drug.vokrug.messaging.chat.domain

object TypingChatEventFilter : (IChatEvent) -> Boolean {
    override fun invoke(t: IChatEvent): Boolean {
        return t is TypingChatEvent
    }
}
