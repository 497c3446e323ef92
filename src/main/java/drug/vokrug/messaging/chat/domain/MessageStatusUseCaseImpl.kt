/*
 * Derives a live delivery status for one message by combining the chat stream with the current
 * user's unsent-message stream. A message still in the unsent list takes its status from its
 * answer type. Any other message is judged by participants' last-read message ids, with separate
 * rules for dialogs and group chats.
 */
package drug.vokrug.messaging.chat.domain

import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.domain.chats.IChatParticipantsUseCases
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases
import drug.vokrug.messaging.chat.domain.chats.isCompleteParticipantList
import drug.vokrug.messaging.chat.domain.messages.IMessagesUseCases
import drug.vokrug.user.IUserUseCases
import io.reactivex.Flowable

class MessageStatusUseCaseImpl(
        private val userUseCases: IUserUseCases,
        private val messageUseCases: IMessagesUseCases,
        private val chatsUseCases: IChatsUseCases,
        private val chatParticipantsUseCases: IChatParticipantsUseCases,
) : IMessageStatusUseCase {

    override fun getMessageStatus(message: IMessage, peer: ChatPeer): Flowable<MessageStatus> {
        val currentUserId = userUseCases.getCurrentUserId()
        // combineLatest emits only after both sources have emitted once, then re-evaluates on
        // every chat or unsent-list change, so the status can move from Sending to Sent to Read.
        return Flowable.combineLatest(
                chatsUseCases.getChat(peer),
                messageUseCases.getUnsentMessagesFlow(currentUserId)
        ) { chat, unsentMessages ->
            val unsentMessage = unsentMessages.firstOrNull { it.id == message.id }
            // Matching is by id alone; a message absent from the unsent list is treated as already
            // sent.
            if (unsentMessage == null) {
                getSentMessageStatus(message, chat)
            } else {
                getUnsentMessageStatus(unsentMessage.answerType)
            }
        }
    }

    private fun getSentMessageStatus(message: IMessage, chat: Chat): MessageStatus {
        return when (chat.dialog) {
            true -> getSentStatusInDialog(message, chat)
            false -> getSentStatusInGroupChat(message, chat)
        }
    }

    private fun getSentStatusInDialog(message: IMessage, chat: Chat): MessageStatus {
        // Without a known opponent, a dialog message is reported as Sent and never as Read.
        val chatParticipant = chatParticipantsUseCases.opponent(chat) ?: return MessageStatus.Sent
        // Ids are compared numerically: an opponent with lastReadMessageId 120 has read message
        // 118 but not message 125.
        return if (chatParticipant.lastReadMessageId >= message.id) {
            MessageStatus.Read(listOf(chatParticipant))
        } else {
            MessageStatus.Sent
        }
    }

    private fun getSentStatusInGroupChat(message: IMessage, chat: Chat): MessageStatus {
        val usersReadedMessage = getUsersWhoReadeMessage(message, chat)
        // When the participant list is incomplete, more readers may be unknown, so Read is
        // returned with loading set to true.
        val isReadingFinished = chat.isCompleteParticipantList()
        return when {
            // Only the current user's own message falls back to Sent; someone else's message with
            // no readers still yields Read with an empty list.
            usersReadedMessage.isEmpty() && message.senderId == userUseCases.getCurrentUserId() -> {
                MessageStatus.Sent
            }
            else -> {
                MessageStatus.Read(usersReadedMessage, !isReadingFinished)
            }
        }
    }

    private fun getUnsentMessageStatus(answerStatus: AnswerType): MessageStatus {
        // IN_PROGRESS maps to Sending and SUCCESS to Sent; every other answer type becomes Error.
        return when (answerStatus) {
            AnswerType.IN_PROGRESS -> MessageStatus.Sending
            AnswerType.SUCCESS -> MessageStatus.Sent
            else -> MessageStatus.Error
        }
    }

    private fun getUsersWhoReadeMessage(message: IMessage, chat: Chat): List<Participant> {
        val currentUserId = userUseCases.getCurrentUserId()
        // The current user is excluded, so their own read marker never counts as a reader.
        return chat.participants.filter { it.lastReadMessageId >= message.id && it.userId != currentUserId }
    }
}
