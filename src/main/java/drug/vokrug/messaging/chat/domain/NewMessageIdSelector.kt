/*
 * Extracts the id of the message carried by a new-message event.
 */
package drug.vokrug.messaging.chat.domain

object NewMessageIdSelector : (NewMessageEvent) -> Long {
    override fun invoke(t: NewMessageEvent): Long {
        return t.message.id
    }

}
