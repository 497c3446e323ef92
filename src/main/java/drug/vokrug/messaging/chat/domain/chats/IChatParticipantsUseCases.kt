/*
 * Defines the participant operations on a chat: building Participant values, deriving nicks,
 * avatar user ids and the dialog opponent from a Chat, and adding or removing users by chat id.
 * Add and remove answer through Maybe with sealed results, so callers match Success against fixed
 * failure objects.
 */
package drug.vokrug.messaging.chat.domain.chats

import drug.vokrug.messaging.chat.domain.Chat
import drug.vokrug.messaging.chat.domain.Participant

import drug.vokrug.messaging.chat.domain.IConversationEvent
import io.reactivex.Flowable
import io.reactivex.Maybe

interface IChatParticipantsUseCases {
    fun createParticipant(userId: Long, inviterId: Long): Participant

    fun getMaxParticipantsInChat(): Int

    fun getParticipantsNicks(chat: Chat): String

    fun getUsersIdsForAva(chat: Chat): List<Long>

    fun getDialogOpponentId(chat: Chat): Long?

    fun opponent(chat: Chat): Participant?

    fun removeChatParticipants(chatId: Long, usersIds: List<Long>): Maybe<RemoveChatParticipantsResult>

    fun addChatParticipants(chatId: Long, usersIds: List<Long>): Maybe<AddChatParticipantsResult>

    fun setNewConversationEvents(allEvents: Flowable<IConversationEvent>)

    fun destroy()
}
