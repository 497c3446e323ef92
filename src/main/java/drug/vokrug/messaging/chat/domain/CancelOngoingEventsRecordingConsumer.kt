/*
 * Handles a recording event by asking the repository to add a new RecordingChatEvent to the same
 * chat. The new event keeps the old chat id, user id and after-message id, passes false and takes
 * a fresh server time. The age check reads time through useCases, while the new event's time comes
 * through messagesUseCases.
 */
package drug.vokrug.messaging.chat.domain

import drug.vokrug.messaging.ChatPeer

import io.reactivex.functions.Consumer

private class CancelOngoingEventsRecordingConsumer(
        private val useCases: MessagesUseCasesImpl,
        private val cancelTime: Long,
        private val messagesUseCases: MessagesUseCasesImpl
) : Consumer<RecordingChatEvent> {
    override fun accept(oldEvent: RecordingChatEvent) {
        // Captured once, so the predicate ages every event against this value. For example, with
        // cancelTime 3000, an event at 2000 qualifies once serverTime reaches 5000.
        val serverTime = useCases.dateRepository.getServerTime()

        useCases.messagesRepository.newConditionalEvent(
                ChatPeer(ChatPeer.Type.CHAT, oldEvent.chatId),
                RecordingChatEvent(oldEvent.chatId, oldEvent.userId, oldEvent.afterMessageId, false, messagesUseCases.dateRepository.getServerTime())
        ) { events ->
            // add the event only if the same user still has an ongoing recording event at least cancelTime old
            events.any { foundEvent ->
                foundEvent is RecordingChatEvent
                        && foundEvent.going
                        && foundEvent.userId == oldEvent.userId
                        && Math.abs(serverTime - foundEvent.time) >= cancelTime
            }
        }
    }
}
