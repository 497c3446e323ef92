/*
 * Builds the chat screen's item list as a reactive stream. getMessagesAndEvents combines messages,
 * events, chat state, the current user id and the message-to-top state.
 * buildAdapterMessagesAndEventsList turns them into message rows with date separators, ghost-mode
 * markers, participant changes and title changes, and the result is then reversed so the newest
 * comes first. The init block joins that stream with the per-chat flags. buildCompleteAdapterList
 * then adds header and footer items around the messages. combineLatest emits nothing until every
 * source has emitted once, so items stays silent until all flag streams have produced a value.
 */
package drug.vokrug.messaging.chat.presentation

import drug.vokrug.config.Config
import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.domain.AudioMessage
import drug.vokrug.messaging.chat.domain.Chat
import drug.vokrug.messaging.chat.domain.IChatEvent
import drug.vokrug.messaging.chat.domain.IMediaMessage
import drug.vokrug.messaging.chat.domain.IMessage
import drug.vokrug.messaging.chat.domain.NewParticipantChatEvent
import drug.vokrug.messaging.chat.domain.ParticipantLeftChatEvent
import drug.vokrug.messaging.chat.domain.PhotoMessage
import drug.vokrug.messaging.chat.domain.TextMessage
import drug.vokrug.messaging.chat.domain.TitleChatEvent
import drug.vokrug.messaging.chat.domain.TopFanThanksMessage
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases
import drug.vokrug.messaging.chat.domain.chats.isCompleteParticipantList
import drug.vokrug.messaging.chat.domain.chats.isGhost
import drug.vokrug.messaging.chat.domain.chats.isGhostMessage
import drug.vokrug.messaging.chat.domain.config.ChatImpressABTestConfig
import drug.vokrug.messaging.chat.domain.messages.IMessagesUseCases
import drug.vokrug.messaging.chat.presentation.viewmodel.AvatarVisibility
import drug.vokrug.messaging.chat.presentation.viewmodel.ChatItem
import drug.vokrug.messaging.chat.presentation.viewmodel.DateChatItem
import drug.vokrug.messaging.chat.presentation.viewmodel.GhostModeItem
import drug.vokrug.messaging.chat.presentation.viewmodel.ImpressAvatarChatItem
import drug.vokrug.messaging.chat.presentation.viewmodel.LoadingChatItem
import drug.vokrug.messaging.chat.presentation.viewmodel.MessageChatItem
import drug.vokrug.messaging.chat.presentation.viewmodel.PinnedToTopChatItem
import drug.vokrug.messaging.chat.presentation.viewmodel.SingleChatItem
import drug.vokrug.messaging.chat.presentation.viewmodel.StartChatChatItem
import drug.vokrug.messaging.chat.presentation.viewmodel.StartShowilyChatItem
import drug.vokrug.messaging.chat.presentation.viewmodel.StartWithGiftChatItem
import drug.vokrug.messaging.chat.presentation.viewmodel.StartWithMessageToTopChatItem
import drug.vokrug.messaging.chat.presentation.viewmodel.StartWithNotFriendChatItem
import drug.vokrug.messaging.chat.presentation.viewmodel.StartWithVoteChatItem
import drug.vokrug.messaging.chat.presentation.viewmodel.StartedWithMessageToTopChatItem
import drug.vokrug.messaging.chat.presentation.viewmodel.SupportChatInfo
import drug.vokrug.messaging.chat.presentation.viewmodel.TitleUpdateChatItem
import drug.vokrug.messaging.chat.presentation.viewmodel.TypingRecordingChatItem
import drug.vokrug.messaging.chat.presentation.viewmodel.UserChangeChatItem
import drug.vokrug.messaging.chat.presentation.viewmodel.VipOfferChatItem
import drug.vokrug.messaging.messagetotop.domain.model.ChatMessageToTopState
import drug.vokrug.pairFilter
import drug.vokrug.user.IUserUseCases
import io.reactivex.Flowable


/**
 * currentList seeds the message part of the stream, so a previously built list can be shown before
 * the first fresh build arrives.
 */
class ChatItemMapper(
    private val peer: ChatPeer,
    private val messagesUseCases: IMessagesUseCases,
    private val chatsUseCases: IChatsUseCases,
    private val userUseCases: IUserUseCases,
    private val timeUseCases: IDateTimeUseCases,
    private val messageToTopState: Flowable<ChatMessageToTopState>,
    currentList: List<ChatItem> = emptyList()
) {

    val items: Flowable<List<ChatItem>>

    init {
        // startWith makes the message source emit at once; the other seven sources must still each
        // emit before the first combined list appears.
        items = Flowable.combineLatest(
                getMessagesAndEvents().startWith(currentList),
                messagesUseCases.getChatHasMore(peer),
                messagesUseCases.chatHasVipOffer(peer),
                messagesUseCases.getChatImpressStyle(peer),
                messagesUseCases.chatHasStartInfo(peer),
                messagesUseCases.chatHasStrangerActions(peer),
                messagesUseCases.chatHasSupportInfo(peer),
                messageToTopState,
                ::buildCompleteAdapterList)
    }

    /**
     * Walks the messages in ascending order. For each message it emits, in order: a date separator
     * the first time its day appears, a ghost-run start or end marker, the message row itself,
     * then any participant-change and title rows anchored after that message id. After the loop, a
     * chat with no messages lists its join and leave events directly. A trailing ghost marker is
     * then added whenever the last message's ghost state differs from chat.isGhost.
     */
    fun buildAdapterMessagesAndEventsList(
            messages: List<IMessage>,
            events: List<IChatEvent>,
            chat: Chat,
            currentUserId: Long,
            toTopState: ChatMessageToTopState): List<ChatItem> {
        val adapterList = mutableListOf<ChatItem>()
        // Day starts that already have a separator; add returns false for a repeated day, so each
        // day gets exactly one DateChatItem.
        val dates: HashSet<Long> = HashSet()
        // participantsInfo maps a message id to (userId, joined) pairs; titleInfo maps a message
        // id to (userId, title) pairs.
        val (participantsInfo, titleInfo) = getParticipantsAndTitleInfo(events, chat)
        // message id of the current user's last message read by other participants -> ids of those participants
        val receivedMessages = chat.participants.asSequence()
                .filter { participant -> participant.userId != currentUserId && participant.lastReadMessageId > 0 }
                .mapNotNull { participant ->
                    getLastReadCurrentUserMessageId(messages, participant.lastReadMessageId, currentUserId)
                            ?.let { it.id to participant.userId }
                }
                .groupBy({ it.first }, { it.second })
        // Carries the last handled message into the next iteration and into the trailing ghost
        // check after the loop.
        var previousMessage: IMessage? = null
        // Raised each time a ghost run closes, so a run's start and end markers share one number
        // (first run 0 and 0, the next run 1).
        var ghostCount = 0

        // Participant-change rows are only produced when this is true.
        val completeParticipantList = chat.isCompleteParticipantList()
        // Null unless the state is Activated, which turns the decoration below off for every
        // message.
        val pinnedToTopMessageId = (toTopState as? ChatMessageToTopState.Activated)?.messageId
        for (currentMessage in messages) {
            val currentId = currentMessage.id

            val currentDate = timeUseCases.getDayStart(currentMessage.time, true)
            val goAddDateSep = dates.add(currentDate)

            var bigTimeDiff = false
            if (goAddDateSep) {
                adapterList.add(DateChatItem(currentDate, false))
            } else if (previousMessage != null && Math.abs(previousMessage.time - currentMessage.time) > Config.CHAT_TIME_DIFF_SEPARATORS.getLong()) {
                bigTimeDiff = true
            }

            // Opens a ghost run when a ghost message follows a non-ghost message or starts the
            // list.
            if (currentMessage.isGhostMessage()
                    && (previousMessage == null || !previousMessage.isGhostMessage())
                    && (previousMessage == null || !previousMessage.isGhostMessage()))
                adapterList.add(GhostModeItem(true, ghostCount))
            // Closes the ghost run at the first non-ghost message after a ghost one.
            if (!currentMessage.isGhostMessage()
                    && previousMessage != null && previousMessage.isGhostMessage()) {
                adapterList.add(GhostModeItem(false, ghostCount))
                ghostCount++
            }

            val showAva = getShowAva(chat.dialog, currentMessage, previousMessage, goAddDateSep, bigTimeDiff, currentUserId)

            // False for non-text messages and for text messages whose link is null or empty.
            val isTextMsgNotEmpty = (currentMessage as? TextMessage)?.link?.let { it.isNotEmpty() } ?: false
            // Third flag: false for a ghost audio message that follows a non-ghost message.
            // Otherwise, for media messages it means the media is unavailable; for other messages
            // it means an id gap (previous 10, current 12 gives true; current 11 gives false).
            // Fourth flag: this is the last message and the current user sent it, or some other
            // participant's last read maps to it.
            adapterList.add(MessageChatItem(
                    currentMessage,
                    showAva,
                    (currentMessage !is AudioMessage || !currentMessage.isGhostMessage() || previousMessage == null || previousMessage.isGhostMessage())
                            && (if (currentMessage is IMediaMessage) !currentMessage.mediaAvailable
                            else previousMessage != null && currentMessage.id > previousMessage.id + 1),
                    (messages.lastOrNull() === currentMessage && currentMessage.senderId == currentUserId) || receivedMessages.containsKey(currentId),
                    false,
                    isTextMsgNotEmpty,
                    false
            ).apply {
                // Adds top spacing only when the sender changes from the previous message.
                addTopSpacing = getAddAir(currentMessage, previousMessage)
                // Decorates the current user's own messages whose id is at or above the pinned
                // message id.
                hasMessageToTopDecoration = pinnedToTopMessageId != null && pinnedToTopMessageId <= currentId && currentMessage.senderId == currentUserId
            })

            if (completeParticipantList
                    && currentId > 0
                    && participantsInfo.containsKey(currentId)) {
                // containsKey above guarantees the !! lookup finds a list; the pairs keep their
                // stored order.
                participantsInfo[currentId]!!.forEach {
                    adapterList.add(UserChangeChatItem(it.first, it.second))
                }
            }
            // Unlike participant rows, title rows do not depend on the participant list being
            // complete.
            if (currentId > 0
                    && titleInfo.containsKey(currentId)) {
                titleInfo[currentId]!!.forEach {
                    adapterList.add(TitleUpdateChatItem(it.first, it.second))
                }
            }
            previousMessage = currentMessage
        }
        // With no messages there are no ids to anchor events to, so join and leave events are
        // listed in event order. Title rows and firstReceivedMessageId entries do not appear here.
        if (messages.isEmpty() && completeParticipantList) {
            events.forEach {
                when (it) {
                    is NewParticipantChatEvent -> adapterList.add(UserChangeChatItem(it.userId, true))
                    is ParticipantLeftChatEvent -> adapterList.add(UserChangeChatItem(it.userId, false))
                }
            }
        }
        // For example, an empty ghost chat ends with GhostModeItem(true, 1); a non-ghost chat
        // whose last message is a ghost gets a closing marker instead.
        if (chat.isGhost) {
            if (previousMessage == null || !previousMessage.isGhostMessage()) {
                adapterList.add(GhostModeItem(true, ghostCount + 1))
            }
        } else {
            if (previousMessage != null && previousMessage.isGhostMessage()) {
                adapterList.add(GhostModeItem(false, ghostCount + 1))
            }
        }
        return adapterList
    }

    /**
     * `all` is already newest first. Appended items land at the far end, past the oldest message;
     * add(0, …) puts items before the newest. Example: [m2, m1] with the VOTE type, hasMore, a VIP
     * offer and the Activated state gives [Typing, Pinned, VipOffer, m2, m1, StartWithVote,
     * Loading].
     */
    private fun buildCompleteAdapterList(
            all: List<ChatItem>,
            hasMore: Boolean,
            hasVipOffer: Boolean,
            impressType: ChatImpressABTestConfig.Type,
            hasStartInfo: Boolean,
            hasStrangerActions: Boolean,
            hasSupportInfo: Boolean,
            messageToTopState: ChatMessageToTopState
    ): List<ChatItem> {
        // Inactive and Prepared each map to their own start item; any other state, including
        // Activated, adds nothing here.
        fun mkMessageToTopItem(): SingleChatItem? =
                when (messageToTopState) {
                    ChatMessageToTopState.Inactive -> StartWithMessageToTopChatItem()
                    ChatMessageToTopState.Prepared -> StartedWithMessageToTopChatItem()
                    else -> null
                }
        val firstList = all.toMutableList()
        if (hasSupportInfo) {
            firstList.add(SupportChatInfo())
        }
        // Impress items are skipped only for a user peer whose shared user is deleted;
        // getSharedUser is called again on every emission.
        if (peer.type != ChatPeer.Type.USER || !userUseCases.getSharedUser(peer.id).deleted) {
            when (impressType) {
                ChatImpressABTestConfig.Type.VOTE_PRESENT -> {
                    firstList.add(StartShowilyChatItem())
                }
                ChatImpressABTestConfig.Type.VOTE -> {
                    firstList.add(StartWithVoteChatItem())
                }
                ChatImpressABTestConfig.Type.PRESENT -> {
                    firstList.add(StartWithGiftChatItem())
                }
                // This type adds the optional message-to-top item followed by the avatar item, and
                // it also suppresses the stranger-actions and VIP items below.
                ChatImpressABTestConfig.Type.MESSAGE_TO_TOP -> {
                    mkMessageToTopItem()?.let(firstList::add)
                    firstList.add(ImpressAvatarChatItem())
                }
                else -> {
                }
            }
        }
        if (hasMore) {
            firstList.add(LoadingChatItem())
        }
        if (hasStartInfo) {
            firstList.add(StartChatChatItem())
        }
        if (hasStrangerActions && impressType != ChatImpressABTestConfig.Type.MESSAGE_TO_TOP)
            firstList.add(StartWithNotFriendChatItem())
        if (hasVipOffer && impressType != ChatImpressABTestConfig.Type.MESSAGE_TO_TOP)
            firstList.add(0, VipOfferChatItem())
        if (messageToTopState is ChatMessageToTopState.Activated) {
            firstList.add(0, PinnedToTopChatItem())
        }
        // Inserted last at index 0, so the typing item is always the first element.
        firstList.add(0, TypingRecordingChatItem())
        return firstList
    }

    /**
     * True only when a previous message exists and was sent by someone else.
     */
    private fun getAddAir(mess: IMessage, prevMess: IMessage?): Boolean =
            prevMess != null && prevMess.senderId != mess.senderId

    /**
     * Returns null when the participant's last-read message is not in the loaded list. Otherwise
     * it returns the latest of the user's messages whose id matches it or whose time is at or
     * before it. Example: read id 7 at time 500, the user's messages are id 5 at 400 and id 8 at
     * 600, so the result is id 5.
     */
    private fun getLastReadCurrentUserMessageId(messages: List<IMessage>, lastReadId: Long, userId: Long): IMessage? {
        val readMessage = messages.find { it.id == lastReadId } ?: return null
        return messages.filter { it.senderId == userId }.findLast { it.id == readMessage.id || it.time <= readMessage.time }
    }

    private fun getMessagesAndEvents(): Flowable<List<ChatItem>> {
        // Read once when the stream is built and held fixed for this mapper's lifetime.
        val currentUserId = userUseCases.getCurrentUserId()
        val messages = messagesUseCases.getMessages(peer)
        val events = messagesUseCases.getEvents(peer)
        val chat = chatsUseCases.getChat(peer)
        // messageToTopState also feeds the outer combineLatest in init, so it is subscribed to
        // twice.
        return Flowable.combineLatest(
                messages,
                events,
                chat,
                Flowable.just(currentUserId),
                messageToTopState,
                ::buildAdapterMessagesAndEventsList)
                // built over the ascending messages, handed on newest first: the list lays position 0 out at the bottom
                .map(List<ChatItem>::reversed)
    }

    /**
     * Photo and TopFanThanks messages always show the avatar. In dialogs every other message hides
     * it. In group chats the avatar shows after a date separator, a time gap, or at the first
     * message. It is INVISIBLE, keeping its space, for another user's consecutive messages. It
     * shows when the sender changes to someone else, and it is GONE for the current user's own
     * messages.
     */
    private fun getShowAva(
            isDialog: Boolean,
            currentMessage: IMessage,
            previousMessage: IMessage?,
            dateAdded: Boolean,
            bigTimeDiff: Boolean,
            currentUserId: Long
    ): AvatarVisibility {
        when (currentMessage) {
            is PhotoMessage, is TopFanThanksMessage -> {
                return AvatarVisibility.VISIBLE
            }
            else -> {
                if (isDialog) {
                    return AvatarVisibility.GONE
                } else if (dateAdded || bigTimeDiff) {
                    return AvatarVisibility.VISIBLE
                } else if (previousMessage == null) {
                    return AvatarVisibility.VISIBLE
                } else if (currentMessage.senderId == previousMessage.senderId && currentUserId != currentMessage.senderId) {
                    return AvatarVisibility.INVISIBLE
                } else if (currentMessage.senderId != previousMessage.senderId && currentUserId != currentMessage.senderId) {
                    return AvatarVisibility.VISIBLE
                }
                return AvatarVisibility.GONE
            }
        }
    }

    /**
     * The two predicates select join and leave events and title events; the destructured results
     * become the participant map and the title map.
     */
    private fun getParticipantsAndTitleInfo(events: List<IChatEvent>, chat: Chat) =
            events.pairFilter(Pair(
                    { event: IChatEvent -> event is ParticipantLeftChatEvent || event is NewParticipantChatEvent },
                    { event: IChatEvent -> event is TitleChatEvent }
            )).let { (participantEvents, titleEvents) ->
                getParticipantsInfo(participantEvents, chat) to getTitlesInfo(titleEvents)
            }

    /**
     * Groups join and leave events by the message they follow. Each participant with a positive
     * firstReceivedMessageId then gets a (userId, true) pair at the front of that message's list,
     * unless an identical pair is already there. Example: an event joining user 3 after message 10
     * plus participant 4 first receiving message 10 gives {10: [(4, true), (3, true)]}.
     */
    private fun getParticipantsInfo(events: List<IChatEvent>, chat: Chat) =
            events.groupByTo(mutableMapOf<Long, MutableList<Pair<Long, Boolean>>>(),
                    { it.afterMessageId }, { it.userId to (it is NewParticipantChatEvent) })
                    .apply {
                        chat.participants.filter { it.firstReceivedMessageId > 0 }
                                .map { it.firstReceivedMessageId to (it.userId to true) }
                                .forEach {
                                    if (containsKey(it.first)) {
                                        val container = get(it.first)!!
                                        if (!container.contains(it.second))
                                            container.add(0, it.second)
                                    } else {
                                        put(it.first, mutableListOf(it.second))
                                    }
                                }
                    }

    /**
     * The cast requires every event passed in to be a TitleChatEvent; titles keep their event
     * order within each message id.
     */
    private fun getTitlesInfo(events: List<IChatEvent>) =
            events.groupBy({ it.afterMessageId }, { Pair(it.userId, (it as TitleChatEvent).title) })
}
