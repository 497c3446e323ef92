/*
 * Turns chat operations into server commands sent through IServerDataSource, and reads each answer
 * by position into domain results. Each method that returns a Maybe sends a command code from the
 * companion with its arguments and maps the answer array in map. Its onErrorReturn turns any
 * failure into a timeout or error result, including a cast or index error thrown while reading the
 * answer, so the Maybe emits a value instead of an error. complaintChat and closeChat send
 * requests whose answers are ignored. userUseCases is handed to parseChat and supplies the current
 * user id when a group is created.
 */
package drug.vokrug.messaging.chat.data.chats

import com.ralvilin.util.ICollection
import drug.vokrug.DgvgCommandTimeoutException
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.data.parseChat
import drug.vokrug.messaging.chat.data.parseMeta
import drug.vokrug.messaging.chat.domain.AnswerType
import drug.vokrug.messaging.chat.domain.AnswerTypes
import drug.vokrug.messaging.chat.domain.Chat
import drug.vokrug.messaging.chat.domain.Participant
import drug.vokrug.messaging.chat.domain.chats.AddChatParticipantsResult
import drug.vokrug.messaging.chat.domain.chats.RemoveChatParticipantsResult
import drug.vokrug.server.data.IServerDataSource
import drug.vokrug.user.IUserUseCases
import io.reactivex.Maybe
import javax.inject.Inject

/**
 * Encodes a peer as the two-element array [type code, id] that chat commands take; for example, a
 * peer with type code 1 and id 42 becomes [1, 42].
 */
internal fun ChatPeer.serverParam(): Array<Long> = arrayOf(type.code.toLong(), id)

/**
 * Chat requests to the server: chat info, participants, group creation, participant changes,
 * title, ghost mode, closing and complaints. Answers are read positionally, as the server sends
 * them.
 */
class ChatsServerDataSourceImpl @Inject constructor(
        private val serverDataSource: IServerDataSource,
        private val userUseCases: IUserUseCases
) : IChatsServerDataSource {

    // Command codes passed as the first argument of each server request, followed by two fixed
    // argument values.
    companion object {
        const val CHAT_CREATE = 141
        const val CHAT_ADD_USERS = 143
        const val CHAT_DELETE_USERS = 144
        const val CHAT_EDIT_TITLE = 145
        const val CHAT_INFO = 148
        const val CHAT_CLOSE = 150
        const val CHAT_PARTICIPANTS = 160
        const val COMPLAINT_CHAT = 164
        const val SET_GHOST_CHAT_TTL = 190
        /**
         * Sent as the reason argument of every complaint.
         */
        const val COMPLAINT_REASON_ABSENT = 7L
        /**
         * requestParticipants sends this after the chat id and before 0L, and it makes no
         * follow-up request.
         */
        const val PARTICIPANTS_PAGE_SIZE = 100L
    }

    // Only DgvgCommandTimeoutException maps to TIMEOUT; any other throwable becomes ERROR,
    // including a ClassCastException raised while reading an answer.
    private fun answerType(error: Throwable): AnswerTypes =
            if (error is DgvgCommandTimeoutException) AnswerTypes.TIMEOUT else AnswerTypes.ERROR

    // Answer: the raw chat, then the privacy longs of its meta.
    override fun requestChat(peer: ChatPeer, chatGetter: (chatId: Long) -> Chat?): Maybe<RequestChatResult> =
            serverDataSource.request(CHAT_INFO, arrayOf<Any?>(peer.serverParam()))
                    .map<RequestChatResult> { answer ->
                        val chat = parseChat(answer[0] as ICollection, chatGetter, userUseCases)
                        // answer[1] must be an Array<Long>; an answer of another shape throws
                        // inside map and ends as a Failure carrying ERROR.
                        RequestChatResult.Success(chat, parseMeta(answer[1] as Array<Long>))
                    }
                    .onErrorReturn { error ->
                        RequestChatResult.Failure(
                                if (error is DgvgCommandTimeoutException) AnswerType.TIMEOUT else AnswerType.ERROR)
                    }

    // Sends the complaint without waiting for or reading an answer; the peer goes as a LongArray
    // here, not as the Array<Long> that serverParam builds.
    override fun complaintChat(peer: ChatPeer) {
        serverDataSource.requestWithIgnoreResult(COMPLAINT_CHAT, COMPLAINT_REASON_ABSENT,
                longArrayOf(peer.type.code.toLong(), peer.id))
    }

    // Answer: participant rows (user, inviter, first/last received, last read, role), then the
    // users' own data, handed to userGetter.
    override fun requestParticipants(chatId: Long, userGetter: (users: ICollection) -> Unit): Maybe<Pair<AnswerTypes, List<Participant>>> =
            serverDataSource.request(CHAT_PARTICIPANTS, arrayOf<Any?>(arrayOf(chatId, PARTICIPANTS_PAGE_SIZE, 0L), true))
                    .map { answer ->
                        val participants = (answer[1] as Array<*>).map { raw ->
                            val row = raw as Array<Long>
                            // Each row needs at least six longs, read in the order listed above; a
                            // shorter row throws, and the whole request then yields ERROR with an
                            // empty list.
                            Participant(row[0], row[1], row[2], row[3], row[4], row[5])
                        }
                        (answer.getOrNull(2) as? Array<*>)?.forEach { userGetter(it as ICollection) }
                        // Reached after userGetter has run once for each entry of the optional
                        // third element; getOrNull lets an answer with only two elements still
                        // succeed.
                        AnswerTypes.SUCCESS to participants
                    }
                    .onErrorReturn { answerType(it) to emptyList() }

    // Answer: (user id, role) pairs of the users that were added.
    override fun addChatParticipants(chatId: Long, userIds: List<Long>): Maybe<AddChatParticipantsResult> =
            serverDataSource.request(CHAT_ADD_USERS, chatId, userIds.toLongArray())
                    .map<AddChatParticipantsResult> { answer ->
                        val added = (answer[0] as Array<*>).associate { raw ->
                            val pair = raw as Array<Long>
                            // associate keeps the last role when a user id appears twice in the
                            // answer.
                            pair[0] to pair[1]
                        }
                        // Success carries the ids and roles taken from the answer, not the
                        // requested userIds.
                        AddChatParticipantsResult.Success(added)
                    }
                    .onErrorReturn { error ->
                        if (error is DgvgCommandTimeoutException) AddChatParticipantsResult.Timeout
                        else AddChatParticipantsResult.Error
                    }

    // Answer: the ids of the users that were removed.
    override fun removeChatParticipant(chatId: Long, userIds: List<Long>): Maybe<RemoveChatParticipantsResult> =
            serverDataSource.request(CHAT_DELETE_USERS, chatId, userIds.toTypedArray())
                    .map<RemoveChatParticipantsResult> { answer ->
                        RemoveChatParticipantsResult.Success((answer[0] as Array<Long>).toList())
                    }
                    .onErrorReturn { error ->
                        if (error is DgvgCommandTimeoutException) RemoveChatParticipantsResult.Timeout
                        else RemoveChatParticipantsResult.Error
                    }

    // Answer: (chat id, timestamp), then the ids of the users that joined. The creator gets every
    // role.
    override fun createGroupChat(userIds: List<Long>, participantCreator: (userId: Long) -> Participant): Maybe<Pair<AnswerTypes, Chat?>> =
            serverDataSource.request(CHAT_CREATE, userIds.toLongArray(), null)
                    .map<Pair<AnswerTypes, Chat?>> { answer ->
                        val chatInfo = answer[0] as Array<Long>
                        // Only requested ids that appear in this set become participants.
                        val joined = (answer[1] as Array<Long>).toSet()
                        val currentUserId = userUseCases.getCurrentUserId()
                        // The current user is appended and distinct drops a repeat, so the creator
                        // appears exactly once: at the end, unless they were already among the
                        // joined userIds. Example: userIds [5, 7], joined {5} and current user 9
                        // give [5, 9].
                        val participants = (userIds.filter { it in joined } + currentUserId).distinct()
                                .map { userId ->
                                    val participant = participantCreator(userId)
                                    // Long.MAX_VALUE has all 63 low bits set; every other
                                    // participant keeps the mask participantCreator gave it.
                                    if (userId == currentUserId) participant.copy(roleMask = Long.MAX_VALUE) else participant
                                }
                        // The chat is built locally from the answer: no title, not a dialog, zero
                        // messages TTL and unread count, no folders, and participantsCount equal
                        // to the size of the list built above.
                        AnswerTypes.SUCCESS to Chat(
                                id = chatInfo[0],
                                timestamp = chatInfo[1],
                                title = null,
                                dialog = false,
                                isParticipant = true,
                                messagesTtl = 0L,
                                unreadCount = 0L,
                                participantsCount = participants.size.toLong(),
                                participants = participants,
                                folderIds = emptyArray()
                        )
                    }
                    .onErrorReturn { answerType(it) to null }

    // Answer: the ttl now in force.
    override fun setGhostMode(peer: ChatPeer, ttl: Long): Maybe<Pair<AnswerTypes, Long>> =
            serverDataSource.request(SET_GHOST_CHAT_TTL, peer.serverParam(), ttl)
                    .map { answer -> AnswerTypes.SUCCESS to (answer[0] as Long) }
                    .onErrorReturn { answerType(it) to ttl }

    // Answer: whether the title was changed.
    override fun setChatTitle(chatId: Long, title: String): Maybe<Pair<AnswerTypes, Boolean>> =
            serverDataSource.request(CHAT_EDIT_TITLE, chatId, title)
                    .map { answer -> AnswerTypes.SUCCESS to (answer[0] as Boolean) }
                    .onErrorReturn { answerType(it) to false }

    // Sends the close command and ignores its answer, so the caller learns nothing about whether
    // it succeeded.
    override fun closeChat(chatId: Long) {
        serverDataSource.requestWithIgnoreResult(CHAT_CLOSE, chatId)
    }
}
