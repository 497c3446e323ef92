/*
 * Participant operations the chat use cases rely on: a dialog's opponent and its id, new
 * participants with an inviter, chat names built from nicks, and member changes that return server
 * answers.
 */
package drug.vokrug.messaging.chat.domain

import io.reactivex.Flowable
import io.reactivex.Maybe

interface IChatParticipantsUseCases {
    fun opponent(chat: Chat): Participant
    fun getUsersIdsForAva(chat: Chat): List<Long>
    fun destroy()
    fun setNewConversationEvents(allEvents: Flowable<IConversationEvent>)
    fun createParticipant(userId: Long, inviterId: Long): Participant
    fun getParticipantsNicks(chat: Chat): String
    fun addChatParticipants(chatId: Long, usersIds: List<Long>): Maybe<Pair<AnswerTypes, Map<Long, Long>>>
    fun removeChatParticipants(chatId: Long, usersIds: List<Long>): Maybe<Pair<AnswerTypes, List<Long>>>

    fun getDialogOpponentId(chat: Chat): Long?
}
