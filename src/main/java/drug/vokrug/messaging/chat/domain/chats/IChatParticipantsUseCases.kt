package drug.vokrug.messaging.chat.domain.chats

import drug.vokrug.messaging.chat.domain.Chat
import drug.vokrug.messaging.chat.domain.Participant

import yl.h
import yl.m_2

interface IChatParticipantsUseCases {
    fun createParticipant(userId: Long, inviterId: Long): Participant

    fun getMaxParticipantsInChat(): Int

    fun getParticipantsNicks(chat: Chat): String

    fun getUsersIdsForAva(chat: Chat): List<Long>

    /**
     * May return null, so callers must handle a chat with no opponent id.
     */
    fun getDialogOpponentId(chat: Chat): Long?

    fun opponent(chat: Chat): Participant?

    fun removeChatParticipants(chatId: Long, usersIds: List<Long>): m_2

    fun addChatParticipants(chatId: Long, usersIds: List<Long>): m_2

    fun setNewConversationEvents(allEvents: h<*>)

    fun destroy()
}
