/*
 * Manages the current user's view of chat participants. It turns incoming conversation events into
 * participant changes written to the chats repository, and answers queries about participants:
 * nick lists, the dialog opponent, avatar ids and the maximum chat size. setNewConversationEvents
 * starts four subscriptions on the IO scheduler over one event stream, each picking out one event
 * type. All of them are held in one CompositeDisposable that destroy clears. Every change reaches
 * the repository as a one-element list of InternalChatChangeEvent, and the current user id is read
 * once and used to order, exclude or detect that user.
 */
package drug.vokrug.messaging.chat.domain.chats

import io.reactivex.disposables.CompositeDisposable
import drug.vokrug.IOScheduler
import drug.vokrug.annotations.UserScope
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.data.chats.IChatsRepository
import drug.vokrug.messaging.chat.data.messages.typed
import drug.vokrug.messaging.chat.domain.Chat
import drug.vokrug.messaging.chat.domain.IConversationEvent
import drug.vokrug.messaging.chat.domain.InternalChatChangeEvent
import drug.vokrug.messaging.chat.domain.NewParticipantChatEvent
import drug.vokrug.messaging.chat.domain.Participant
import drug.vokrug.messaging.chat.domain.ParticipantLeftChatEvent
import drug.vokrug.messaging.chat.domain.ReadChatEvent
import drug.vokrug.messaging.chat.domain.ReceivedChatEvent
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeWithLogError
import drug.vokrug.user.IUserUseCases
import kotlin.Pair
import kotlin.math.max
import io.reactivex.Flowable

@UserScope
class ChatParticipantsUseCasesImpl(
    private val chatsRepository: IChatsRepository,
    private val configUseCases: IConfigUseCases,
    private val userUseCases: IUserUseCases,
) : IChatParticipantsUseCases {

    /**
     * Holds every event subscription; clear() disposes them but leaves the composite usable, so
     * subscriptions started afterwards are still tracked.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Each handler subscribes to the same Flowable on its own, so every call adds four more
     * subscriptions to the composite.
     */
    override fun setNewConversationEvents(allEvents: Flowable<IConversationEvent>) {
        allEvents.handleParticipantLeftChatEvent()
        allEvents.handleNewParticipantChatEvent()
        allEvents.handleReadChatEvent()
        allEvents.handleReceivedChatEvent()
    }

    override fun destroy() {
        compositeDisposable.clear()
    }

    /**
     * The creator role goes to a user who invites themselves: createParticipant(5, 5) gets the
     * ROLE_CREATOR mask, while createParticipant(7, 5) gets ROLE_EDIT_TITLE.
     */
    override fun createParticipant(userId: Long, inviterId: Long): Participant =
        Participant(
            userId,
            inviterId,
            0L,
            0L,
            0L,
            when (userId) {
                inviterId -> Participant.Role.ROLE_CREATOR
                else      -> Participant.Role.ROLE_EDIT_TITLE
            }.mask
        )

    override fun addChatParticipants(chatId: Long, usersIds: List<Long>) =
        chatsRepository.addChatParticipants(chatId, usersIds)

    /**
     * On success, if the removed ids include the current user, the chat is also marked locally as
     * one the user no longer belongs to.
     */
    override fun removeChatParticipants(chatId: Long, usersIds: List<Long>) =
        chatsRepository.removeChatParticipant(chatId, usersIds)
            .doOnSuccess { result ->
                result.applyRemoveResult(chatId)
            }

    /**
     * sortedBy on a Boolean puts false first and keeps the original order otherwise, so the
     * current user's nick comes last. With participants [1, 2, 3] and current user 1, the result
     * is "nick2, nick3, nick1". If the chat says the user is a participant but the list lacks
     * them, their id is appended at the end.
     */
    override fun getParticipantsNicks(chat: Chat): String =
        chat.participants.asSequence()
            .sortedBy { it.userId == currentUserId }
            .map { it.userId }
            .let {
                // The current user may be missing from the participants list
                if (chat.isParticipant && chat.participants.none { participant -> participant.userId == currentUserId }) {
                    it + currentUserId
                } else {
                    it
                }
            }
            .joinToString(", ", transform = userUseCases::getNickOrName)

    /**
     * Id of the opponent in a dialog.
     * Returns null for other chats
     */
    override fun getDialogOpponentId(chat: Chat) = opponent(chat)?.userId

    /**
     * Returns the first participant who is not the current user, and null for non-dialog chats or
     * when every participant is the current user.
     */
    override fun opponent(chat: Chat): Participant? =
        when (chat.dialog) {
            true  -> chat.participants.firstOrNull { it.userId != currentUserId }
            false -> null
        }

    /**
     * A dialog yields only the opponent's id, or an empty list if there is none. Other chats yield
     * every participant id except the current user's, in list order; for group [1, 2, 3] with
     * current user 2 the result is [1, 3].
     */
    override fun getUsersIdsForAva(chat: Chat): List<Long> =
        when {
            chat.dialog -> getDialogOpponentId(chat)?.let { listOf(it) } ?: emptyList()
            else        -> {
                chat.participants
                    .asSequence()
                    .sortedBy { it.userId == currentUserId }
                    .map { it.userId }
                    .filter { it != currentUserId }
                    .toList()
            }
        }

    override fun getMaxParticipantsInChat(): Int = configUseCases.getInt(Config.CHAT_MAX_PARTICIPANTS)

    /**
     * Failure results, and successes whose removed ids do not include the current user, leave the
     * chat untouched.
     */
    private fun RemoveChatParticipantsResult.applyRemoveResult(chatId: Long) {
        if ((this as? RemoveChatParticipantsResult.Success)?.removedUserIds.orEmpty().contains(currentUserId)) {
            updateChat(
                InternalChatChangeEvent.IsParticipantChatChangeEvent(ChatPeer(ChatPeer.Type.CHAT, chatId), false)
            )
        }
    }

    /**
     * Captured once when the object is built. The queries and the remove path compare against this
     * value, while the left-chat handler asks userUseCases directly.
     */
    private val currentUserId = userUseCases.getCurrentUserId()

    private fun Flowable<IConversationEvent>.handleNewParticipantChatEvent() {
        // A new member is added to the chat's participant list, with an empty removal list.
        IOScheduler.subscribeOnIO(typed<NewParticipantChatEvent>()).subscribeWithLogError { chatEvent ->
            updateChat(
                InternalChatChangeEvent.ParticipantsListChangedChatChangeEvent(
                    ChatPeer(ChatPeer.Type.CHAT, chatEvent.chatId),
                    listOf(chatEvent.toParticipant()),
                    emptyList()
                )
            )
        }.storeToComposite(compositeDisposable)
    }

    /**
     * Uses -1 as the inviter and afterMessageId for both following positions; the role is taken
     * from the event as is.
     */
    private fun NewParticipantChatEvent.toParticipant() = Participant(
        userId,
        -1L,
        afterMessageId,
        afterMessageId,
        0L,
        role,
    )

    private fun Flowable<IConversationEvent>.handleParticipantLeftChatEvent() {
        // When the leaving user is the current user, the chat is first flagged as not joined, and
        // then the user is removed from the list. These are two separate repository updates, sent
        // in that order.
        IOScheduler.subscribeOnIO(typed<ParticipantLeftChatEvent>()).subscribeWithLogError { chatEvent ->
            val peer = ChatPeer(ChatPeer.Type.CHAT, chatEvent.chatId)
            val removedUserId = chatEvent.userId
            if (userUseCases.isCurrentUser(removedUserId)) {
                updateChat(InternalChatChangeEvent.IsParticipantChatChangeEvent(peer, false))
            }
            updateChat(
                InternalChatChangeEvent.ParticipantsListChangedChatChangeEvent(
                    peer,
                    emptyList(),
                    listOf(removedUserId)
                )
            )
        }.storeToComposite(compositeDisposable)
    }

    private fun Flowable<IConversationEvent>.handleReadChatEvent() {
        // Events for chats the repository lacks are dropped before the chat is fetched.
        // optionalChat may still return null, which applyReadParticipantUpdate handles by doing
        // nothing.
        IOScheduler.subscribeOnIO(
            typed<ReadChatEvent>()
                .map { it.toReadEventPair() }
                .filter(::hasReadChat)
                .map(::attachReadChat)
        ).subscribeWithLogError(::applyReadParticipantUpdate).storeToComposite(compositeDisposable)
    }

    private fun Flowable<IConversationEvent>.handleReceivedChatEvent() {
        // Mirrors the read pipeline: unknown chats are filtered out, then the chat is attached and
        // passed to applyReceivedParticipantUpdate.
        IOScheduler.subscribeOnIO(
            typed<ReceivedChatEvent>()
                .map { it.toReceivedEventPair() }
                .filter(::hasReceivedChat)
                .map(::attachReceivedChat)
        ).subscribeWithLogError(::applyReceivedParticipantUpdate).storeToComposite(compositeDisposable)
    }

    private fun ReadChatEvent.toReadEventPair(): Pair<ChatPeer, ReadChatEvent> {
        val peer = ChatPeer(ChatPeer.Type.CHAT, chatId)
        return peer to this
    }

    private fun ReceivedChatEvent.toReceivedEventPair(): Pair<ChatPeer, ReceivedChatEvent> {
        val peer = ChatPeer(ChatPeer.Type.CHAT, chatId)
        return peer to this
    }

    private fun hasReadChat(pair: Pair<ChatPeer, ReadChatEvent>): Boolean {
        return chatsRepository.hasChat(pair.first)
    }

    private fun hasReceivedChat(pair: Pair<ChatPeer, ReceivedChatEvent>): Boolean {
        return chatsRepository.hasChat(pair.first)
    }

    private fun attachReadChat(pair: Pair<ChatPeer, ReadChatEvent>): Pair<Chat?, ReadChatEvent> {
        val (peer, event) = pair
        return chatsRepository.optionalChat(peer) to event
    }

    private fun attachReceivedChat(pair: Pair<ChatPeer, ReceivedChatEvent>): Pair<Chat?, ReceivedChatEvent> {
        val (peer, event) = pair
        return chatsRepository.optionalChat(peer) to event
    }

    /**
     * A read counts as a receipt as well, so both ids are raised to afterMessageId but never
     * lowered. For example, received 10, read 8 and afterMessageId 9 give received 10 and read 9.
     * A missing chat or an unknown user ends the call without an update.
     */
    private fun applyReadParticipantUpdate(pair: Pair<Chat?, ReadChatEvent>) {
        val (chat, event) = pair
        val participant = chat?.participants
            ?.find { it.userId == event.userId }
            ?: return
        val peer = ChatPeer(ChatPeer.Type.CHAT, chat.id)
        val updateEvent = InternalChatChangeEvent.UpdateParticipantChatChangeEvent(
            peer,
            participant.copy(
                lastReceivedMessageId = max(event.afterMessageId, participant.lastReceivedMessageId),
                lastReadMessageId = max(event.afterMessageId, participant.lastReadMessageId)
            )
        )
        chatsRepository.updateChat(listOf(updateEvent))
    }

    /**
     * Sets lastReceivedMessageId to afterMessageId as given, without the max used on the read
     * path, and leaves lastReadMessageId as it was. A missing chat or user returns early.
     */
    private fun applyReceivedParticipantUpdate(pair: Pair<Chat?, ReceivedChatEvent>) {
        val (chat, event) = pair
        val participant = chat?.participants
            ?.find { it.userId == event.userId }
            ?: return
        val peer = ChatPeer(ChatPeer.Type.CHAT, chat.id)
        val updateEvent = InternalChatChangeEvent.UpdateParticipantChatChangeEvent(
            peer,
            participant.copy(
                lastReceivedMessageId = event.afterMessageId
            )
        )
        chatsRepository.updateChat(listOf(updateEvent))
    }

    /**
     * Wraps a single change in the list form that the repository's updateChat accepts.
     */
    private fun updateChat(element: InternalChatChangeEvent) {
        chatsRepository.updateChat(listOf(element))
    }

}
