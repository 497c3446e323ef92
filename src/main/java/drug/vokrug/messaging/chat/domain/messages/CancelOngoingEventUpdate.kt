/*
 * Builds a replacement for an old ongoing event through newEventCreator and submits it as a
 * conditional event to the messages repository, addressed to a CHAT peer keyed by the old event's
 * chatId.
 */
package drug.vokrug.messaging.chat.domain.messages

import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.domain.IChatEvent
import drug.vokrug.messaging.chat.domain.IOngoingChatEvent

class CancelOngoingEventUpdate(
    private val useCases: MessagesUseCasesImpl,
    private val newEventCreator: (IOngoingChatEvent) -> IChatEvent,
    private val cancelTime: Long
) : (IOngoingChatEvent) -> Unit {
    override fun invoke(oldEvent: IOngoingChatEvent) {
        val serverTime = useCases.dateRepository.getServerTime()
        useCases.messagesRepository.newConditionalEvent(ChatPeer(ChatPeer.Type.CHAT, oldEvent.chatId), newEventCreator(oldEvent),
            TODO())
    }
}
