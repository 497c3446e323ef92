/*
 * Turns a chat folder's page-state stream into the rows the chat list draws, recomputing the whole
 * list on every page-state emission. For each chat item it first reads the current "message to
 * top" state, then builds a row from the draft, last message, opponent, VIP benefit and pin flag.
 * This decides background, preview text, icon, tint, nickname prefix, gift chip, timestamp and
 * group avatars. Each finished list gets optional invite and loader rows and starts an avatar
 * preload that replaces the previous one. Owners should call clearAvaPreload when they stop
 * observing, so the last preload does not keep running.
 */
package drug.vokrug.messaging.chatlist.presentation

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.format.DateUtils
import androidx.annotation.AttrRes

import drug.vokrug.IRichTextInteractor
import drug.vokrug.L10n
import drug.vokrug.StringUtils
import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.image.ImageUtils
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.location.domain.ILocationUseCases
import drug.vokrug.messaging.ChatTextFormatter
import drug.vokrug.messaging.chat.domain.AudioMessage
import drug.vokrug.messaging.chat.domain.Chat
import drug.vokrug.messaging.chat.domain.IMessage
import drug.vokrug.messaging.chat.domain.PhotoMessage
import drug.vokrug.messaging.chat.domain.PresentMessage
import drug.vokrug.messaging.chat.domain.StickerMessage
import drug.vokrug.messaging.chat.domain.TextMessage
import drug.vokrug.messaging.chat.domain.TopFanThanksMessage
import drug.vokrug.messaging.chat.domain.VideoMessage
import drug.vokrug.messaging.chat.domain.VideoStreamMessage
import drug.vokrug.messaging.chat.domain.VoteMessage
import drug.vokrug.messaging.chat.domain.chats.IChatParticipantsUseCases
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases
import drug.vokrug.messaging.chat.domain.messages.IMessagesUseCases
import drug.vokrug.messaging.chatlist.domain.ChatsListItemState
import drug.vokrug.messaging.chatlist.domain.ExtendedChatsListPageState
import drug.vokrug.messaging.chatlist.domain.IChatPinningUseCases
import drug.vokrug.messaging.chatlist.domain.IChatsListPageUseCases
import drug.vokrug.messaging.chatlist.presentation.viewmodel.ChatListItem
import drug.vokrug.messaging.chatlist.presentation.viewmodel.ChatListItemBase
import drug.vokrug.messaging.chatlist.presentation.viewmodel.ChatPreviewMessageState
import drug.vokrug.messaging.messagetotop.domain.IMessageToTopRepository
import drug.vokrug.messaging.messagetotop.domain.model.ChatMessageToTopActivatedState
import drug.vokrug.uikit.R
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.user.IFriendsUseCases
import drug.vokrug.user.IUserUseCases
import drug.vokrug.user.User
import drug.vokrug.user.UserVipLevel
import drug.vokrug.vip.IVipBenefitsUseCase
import drug.vokrug.vip.model.VipBenefit

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers

class ChatListItemMapper(
    private val userUseCases: IUserUseCases,
    private val chatsListPageUseCases: IChatsListPageUseCases,
    private val messagesUseCases: IMessagesUseCases,
    private val chatsUseCases: IChatsUseCases,
    private val locationUseCases: ILocationUseCases,
    private val dateTimeUseCases: IDateTimeUseCases,
    private val messageToTopRepository: IMessageToTopRepository,
    private val chatPinningUseCases: IChatPinningUseCases,
    private val messageBuilder: IRichTextInteractor,
    private val chatParticipantsUseCases: IChatParticipantsUseCases,
    private val friendsUseCases: IFriendsUseCases,
    private val vipBenefitsUseCase: IVipBenefitsUseCase
) {
    /**
     * A theme attribute, not a resolved color. It is used whenever a draft or message type has no
     * tint of its own.
     */
    @AttrRes
    private val defaultMessageColor: Int = R.attr.themeLabelsSecondary
    /**
     * Starts out already disposed, so disposing it before the first preload exists does nothing.
     * It is replaced each time a list is prepared.
     */
    private var avaPreloadDisposable: Disposable = Disposables.disposed()

    fun getChatListFlow(chatFolderId: Long): Flowable<List<ChatListItemBase>> =
        mapToChatListItems(chatFolderId)

    /**
     * Also called from prepareChatListItems before every new preload, so at most one preload
     * started here is live at a time.
     */
    fun clearAvaPreload() {
        avaPreloadDisposable.dispose()
    }

    private fun mapToChatListItems(chatFolderId: Long): Flowable<List<ChatListItemBase>> {
        // Read once when the flow is built, not on each emission, so a change in pinning
        // availability only shows after the flow is rebuilt.
        val pinningAvailable = chatPinningUseCases.pinningAvailable(chatFolderId)
        // onBackpressureLatest with concatMapSingle maps one page state at a time; states that
        // arrive meanwhile collapse to the newest. The per-item message-to-top lookups run on the
        // io scheduler. An item whose message-to-top source completes without emitting yields no
        // row.
        return chatsListPageUseCases.getExtendedPageStateFlow(chatFolderId)
            .onBackpressureLatest()
            .concatMapSingle { state ->
                Flowable.fromIterable(state.chatListItemState)
                    .flatMapMaybe { createMessageToTopFlow(it) }
                    .subscribeOn(Schedulers.io())
                    .map { (itemState, messageToTopSent) ->
                        getChatListItemState(
                            itemState,
                            messageToTopSent,
                            pinningAvailable
                        )
                    }
                    .toList()
                    .map { prepareChatListItems(state, it) }
            }
    }

    /**
     * Copies the mapped rows, restarts avatar preloading for them, then adds the service rows
     * around the chat rows.
     */
    private fun prepareChatListItems(
        state: ExtendedChatsListPageState,
        uiModelsList: List<ChatListItemBase>
    ): List<ChatListItemBase> {
        val itemsList = uiModelsList.toMutableList()
        // Cancels the previous list's preload so only avatars of the newest list are fetched.
        clearAvaPreload()
        val photoIdsToPreload = itemsList.map { mapPhotoIdsToPreload(it) }.flatten()
        avaPreloadDisposable =
            ImageUtils.getImagesPreloadDisposable(
                photoIdsToPreload,
                ImageType.AVATAR.getListType(),
                ShapeProvider.CIRCLE
            ) {
                // The completion callback disposes whatever preload the field holds when the
                // callback runs.
                avaPreloadDisposable.dispose()
            }

        if (state.inviteVisible) {
            itemsList.add(0, ChatListItemBase(ChatListItemBase.Type.INVITE))
        }
        // The loader row needs both more pages and at least one chat. An empty folder with
        // chatListHasMore set shows no loader, only the invite row if inviteVisible is set.
        if (state.chatListHasMore && state.chatListItemState.isNotEmpty()) {
            itemsList.add(ChatListItemBase(ChatListItemBase.Type.LOADER))
        }
        return itemsList
    }

    // Pairs the item with the first "message to top" state of its chat
    private fun createMessageToTopFlow(itemState: ChatsListItemState): Maybe<Pair<ChatsListItemState, ChatMessageToTopActivatedState>> {
        // firstElement takes only the value current at mapping time; later changes reach the row
        // only when the page state emits again.
        return messageToTopRepository.getMessageToTopActivated(itemState.chat.id)
            .firstElement()
            .map { messageToTopSent -> itemState to messageToTopSent }
    }

    /**
     * Message-to-top, whether sent or set on the chat, outranks pinning, and each branch has a VIP
     * variant. For example, pinned and VIP with no message-to-top gives the pinned VIP drawable.
     * Pinned, not VIP, with message-to-top set gives the message-to-top drawable, ignoring the
     * pin.
     */
    private fun getBackgroundResId(
        isMessageToTopSent: Boolean,
        isMessageToTopSet: Boolean,
        isPinned: Boolean,
        isBenefitAvailable: Boolean
    ): Int = when {
        !isMessageToTopSent && !isMessageToTopSet -> {
            when {
                isPinned -> {
                    when {
                        isBenefitAvailable -> R.drawable.bg_highliht_pinned_vip_item_chat
                        else -> R.drawable.bg_pin_chatlist
                    }
                }
                isBenefitAvailable -> R.drawable.bg_highliht_vip_item_chat
                else -> R.drawable.bg_default_chatlist
            }
        }
        else -> when {
            isBenefitAvailable -> R.drawable.bg_to_top_highliht_vip_item_chat
            else -> R.drawable.bg_message_to_top_chatlist
        }
    }

    private fun getChatListItemState(
        itemState: ChatsListItemState,
        messageToTopSent: ChatMessageToTopActivatedState,
        showPined: Boolean,
    ): ChatListItemBase {
        val chat = itemState.chat
        val message = itemState.message
        // A non-empty saved draft takes over the preview: draft text, default tint, no type icon,
        // and the draft label in place of the sender.
        val draftMessage = messagesUseCases.getSavedMessageText(chat)
        val hasDraft = draftMessage.isNotEmpty()

        val opponentState = itemState.opponent
        // A pin is shown only when the item is pinned and the folder allows pinning; the same flag
        // feeds the background choice.
        val isPinned = itemState.isPinned && showPined
        // Uses the opponent's VIP level, falling back to NONE when the user is missing. The
        // benefit checked is STREAM_COMMENTS_HIGHLIGHT.
        val isVip = vipBenefitsUseCase.isBenefitAvailable(
            opponentState.user?.vipLevel ?: UserVipLevel.NONE,
            VipBenefit.STREAM_COMMENTS_HIGHLIGHT
        )
        val backgroundResId = getBackgroundResId(
            isMessageToTopSent = messageToTopSent is ChatMessageToTopActivatedState.Activated,
            isMessageToTopSet = chat.hasMessageToTop,
            isPinned = isPinned,
            isBenefitAvailable = isVip
        )
        // False when there is no last message.
        val isIncomeMsg = message?.let { messagesUseCases.isIncomeMessage(it) } == true
        val (mainTextColor, iconResId) =
            if (hasDraft) defaultMessageColor to 0 else getMessageColorAndIconResId(message)
        // The chip text is always built, so a non-present gives "+" followed by the formatted
        // zero. The chip is shown only for an incoming present with more than zero diamonds.
        val diamondsAmount =
            if (message is PresentMessage) message.earnedDiamonds else 0L
        val diamondsText = "+" + StringUtils.getFormattedBalanceString(diamondsAmount)
        return ChatListItem(
            peer = itemState.peer,
            chat = chat,
            typingRecordingState = itemState.state,
            opponent = opponentState,
            lastMessageState = ChatPreviewMessageState(
                message = message,
                messageText = when {
                    hasDraft -> getDraftMessageText(draftMessage)
                    else -> getMessageText(message)
                },
                messageTextColorResId = mainTextColor,
                messageIconResId = iconResId,
                messageIconVisible = when (iconResId) {
                    // A zero resource id means the message type has no icon. The icon slot is then
                    // visible only when a sticker preview exists.
                    0 -> itemState.stickerImageState?.preview != null
                    else -> true
                },
                mainTextNickname = getMainTextNickname(
                    isDraftMessage = hasDraft,
                    isDialog = chat.dialog,
                    messageSenderId = message?.senderId,
                    isIncomeMessage = isIncomeMsg
                ),
                stickerImageState = itemState.stickerImageState,
                diamondGiftChipText = diamondsText,
                diamondGiftChipVisible = diamondsAmount > 0L && isIncomeMsg
            ),
            chatTitle = getChatTitle(chat, opponentState.user),
            isPinned = isPinned,
            formattedDate = getTimestamp(chat.timestamp),
            backgroundResId = backgroundResId,
            groupChatUsers = getGroupChatUsers(chat),
            showOpponentOnline = needShowOpponentOnline(opponentState.user),
            isSelected = itemState.isSelected
        )
    }

    /**
     * Dialogs use the opponent's nick, which may be null when the opponent user is missing. Group
     * chats use the title from chatsUseCases.
     */
    private fun getChatTitle(chat: Chat, opponentUser: User?): SpannableString {
        return when {
            chat.dialog ->
                messageBuilder.build(opponentUser?.nick, IRichTextInteractor.BuildType.SMILES)
            else ->
                messageBuilder.build(chatsUseCases.getChatTitle(chat), IRichTextInteractor.BuildType.SMILES)
        }
    }

    private fun getDraftMessageText(draft: String): CharSequence {
        return messageBuilder.build(draft, IRichTextInteractor.BuildType.SMILES)
    }

    /**
     * Returns at most four users for the group avatar, in the order getUsersIdsForAva gives them.
     * Dialogs get an empty list.
     */
    private fun getGroupChatUsers(chat: Chat): List<User> {
        return if (chat.dialog) {
            emptyList()
        } else {
            chatParticipantsUseCases.getUsersIdsForAva(chat)
                .take(4)
                .map { userId -> userUseCases.getSharedUser(userId) }
        }
    }

    /**
     * Returns the localized draft label plus ":" for drafts, and the localized "my_message" text
     * (no colon) for outgoing messages. An incoming group message with a known sender gets the
     * sender's nick with tags and smiles plus ":". Any other incoming message gets an empty
     * string.
     */
    private fun getMainTextNickname(
        isDraftMessage: Boolean,
        isDialog: Boolean,
        messageSenderId: Long?,
        isIncomeMessage: Boolean
    ): CharSequence {
        if (isDraftMessage) {
            return L10n.localize("draft") + ":"
        }
        val result = SpannableStringBuilder()
        if (!isIncomeMessage) {
            result.append(L10n.localize("my_message"))
        } else if (!isDialog && messageSenderId != null) {
            val sender = userUseCases.getSharedUser(messageSenderId)
            result.append(messageBuilder.build(sender.nick, IRichTextInteractor.BuildType.TAGS_AND_SMILES)) .append(":")
        }
        return result
    }

    /**
     * Returns a (theme attribute, drawable) pair, where a drawable of 0 means no icon. A vote with
     * vote false falls back to the default tint with no icon.
     */
    private fun getMessageColorAndIconResId(message: IMessage?): Pair<Int, Int> {
        return when (message) {
            is PresentMessage ->
                Pair(R.attr.themeTintsPink, R.drawable.ic_gift_colored)
            is VoteMessage ->
                if (message.vote) {
                    R.attr.themeTintsBrand to R.drawable.ic_vote_up_green
                } else {
                    defaultMessageColor to 0
                }
            is AudioMessage ->
                defaultMessageColor to R.drawable.ic_microphone_dark
            is PhotoMessage ->
                defaultMessageColor to R.drawable.ic_photo
            is VideoStreamMessage, is VideoMessage ->
                defaultMessageColor to R.drawable.ic_video
            is TopFanThanksMessage ->
                defaultMessageColor to R.drawable.ic_gift_black_white
            else ->
                defaultMessageColor to 0
        }
    }

    /**
     * A null message gives the new-chat stub. Stickers give empty text, since the sticker preview
     * fills the icon slot. A vote with vote true and the media, present and stream types give
     * fixed localized labels. Text messages are rendered with SMILES; votes with vote false and
     * any other type use SYS_SMILES.
     */
    private fun getMessageText(message: IMessage?): CharSequence {
        val result = SpannableStringBuilder()
        if (message == null) {
            return L10n.localize("new_chat_stub")
        }
        val text = ChatTextFormatter.format(message)
        return when (message) {
            is TextMessage ->
                result.append(messageBuilder.build(text, IRichTextInteractor.BuildType.SMILES))
            is VoteMessage ->
                if (message.vote) {
                    L10n.localize("vote_for_message_text")
                } else {
                    result.append(messageBuilder.build(text, IRichTextInteractor.BuildType.SYS_SMILES))
                }
            is StickerMessage -> ""
            is PresentMessage ->
                L10n.localize("notification_single_present")
            is AudioMessage ->
                L10n.localize("notifications_new_single_audio")
            is PhotoMessage ->
                L10n.localize("notifications_new_single_photo")
            is VideoMessage -> L10n.localize("label_video")
            is VideoStreamMessage -> L10n.localize("stream_message_text")
            is TopFanThanksMessage -> L10n.localize("streamer_top_fan_thanks_chat_text")
            else -> result.append(messageBuilder.build(text, IRichTextInteractor.BuildType.SYS_SMILES))
        }
    }

    /**
     * Picks the first match in order: today shows the time, within a week shows the weekday, the
     * same month shows day and short month, and anything else shows day, month and year. isToday
     * checks the converted local time. The week and month checks compare server time with the raw
     * server timestamp.
     */
    private fun getTimestamp(timeFromServer: Long): String {
        val time = dateTimeUseCases.getLocalTime(timeFromServer)
        return if (DateUtils.isToday(time)) {
            dateTimeUseCases.getTimeText(time, needSync = false)
        } else if (dateTimeUseCases.isLessThanWeek(dateTimeUseCases.getServerTime(), timeFromServer)) {
            dateTimeUseCases.getWeekdaysText(time, needSync = false)
        } else if (dateTimeUseCases.isCurrentMonth(dateTimeUseCases.getServerTime(), timeFromServer)) {
            dateTimeUseCases.getDayAndMonthText(time, needSync = false,
                shortMonth = true)
        } else {
            locationUseCases.getFormattedDayMonthYear(time)
        }
    }

    /**
     * Dialogs preload only the opponent's photo, and only if the opponent user exists. Group chats
     * preload every participant's photo, not just the four shown in the avatar. Non-chat rows such
     * as invite and loader contribute nothing.
     */
    private fun mapPhotoIdsToPreload(chatItemBase: ChatListItemBase): List<Long> {
        return (chatItemBase as? ChatListItem)?.let { chatItem ->
            if (chatItem.chat.dialog) {
                listOfNotNull(chatItem.opponent.user?.photoId)
            } else {
                chatItem.chat.participants.map { participant ->
                    userUseCases.getSharedUser(participant.userId).photoId
                }
            }
        } ?: emptyList()
    }

    /**
     * The online marker appears only for an existing opponent who is a friend and is not deleted.
     */
    private fun needShowOpponentOnline(opponent: User?): Boolean =
        opponent != null && friendsUseCases.isFriend(opponent.userId) && !opponent.deleted
}
