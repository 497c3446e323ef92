/*
 * Type test that returns true only for NewMessageEvent instances. Events it keeps can then go
 * through NewMessageEventCast without throwing.
 */
package drug.vokrug.messaging.chat.domain.messages

import drug.vokrug.messaging.chat.domain.IConversationEvent
import drug.vokrug.messaging.chat.domain.NewMessageEvent

internal object NewMessageEventFilter : (IConversationEvent) -> Boolean {
    override fun invoke(it: IConversationEvent): Boolean {
        return it is NewMessageEvent
    }
}
