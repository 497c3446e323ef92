/*
 * Handles an ongoing chat event by asking the messages repository to add a replacement event to
 * the same chat. The replacement is built by newEventCreator. The repository also gets a predicate
 * over that chat's events, which decides whether the event is added.
 */
package drug.vokrug.messaging.chat.domain

import drug.vokrug.messaging.ChatPeer

import io.reactivex.functions.Consumer

internal class CancelOngoingEventConsumer(
        private val messagesUseCases: MessagesUseCasesImpl,
        private val newEventCreator: Function1<IOngoingChatEvent, IChatEvent>,
        private val cancelTime: Long
) : Consumer<IOngoingChatEvent> {
    override fun accept(oldEvent: IOngoingChatEvent) {
        // Read once, so every event the predicate checks is aged against the same instant. For
        // example, with cancelTime 5000 an event at 1000 qualifies from 6000.
        val serverTime = messagesUseCases.dateRepository.getServerTime()
        messagesUseCases.messagesRepository.newConditionalEvent(
                ChatPeer(ChatPeer.Type.CHAT, oldEvent.chatId),
                newEventCreator(oldEvent)
        ) { events ->
            // add the event only if the same user still has an ongoing event at least cancelTime old
            events.any { foundEvent ->
                foundEvent is IOngoingChatEvent
                        && foundEvent.going
                        && foundEvent.userId == oldEvent.userId
                        && Math.abs(serverTime - foundEvent.time) >= cancelTime
            }
        }
    }
}
