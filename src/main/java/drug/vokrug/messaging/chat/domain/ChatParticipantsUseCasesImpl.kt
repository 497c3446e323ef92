/*
 * Chat participant logic that passes add and remove requests to the chats repository and turns
 * incoming conversation events into participant change events written back to it.
 * setNewConversationEvents starts four subscriptions on one shared event stream, each picking out
 * a single event type. All of them are held in one CompositeDisposable that destroy clears. The
 * avatar and nick helpers sort participants with a comparator that moves the entry for the current
 * user to the end. currentUserId is read once, at construction, and every method here uses that
 * stored value.
 */
package drug.vokrug.messaging.chat.domain

import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.domain.InternalChatChangeEvent.IsParticipantChatChangeEvent
import drug.vokrug.messaging.chat.domain.InternalChatChangeEvent.ParticipantsListChangedChatChangeEvent
import drug.vokrug.messaging.chat.domain.InternalChatChangeEvent.UpdateParticipantChatChangeEvent
import drug.vokrug.messaging.chat.domain.Participant.Role.ROLE_CREATOR
import drug.vokrug.messaging.chat.domain.Participant.Role.ROLE_EDIT_TITLE
import drug.vokrug.storeToComposite
import drug.vokrug.user.IUserUseCases

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import kotlin.Pair

class ChatParticipantsUseCasesImpl @Inject constructor(
    private val chatsRepository: IChatsRepository,
    private val userUseCases: IUserUseCases
) : IChatParticipantsUseCases {

    private val compositeDisposable = CompositeDisposable()

    private val currentUserId = userUseCases.getCurrentUserId()

    override fun destroy() {
        // clear disposes every running subscription but leaves the composite usable, so
        // setNewConversationEvents can start them again afterwards.
        compositeDisposable.clear()
    }

    override fun addChatParticipants(chatId: Long, usersIds: List<Long>): Maybe<Pair<AnswerTypes, Map<Long, Long>>> =
        chatsRepository.addChatParticipants(chatId, usersIds)

    override fun removeChatParticipants(chatId: Long, usersIds: List<Long>): Maybe<Pair<AnswerTypes, List<Long>>> =
        chatsRepository
            .removeChatParticipant(chatId, usersIds)
            .doOnSuccess {
                // The chat is marked as no longer including the current user only when their id is
                // among the removed ids; removing other users leaves that flag as it is.
                if (it.second.contains(currentUserId)) {
                    updateChat(IsParticipantChatChangeEvent(ChatPeer(ChatPeer.Type.CHAT, chatId), false))
                }
            }

    override fun getUsersIdsForAva(chat: Chat): List<Long> {
        // A dialog shows only the opponent's avatar, or nothing if no participant besides the
        // current user is found.
        if (chat.dialog) {
            return getDialogOpponentId(chat)?.let { listOf(it) } ?: emptyList()
        } else {
            val participantsIds = chat.participants
                .asSequence()
                .sortedWith(ParticipantsComparator(chat, currentUserId))
                .map { it.userId }
                .toList()
            // If the current user belongs to the chat but is missing from the participant list,
            // their id is appended last, the same slot the comparator gives them; e.g.
            // participants [5, 7], current user 3 gives [5, 7, 3].
            return if (chat.isParticipant && !participantsIds.contains(currentUserId)) {
                participantsIds.toMutableList().apply { add(currentUserId) }
            } else {
                participantsIds
            }
        }
    }

    /**
     * sortedWith is stable, so other participants keep their list order and only the current
     * user's nick moves to the end.
     */
    override fun getParticipantsNicks(chat: Chat): String =
        chat.participants
            .asSequence()
            .sortedWith(ParticipantsComparator(chat, currentUserId))
            .joinToString(separator = ", ") { userUseCases.getNickOrName(it.userId) }

    override fun opponent(chat: Chat): Participant? =
        if (chat.dialog) {
            // Takes the first participant whose id differs from the current user; group chats
            // always yield null.
            chat.participants.find { it.userId != currentUserId }
        } else {
            null
        }

    override fun getDialogOpponentId(chat: Chat): Long? = opponent(chat)?.userId

    /**
     * A user added by themselves gets the creator mask; anyone added by another user gets the
     * edit-title mask, e.g. createParticipant(10, 10) gives ROLE_CREATOR.mask.
     */
    override fun createParticipant(userId: Long, inviterId: Long): Participant =
        Participant(
                userId = userId,
                inviterId = inviterId,
                afterMessageId = 0L,
                lastReceivedMessageId = 0L,
                lastReadMessageId = 0L,
                role = if (userId != inviterId) ROLE_EDIT_TITLE.mask else ROLE_CREATOR.mask)

    /**
     * Each handler subscribes to allEvents separately, so calling this twice without destroy adds
     * a second set of subscriptions.
     */
    override fun setNewConversationEvents(allEvents: Flowable<IConversationEvent>) {
        handleParticipantLeftChatEvent(allEvents)
        handleNewParticipantChatEvent(allEvents)
        handleReadChatEvent(allEvents)
        handleReceivedChatEvent(allEvents)
    }

    private fun handleParticipantLeftChatEvent(allEvents: Flowable<IConversationEvent>) {
        // A departure becomes a list change with no additions and the leaving user in the removal
        // list.
        val disposable = allEvents
                .filter     { it is ParticipantLeftChatEvent }
                .map        { it as ParticipantLeftChatEvent }
                .subscribe  { event ->
                    // remove from participants, add to removed participants
                    updateChat(ParticipantsListChangedChatChangeEvent(
                            ChatPeer(ChatPeer.Type.CHAT, event.chatId),
                            emptyList(),
                            listOf(event.userId)))
                }
        disposable storeToComposite compositeDisposable
    }

    private fun handleNewParticipantChatEvent(allEvents: Flowable<IConversationEvent>) {
        // The new participant gets inviterId -1L, a received marker starting at afterMessageId,
        // and a read marker of 0.
        val disposable = allEvents
                .filter     { it is NewParticipantChatEvent }
                .map        { it as NewParticipantChatEvent }
                .subscribe  { event ->
                    // add new participant
                    val newParticipant = Participant(
                            userId  = event.userId,
                            inviterId = -1L,
                            afterMessageId = event.afterMessageId,
                            lastReceivedMessageId = event.afterMessageId,
                            lastReadMessageId = 0L,
                            role = event.role)

                    chatsRepository.updateChat(listOf(
                            ParticipantsListChangedChatChangeEvent(
                                    ChatPeer(ChatPeer.Type.CHAT, event.chatId),
                                    listOf(newParticipant),
                                    emptyList())
                    ))
                }
        disposable storeToComposite compositeDisposable
    }

    private fun handleReceivedChatEvent(allEvents: Flowable<IConversationEvent>) {
        // hasChat drops events for chats the repository does not hold; optionalChat can still
        // return null, which the subscriber checks. An event for a user who is not a participant
        // produces no update.
        val disposable = allEvents
                .filter     { it is ReceivedChatEvent }
                .map        { it as ReceivedChatEvent }
                .map        { ChatPeer(ChatPeer.Type.CHAT, it.chatId) to it }
                .filter     { chatsRepository.hasChat(it.first) }
                .map        { chatsRepository.optionalChat(it.first) to it.second}
                .subscribe  { (chat, event) ->
                    if (chat != null) {
                        // lastReceivedMessageId is set straight to the event value, unlike the
                        // read handler, which keeps the larger value.
                        chat.participants
                                .firstOrNull { it.userId == event.userId }
                                ?.copy(lastReceivedMessageId = event.afterMessageId)
                                ?.let { participant ->
                                    chatsRepository.updateChat(listOf(
                                            UpdateParticipantChatChangeEvent(ChatPeer(ChatPeer.Type.CHAT, chat.id), participant)))
                                }
                    }
                }
        disposable storeToComposite compositeDisposable
    }

    private fun handleReadChatEvent(allEvents: Flowable<IConversationEvent>) {
        val disposable = allEvents
                .filter     { it is ReadChatEvent }
                .map        { it as ReadChatEvent }
                .map        { ChatPeer(ChatPeer.Type.CHAT, it.chatId) to it }
                .filter     { chatsRepository.hasChat(it.first) }
                .map        { chatsRepository.optionalChat(it.first) to it.second}
                .subscribe  { (chat, event) ->
                    if (chat != null) {
                        // A read also counts as received, so both markers are raised to at least
                        // afterMessageId and never lowered; e.g. received 50, read 40, event 45
                        // gives received 50, read 45.
                        chat.participants
                                .firstOrNull { it.userId == event.userId }
                                ?.let {
                                    it.copy(
                                            lastReceivedMessageId = maxOf(event.afterMessageId, it.lastReceivedMessageId),
                                            lastReadMessageId = maxOf(event.afterMessageId, it.lastReadMessageId))
                                }
                                ?.let {
                                    chatsRepository.updateChat(listOf(
                                            UpdateParticipantChatChangeEvent(ChatPeer(ChatPeer.Type.CHAT, chat.id), it)))
                                }
                    }
                }
        disposable storeToComposite compositeDisposable
    }

    /**
     * Orders the participant returned by chat.currentUserParticipant(currentUserId) after all
     * others and treats every other pair as equal.
     */
    private class ParticipantsComparator(
            val chat: Chat,
            val currentUserId: Long
    ) : Comparator<Participant> {
        override fun compare(first: Participant, second: Participant): Int {
            // This lookup runs again on every comparison.
            val creator = chat.currentUserParticipant(currentUserId)
            return when (first) {
                creator -> 1
                else -> when (second) {
                    creator -> -1
                    else -> 0
                }
            }
        }
    }

    /**
     * Wraps a single change in a list, because the repository's updateChat takes a list.
     */
    private fun updateChat(element: InternalChatChangeEvent) {
        chatsRepository.updateChat(listOf(element))
    }
}
