package drug.vokrug.messaging.chat.domain

import drug.vokrug.messaging.ChatPeer

/**
 * A change the app makes to a stored chat. The repository folds a batch of these over the chat in
 * list order: each [apply] returns the chat as it is after the change.
 */
sealed class InternalChatChangeEvent(val chatPeer: ChatPeer) {

    /**
     * The fold feeds each result to the next event, so the order of events in a batch matters.
     * chatPeer selects the chat, and apply does not check it.
     */
    abstract fun apply(chat: Chat): Chat

    /**
     * The server's answer replaces the whole participant list and its count.
     */
    class ResetParticipantsListInternalChatChangeEvent(
        chatPeer: ChatPeer,
        val participants: List<Participant>,
        val participantsCount: Int
    ) : InternalChatChangeEvent(chatPeer) {
        /**
         * The count is stored as given and may differ from the list size.
         */
        override fun apply(chat: Chat): Chat =
            chat.copy(participants = participants, participantsCount = participantsCount.toLong())
    }

    /**
     * A chat known under a temporary id got its server id.
     */
    class UpdateChatIdChatChangeEvent(
        chatPeer: ChatPeer,
        val chatId: Long
    ) : InternalChatChangeEvent(chatPeer) {
        override fun apply(chat: Chat): Chat = chat.copy(id = chatId)
    }

    /**
     * Replaces the stored participant of the same user; a user who is not in the chat is not added.
     */
    class UpdateParticipantChatChangeEvent(
        chatPeer: ChatPeer,
        val participant: Participant
    ) : InternalChatChangeEvent(chatPeer) {
        override fun apply(chat: Chat): Chat =
            chat.copy(participants = chat.participants.map {
                // Matches by userId only. Every stored entry of that user is replaced.
                if (it.userId == participant.userId) participant else it
            })
    }

    /**
     * Adds participants (replacing one of the same user) and removes users by id; the count follows
     * the list.
     */
    class ParticipantsListChangedChatChangeEvent(
        chatPeer: ChatPeer,
        val added: List<Participant>,
        val removedUserIds: List<Long>
    ) : InternalChatChangeEvent(chatPeer) {
        override fun apply(chat: Chat): Chat {
            val addedIds = added.map { it.userId }.toSet()
            // A user who is both added and removed ends up removed. Added users replace their
            // stored entries instead of appearing twice.
            val kept = chat.participants.filter { it.userId !in addedIds && it.userId !in removedUserIds }
            val before = chat.participants.size.toLong()
            val participants = kept + added.filter { it.userId !in removedUserIds }
            // Example: count 50 with 10 stored, add 2 new and remove 1 stored: the list becomes 11
            // and the count 50 - 10 + 11 = 51. Removing users who are not stored lowers nothing.
            // The count never falls below the list size.
            val count = (chat.participantsCount - before + participants.size).coerceAtLeast(participants.size.toLong())
            return chat.copy(participants = participants, participantsCount = count)
        }
    }

    class TimestampChatChangeEvent(
        chatPeer: ChatPeer,
        val timestamp: Long
    ) : InternalChatChangeEvent(chatPeer) {
        override fun apply(chat: Chat): Chat = chat.copy(timestamp = timestamp)
    }

    class UnreadCountChatChangEvent(
        chatPeer: ChatPeer,
        val strategy: ApplyStrategy
    ) : InternalChatChangeEvent(chatPeer) {

        enum class ApplyStrategy {
            INCREASE,
            SET_TO_ZERO
        }

        override fun apply(chat: Chat): Chat = when (strategy) {
            // Each INCREASE event adds exactly one, so a batch with three of them adds three.
            ApplyStrategy.INCREASE -> chat.copy(unreadCount = chat.unreadCount + 1)
            ApplyStrategy.SET_TO_ZERO -> chat.copy(unreadCount = 0)
        }
    }

    class MessageTtlChatChangeEvent(
        chatPeer: ChatPeer,
        val ttl: Long
    ) : InternalChatChangeEvent(chatPeer) {
        override fun apply(chat: Chat): Chat = chat.copy(messagesTtl = ttl)
    }

    class TitleChatChangeEvent(
        chatPeer: ChatPeer,
        val title: String?
    ) : InternalChatChangeEvent(chatPeer) {
        override fun apply(chat: Chat): Chat = chat.copy(title = title)
    }

    class IsParticipantChatChangeEvent(
        chatPeer: ChatPeer,
        val isParticipant: Boolean
    ) : InternalChatChangeEvent(chatPeer) {
        override fun apply(chat: Chat): Chat = chat.copy(isParticipant = isParticipant)
    }

    class ChatFolderChangeEvent(
        chatPeer: ChatPeer,
        val folderIds: List<Long>
    ) : InternalChatChangeEvent(chatPeer) {
        /**
         * toTypedArray makes a new array on every apply.
         */
        override fun apply(chat: Chat): Chat = chat.copy(folderIds = folderIds.toTypedArray())
    }
    class UnreadCounterChatChangeEvent(
        chatPeer: ChatPeer,
        val unreadCount: Long
    ) : InternalChatChangeEvent(chatPeer) {
        /**
         * Sets the count outright, unlike UnreadCountChatChangEvent, which steps it.
         */
        override fun apply(chat: Chat): Chat = chat.copy(unreadCount = unreadCount)
    }

    class HasMessageToTopChatChangeEvent(
        chatPeer: ChatPeer,
        val hasMessageToTop: Boolean
    ) : InternalChatChangeEvent(chatPeer) {
        override fun apply(chat: Chat): Chat = chat.copy(hasMessageToTop = hasMessageToTop)
    }
}
