/*
 * Turns raw server payloads into chat domain objects: chats, conversation events, messages, send
 * results and chat privacy meta. Every reader takes values by fixed position or iterator order and
 * casts them, so a payload of the wrong shape throws a cast, index or NoSuchElementException;
 * defaults apply only where getOrNull, safe casts or hasNext checks are used. parseEvent picks a
 * branch by a numeric code, reuses parseChat for new chats and parseMessage for new messages, and
 * gets local last message ids through lastMessageId. Nothing is stored between calls; all context
 * comes from parameters.
 */
package drug.vokrug.messaging.chat.data

import com.ralvilin.util.ICollection

import drug.vokrug.L10n
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.R
import drug.vokrug.messaging.chat.domain.AudioMessage
import drug.vokrug.messaging.chat.domain.Chat
import drug.vokrug.messaging.chat.domain.ChatMeta
import drug.vokrug.messaging.chat.domain.DeleteChatMessageEvent
import drug.vokrug.messaging.chat.domain.FoldersUpdateChatEvent
import drug.vokrug.messaging.chat.domain.IConversationEvent
import drug.vokrug.messaging.chat.domain.IMessage
import drug.vokrug.messaging.chat.domain.NewChatEvent
import drug.vokrug.messaging.chat.domain.NewMessageEvent
import drug.vokrug.messaging.chat.domain.NewParticipantChatEvent
import drug.vokrug.messaging.chat.domain.ParseMessageState
import drug.vokrug.messaging.chat.domain.Participant
import drug.vokrug.messaging.chat.domain.ParticipantLeftChatEvent
import drug.vokrug.messaging.chat.domain.PhotoMessage
import drug.vokrug.messaging.chat.domain.PresentMessage
import drug.vokrug.messaging.chat.domain.Privacy
import drug.vokrug.messaging.chat.domain.ReadChatEvent
import drug.vokrug.messaging.chat.domain.ReceivedChatEvent
import drug.vokrug.messaging.chat.domain.RecordingChatEvent
import drug.vokrug.messaging.chat.domain.SendingMessageState
import drug.vokrug.messaging.chat.domain.StickerMessage
import drug.vokrug.messaging.chat.domain.TextMessage
import drug.vokrug.messaging.chat.domain.TitleChatEvent
import drug.vokrug.messaging.chat.domain.TopFanThanksMessage
import drug.vokrug.messaging.chat.domain.TtlChangeChatEvent
import drug.vokrug.messaging.chat.domain.TypingChatEvent
import drug.vokrug.messaging.chat.domain.UnsupportedChatEvent
import drug.vokrug.messaging.chat.domain.UnsupportedMessage
import drug.vokrug.messaging.chat.domain.VideoMessage
import drug.vokrug.messaging.chat.domain.VideoStreamMessage
import drug.vokrug.messaging.chat.domain.VoteMessage
import drug.vokrug.user.IUserUseCases
import drug.vokrug.videostreams.StreamingTypes

import kotlin.reflect.safeCast

/**
 * Wraps the chat id in a CHAT-typed ChatPeer, so callers pass only the id and the provider
 * supplies the value.
 */
private fun lastMessageId(chatId: Long, lastMessageIdProvider: (peer: ChatPeer) -> Long): Long {
    return lastMessageIdProvider(ChatPeer(ChatPeer.Type.CHAT, chatId))
}

/**
 * Reads five blocks in order: attribute longs, a nullable title string, flag booleans, participant
 * collections and folder ids; any later blocks are never read. chatGetter supplies an existing
 * chat so known participants are kept as they are, while new ones get zeroed counters.
 */
internal fun parseChat(
    rawChat: ICollection,
    chatGetter: (chatId: Long) -> Chat?,
    userUseCases: IUserUseCases?
): Chat {
    val iterator = rawChat.iterator()
    val chatAttr = iterator.next() as Array<Long>
    val chatVirtualId = iterator.next() as String?
    val chatAttrBool = iterator.next() as Array<Boolean>
    val chatId = chatAttr[0]
    val chat = chatGetter(chatId)

    // Each participant block is resolved to a user id through getSharedUser; if userUseCases is
    // null or no user is found, uid is null and uid!! throws, so parsing stops.
    val participantIds = iterator.next() as Array<ICollection>
    val participants = participantIds
        .map { pid -> userUseCases?.getUserProtocol()?.getSharedUser(pid) }
        .map { user -> user?.userId }
        .map { uid ->
            chat?.participants?.find { it.userId == uid }
                ?: Participant(uid!!, uid, 0, 0, 0, 0)
        }

    // The participant count is the size of this resolved list, not a value sent by the server.
    val foldersIds = iterator.next() as Array<Long>

    // Chat carries no owner, admin, ignore or mute fields; of the attributes it takes the id, the
    // last activity time, the ttl and the last read message id; of the flags, whether the user
    // takes part and whether it is a dialog (as system.chat.Chat reads them).
    return Chat(
        id = chatId,
        timestamp = chatAttr[5],
        title = chatVirtualId,
        dialog = chatAttrBool[1],
        isParticipant = chatAttrBool[0],
        messagesTtl = chatAttr[6],
        unreadCount = 0L,
        participantsCount = participants.size.toLong(),
        participants = participants,
        folderIds = foldersIds,
        lastReadMessageId = chatAttr[3]
    )
}

/**
 * The code in data[1] picks the branch. Types 2 and 3 give one event per listed participant, which
 * may be none; any other code without a branch, such as 11 or 12, gives an UnsupportedChatEvent
 * instead of failing. serverTime is used only by the typing (0) and recording (8) events.
 */
internal fun parseEvent(data: Array<out Any?>, serverTime: Long,
                        lastMessageIdGetter: (peer: ChatPeer) -> Long,
                        userUseCases: IUserUseCases?): List<IConversationEvent> {
    val event: List<IConversationEvent>
    val chatId = data[0] as Long
    val type = data[1] as Long
    if (type == 0L) {
        val typerUserId = data[2] as Long
        val typerUserProfile = data[3] as Boolean
        event = listOf(TypingChatEvent(chatId, typerUserId, 0, typerUserProfile, serverTime))
    } else if (type == 1L) {
        val lastMessageId = data[2] as Long
        // The getter always returns null, so every participant of the new chat is built fresh with
        // zero counters.
        val newChat = parseChat(data[3] as ICollection, { null }, userUseCases)
        event = listOf(NewChatEvent(chatId, lastMessageId, 0, newChat))
    } else if (type == 2L) {
        // For types 2 and 3, data[2] is an array whose second element is the last message id.
        val lastMessageId = (data[2] as Array<Long>)[1]
        val participantsId = data[3] as Array<Long>
        event = participantsId.map { participantId ->
            ParticipantLeftChatEvent(chatId, participantId, lastMessageId)
        }
    } else if (type == 3L) {
        val lastMessageId = (data[2] as Array<Long>)[1]
        // Each entry is a two-long array; for example [[7, 3]] gives
        // NewParticipantChatEvent(chatId, 7, lastId, 3).
        val participantIds = (data[3] as Array<Any>).map { it as Array<Long> }
        event = participantIds.map { ids ->
            NewParticipantChatEvent(chatId, ids[0], lastMessageId, ids[1])
        }
    } else if (type == 4L) {
        val title = data[2] as String
        val lastMessageId = data[3] as Long
        // The event carries both the id sent by the server and the one the provider holds locally
        // for this chat.
        event = listOf(TitleChatEvent(chatId, lastMessageId, lastMessageId(chatId, lastMessageIdGetter), title))
    } else if (type == 5L) {
        val lastReadMessageId = data[2] as Long
        val userId = data[3] as Long
        event = listOf(ReadChatEvent(chatId, lastReadMessageId, userId))
    } else if (type == 6L) {
        val lastReceivedMessageId = data[2] as Long
        val userId = data[3] as Long
        event = listOf(ReceivedChatEvent(chatId, lastReceivedMessageId, userId))
    } else if (type == 7L) {
        // The chat id returned with the message is dropped; the event uses the chat id from
        // data[0].
        val message = parseMessage(data[2] as ICollection).second
        val senderId = message.senderId
        // A missing fifth element or a non-Boolean value counts as false.
        val serverInvalidatesChat = data.getOrNull(4) as? Boolean ?: false
        event = listOf(NewMessageEvent(chatId, senderId, lastMessageId(chatId, lastMessageIdGetter), message, serverInvalidatesChat))
    } else if (type == 8L) {
        val userId = data[2] as Long
        val recorderUserProfile = data[3] as Boolean
        event = listOf(RecordingChatEvent(chatId, userId, 0, recorderUserProfile, serverTime))
    } else if (type == 9L) {
        val ttlData = data[2] as Array<Long>
        val userId = ttlData[0]
        val ttl = ttlData[1]
        event = listOf(TtlChangeChatEvent(chatId, userId, lastMessageId(chatId, lastMessageIdGetter), ttl))
    } else if (type == 10L) {
        // Missing or non-array folder data gives an empty folder list.
        val folederIds = data.getOrNull(2) as? Array<Long> ?: emptyArray<Long>()
        event = listOf(FoldersUpdateChatEvent(chatId, 0, lastMessageId(chatId, lastMessageIdGetter), folederIds))
    } else if (type == 13L) {
        // safeCast gives null when data[2] is not an array, which becomes an empty id array; a
        // missing user id becomes 0.
        val chatIds = Array<Any>::class.safeCast(data.getOrNull(2)) as Array<Long>? ?: emptyArray()
        val userId = data.getOrNull(3) as? Long ?: 0L
        event = listOf(DeleteChatMessageEvent(chatId, 0, lastMessageId(chatId, lastMessageIdGetter), chatIds, userId))
    } else {
        event = listOf(UnsupportedChatEvent(chatId, 0, 0))
    }
    return event
}

/**
 * Attributes come in the order id, chat id, send time, sender id, type, privacy. After one skipped
 * block, an optional data block and an optional state block follow; the result pairs the chat id
 * with the message.
 */
internal fun parseMessage(raw: ICollection): Pair<Long, IMessage> {
    val iterator = raw.iterator()
    val attributes = iterator.next() as Array<Long>
    val id = attributes[0]
    val chatId = attributes[1]
    val sendTime = attributes[2]
    val senderId = attributes[3]
    val type = attributes[4]
    val privacy = attributes[5]
    // the block after the attributes is not used
    iterator.next()
    // data is a scalar for text, sticker and stream messages, and a collection for present, photo,
    // audio and video messages, which are read through subBlockIter.
    val data = if (iterator.hasNext()) iterator.next() else null
    val subBlockIter = (data as? ICollection)?.iterator()
    val state = if (iterator.hasNext()) iterator.next() else null

    val message = when (type.toInt()) {
        // A null body becomes an empty string.
        IMessage.Type.TEXT.code ->  TextMessage(
            id,
            sendTime,
            senderId,
            privacy,
            data as String? ?: "",
            state as String?
        )
        IMessage.Type.VOTE_FOR.code -> VoteMessage(
            id,
            sendTime,
            senderId,
            privacy,
            true)
        IMessage.Type.VOTE_AGAINST.code -> VoteMessage(
            id,
            sendTime,
            senderId,
            privacy,
            false)
        // Reads three values from the data collection in order; if data is not a collection,
        // subBlockIter is null and the !! throws.
        IMessage.Type.PRESENT.code -> PresentMessage(
            id,
            sendTime,
            senderId,
            privacy,
            subBlockIter!!.next() as Long,
            subBlockIter.next() as String?,
            subBlockIter.next() as Long
        )
        IMessage.Type.STICKER.code -> StickerMessage(
            id,
            sendTime,
            senderId,
            privacy,
            data as Long
        )
        IMessage.Type.PHOTO.code -> {
            val photoAttrs = subBlockIter!!.next() as Array<Long>
            val photoId = photoAttrs[0]
            val isOneTimePhoto = subBlockIter.next() as Boolean
            val ownerId = photoAttrs[1]
            val rating = photoAttrs[2]
            PhotoMessage(id, sendTime, senderId, privacy, photoId, isOneTimePhoto, ownerId, rating)
        }
        // Two optional elements after the state block are read from the outer iterator: a flag and
        // a streaming type code. An absent or unmatched code falls back to PUBLIC.
        IMessage.Type.SHARE_STREAM.code -> VideoStreamMessage(
            id,
            sendTime,
            senderId,
            privacy,
            data as Long,
            state as? Long,
            if (iterator.hasNext()) iterator.next() as Boolean else false,
            if (iterator.hasNext()) (iterator.next() as Long).let { type -> StreamingTypes.values().firstOrNull { it.value == type } ?: StreamingTypes.PUBLIC } else StreamingTypes.PUBLIC
        )
        IMessage.Type.AUDIO.code -> {
            val audioAttrs = subBlockIter!!.next() as Array<Long>
            val audioId = audioAttrs[0]
            val isListened = subBlockIter.next() as Boolean
            // The second attribute is scaled by 1000, so 12 becomes 12000.
            val duration = audioAttrs[1] * 1000
            AudioMessage(id, sendTime, senderId, privacy, audioId, isListened, duration, false)
        }
        IMessage.Type.VIDEO.code -> {
            val videoAttrs = subBlockIter!!.next() as Array<Long>
            val videoId = videoAttrs[0]
            val isListened = subBlockIter.next() as Boolean
            val duration = videoAttrs[1] * 1000
            VideoMessage(id, sendTime, senderId, privacy, videoId, isListened, duration, false)
        }
        IMessage.Type.TOP_FAN_THANK.code -> {
            // Without a text, a fixed localization key is passed to L10n.localize.
            val text = (data as? String) ?: "thank_top_fan_message_text"
            val rank = state as? Long
            // Ranks 0, 1 and 2 pick orange, purple and pink; any other rank, or a missing one,
            // also gets purple.
            val background = when (rank) {
                0L -> R.attr.themeTintsOrange
                1L -> R.attr.themeTintsPurple
                2L -> R.attr.themeTintsPink
                else -> R.attr.themeTintsPurple
            }
            TopFanThanksMessage(id, sendTime, senderId, privacy, L10n.localize(text), background)
        }
        else -> UnsupportedMessage(id, sendTime, senderId, privacy)
    }
    return chatId to message
}

/**
 * A null first element means failure, and the second element picks the error state, for example
 * [null, 2] gives SPAM with zeros. On success, [55, 0, 9] gives SUCCESS with dirtyRandom 9, id 55
 * and the second element 0 as the last field.
 */
internal fun parseMessageAnswer(dataFromServer: Array<Any>): ParseMessageState {
    val id = dataFromServer[0] as Long?
    val errorType = dataFromServer[1] as Long
    return if (id == null) {
        val state = when (errorType.toInt()) {
            0 -> SendingMessageState.NO_USER
            1 -> SendingMessageState.IGNORE
            2 -> SendingMessageState.SPAM
            3 -> SendingMessageState.WRONG_CHARACTER
            4 -> SendingMessageState.NOT_PURCHASED
            15 -> SendingMessageState.NOT_ENOUGH_MTT_BALANCE
            else -> SendingMessageState.UNKNOWN_ERROR
        }
        ParseMessageState(state, 0L, 0L, 0L)
    } else {
        val dirtyRandom = dataFromServer[2] as Long
        ParseMessageState(SendingMessageState.SUCCESS, dirtyRandom, id, errorType)
    }
}

/**
 * Each Privacy.Type whose id bit is set in longs[0] is OK; otherwise its state comes from
 * longs[1]. For example, with restrictions 5, a type with id 4 is OK because 5 and 4 equals 4,
 * while id 2 gives 0 and takes the state from longs[1]. Only the low 32 bits are tested.
 */
internal fun parseMeta(longs: Array<Long>): ChatMeta {
    val rawRestrictions = longs[0]
    val invalidatorVersion = longs[1]
    val extendedProfileVersion = longs[2]
    return ChatMeta(Privacy.Type.values()
        .associate { it to if ((rawRestrictions.toInt() and it.id) != 0) Privacy.State.OK else invalidatorVersion.state() },
        extendedProfileVersion)
}

/**
 * A value that matches no state id falls back to OK.
 */
private fun Long.state() = Privacy.State.values().find { it.id == this.toInt() } ?: Privacy.State.OK
