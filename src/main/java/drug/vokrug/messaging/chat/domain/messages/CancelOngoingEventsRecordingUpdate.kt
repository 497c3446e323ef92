/*
 * Submits to the repository a RecordingChatEvent that copies the old event's chat, user and
 * afterMessageId, with false and a new server time, using CancelOngoingEventsRecordingPredicate as
 * its condition.
 */
package drug.vokrug.messaging.chat.domain.messages

import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.domain.IOngoingChatEvent
import drug.vokrug.messaging.chat.domain.RecordingChatEvent

class CancelOngoingEventsRecordingUpdate(
    private val useCases: MessagesUseCasesImpl,
    private val cancelTime: Long,
    private val inlineUseCases: MessagesUseCasesImpl
) : (IOngoingChatEvent) -> Unit {
    override fun invoke(oldEvent: IOngoingChatEvent) {
        // This time is fixed into the predicate, while the new event reads the clock again through
        // inlineUseCases.
        val serverTime = useCases.dateRepository.getServerTime()
        val repository = useCases.messagesRepository
        val peer = ChatPeer(ChatPeer.Type.CHAT, oldEvent.chatId)
        // A non-recording oldEvent throws ClassCastException here, before anything reaches the
        // repository.
        val event = oldEvent as RecordingChatEvent
        repository.newConditionalEvent(peer,
            RecordingChatEvent(event.chatId, event.userId, event.afterMessageId, false, inlineUseCases.dateRepository.getServerTime()),
            CancelOngoingEventsRecordingPredicate(oldEvent, serverTime, cancelTime)
        )
    }
}
