/*
 * The constructor gives the sending and audio presenters a back reference. onPresenterCreated
 * feeds the message-to-top state, which the item mapper and the sending presenter read. onCreate
 * starts the streams that keep the message panel, the draft text, the selection mode and the
 * delete dialog in step with the chat, and onStart and onStop mark the chat shown or hidden and
 * save the draft. Clicks read the chat once through takeOneChat or withOpponentId and hand the
 * result to a navigator or use case. Most subscriptions are collected in onCreateViewSubscription.
 */
package drug.vokrug.messaging.chat.presentation

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity
import drug.vokrug.ICommonNavigator
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.IRichTextInteractor
import drug.vokrug.L10n
import drug.vokrug.UIScheduler
import drug.vokrug.billing.IBilling
import drug.vokrug.billing.IBillingNavigator
import drug.vokrug.billing.PaidService
import drug.vokrug.billing.PurchaseType
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.gift.IGiftsNavigator
import drug.vokrug.gift.StreamGiftsStatSource
import drug.vokrug.handleThrowable
import drug.vokrug.image.domain.IImageRepository
import drug.vokrug.link.ILinkNavigator
import drug.vokrug.media.IMediaNavigator
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.domain.Chat
import drug.vokrug.messaging.chat.domain.ChatMeta
import drug.vokrug.messaging.chat.domain.IConversationUseCases
import drug.vokrug.messaging.chat.domain.IMediaMessage
import drug.vokrug.messaging.chat.domain.IMessage
import drug.vokrug.messaging.chat.domain.IMessageStatusUseCase
import drug.vokrug.messaging.chat.domain.MediaMessageState
import drug.vokrug.messaging.chat.domain.MessageStatus
import drug.vokrug.messaging.chat.domain.PresentMessage
import drug.vokrug.messaging.chat.domain.StickerMessage
import drug.vokrug.messaging.chat.domain.TextMessage
import drug.vokrug.messaging.chat.domain.VideoStreamMessage
import drug.vokrug.messaging.chat.domain.chats.IChatParticipantsUseCases
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases
import drug.vokrug.messaging.chat.domain.chats.isGhost
import drug.vokrug.messaging.chat.domain.config.AudioMessageConfig
import drug.vokrug.messaging.chat.domain.messages.IGhostMessagesUseCases
import drug.vokrug.messaging.chat.domain.messages.IMessagesUseCases
import drug.vokrug.messaging.chat.domain.messages.MediaMessagesUseCases
import drug.vokrug.messaging.chat.domain.messages.stats.IMessageStatsUseCase
import drug.vokrug.messaging.chat.navigator.IOpenStreamFromChatNavigator
import drug.vokrug.messaging.chat.navigator.ISupportNavigator
import drug.vokrug.messaging.chat.navigator.SupportNavigationSource
import drug.vokrug.messaging.chat.presentation.bottomsheet.ChatBottomSheetUseCases
import drug.vokrug.messaging.chat.presentation.dialog.DeleteMessageConfirmDialog.DeleteMessageAction
import drug.vokrug.messaging.chat.presentation.dialog.DeleteMessageConfirmDialog.DismissAction
import drug.vokrug.messaging.chat.presentation.viewmodel.BookmarkViewState
import drug.vokrug.messaging.chat.presentation.viewmodel.ChatItem
import drug.vokrug.messaging.chat.presentation.viewmodel.GhostModeItem
import drug.vokrug.messaging.chat.presentation.viewmodel.MessageChatItem
import drug.vokrug.messaging.chat.presentation.viewmodel.MessageSelectionState
import drug.vokrug.messaging.chat.presentation.viewmodel.PresentViewState
import drug.vokrug.messaging.chat.presentation.viewmodel.ReadBookmarkChatItem
import drug.vokrug.messaging.chat.presentation.viewmodel.ShareStreamViewState
import drug.vokrug.messaging.chat.presentation.viewmodel.StartChatViewState
import drug.vokrug.messaging.chat.presentation.viewmodel.StartWithGiftViewState
import drug.vokrug.messaging.chat.presentation.viewmodel.StartWithMessageToTopViewState
import drug.vokrug.messaging.chat.presentation.viewmodel.StartWithNotFriendViewState
import drug.vokrug.messaging.chat.presentation.viewmodel.StartWithVoteViewState
import drug.vokrug.messaging.chat.presentation.viewmodel.TitleUpdateChatItem
import drug.vokrug.messaging.chat.presentation.viewmodel.TypingRecordingViewState
import drug.vokrug.messaging.chat.presentation.viewmodel.UserChangeChatItem
import drug.vokrug.messaging.chat.presentation.viewmodel.VipOfferViewState
import drug.vokrug.messaging.chat.presentation.viewmodel.VoteViewState
import drug.vokrug.messaging.chatfolders.domain.IChatFoldersUseCases
import drug.vokrug.messaging.chatlist.domain.IChatPinningUseCases
import drug.vokrug.messaging.chatlist.domain.IChatsListUseCases
import drug.vokrug.messaging.messagetotop.domain.IMessageToTopRepository
import drug.vokrug.messaging.messagetotop.domain.model.ChatMessageToTopActivatedState
import drug.vokrug.messaging.messagetotop.domain.model.ChatMessageToTopState
import drug.vokrug.messaging.messagetotop.presentation.IMessageToTopNavigator
import drug.vokrug.settings.ISystemSettingsNavigator
import drug.vokrug.sticker.IStickerNavigator
import drug.vokrug.sticker.IStickersUseCases
import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.subscribeWithLogError
import drug.vokrug.uikit.choicedialog.ChoiceDialogAction
import drug.vokrug.uikit.modalactions.ModalActionsViewModel
import drug.vokrug.user.IFriendsUseCases
import drug.vokrug.user.IUserNavigator
import drug.vokrug.user.IUserUseCases
import drug.vokrug.user.User
import drug.vokrug.videostreams.IVideoStreamGiftsNavigator
import drug.vokrug.videostreams.IVideoStreamUseCases
import drug.vokrug.vip.IVipNavigator
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import io.reactivex.processors.BehaviorProcessor

/**
 * Presenter of the chat screen (ChatFragment): the item list through ChatItemMapper, the message
 * panel state from the chat and its meta, the view states the list's holders bind, and the clicks
 * of the holders and the panel, handed to the use cases and navigators. The sending and audio
 * presenters are its parts; they read back the view and the message-to-top state through it.
 */
class ChatPresenter(
    val peer: ChatPeer,
    override val sendingPresenter: MessageSendingPresenter,
    override val audioMessagesPresenter: AudioMessagesPresenter,
    override val spannableBuilder: IRichTextInteractor,
    override val userUseCases: IUserUseCases,
    private val friendsUseCases: IFriendsUseCases,
    private val conversationUseCases: IConversationUseCases,
    private val chatParticipantsUseCases: IChatParticipantsUseCases,
    private val chatsListUseCases: IChatsListUseCases,
    private val chatPinningUseCases: IChatPinningUseCases,
    private val chatFoldersUseCases: IChatFoldersUseCases,
    private val chatsUseCases: IChatsUseCases,
    private val messagesUseCases: IMessagesUseCases,
    private val ghostMessagesUseCases: IGhostMessagesUseCases,
    private val mediaMessageUseCases: MediaMessagesUseCases,
    private val dateUseCases: IDateTimeUseCases,
    private val billing: IBilling,
    private val stickersUseCases: IStickersUseCases,
    private val videoStreamUseCases: IVideoStreamUseCases,
    private val configUseCases: IConfigUseCases,
    private val billingNavigator: IBillingNavigator,
    private val stickerNavigator: IStickerNavigator,
    private val commonNavigator: ICommonNavigator,
    private val mediaNavigator: IMediaNavigator,
    private val systemSettingsNavigator: ISystemSettingsNavigator,
    private val giftNavigator: IGiftsNavigator,
    private val supportNavigator: ISupportNavigator,
    private val userNavigator: IUserNavigator,
    private val vipNavigator: IVipNavigator,
    private val streamGiftsNavigator: IVideoStreamGiftsNavigator,
    private val openStreamNavigator: IOpenStreamFromChatNavigator,
    private val linkNavigator: ILinkNavigator,
    private val messageStatusUseCase: IMessageStatusUseCase,
    private val chatBottomSheetUseCases: ChatBottomSheetUseCases,
    private val modalActionsViewModel: ModalActionsViewModel,
    private val messageToTopNavigator: IMessageToTopNavigator,
    private val messageToTopRepository: IMessageToTopRepository,
    private val messageStatsUseCases: IMessageStatsUseCase,
    private val imageRepo: IImageRepository,
    private val fragmentBundle: Bundle
) : BaseCleanPresenter<IContract.IChatCleanView>(), IContract.IChatPresenter {

    /**
     * How the message list moves, as the fragment's scroll listener classifies it.
     */
    enum class ScrollState {
        SmoothScrolling,
        ScrollingDown,
        ScrollingUp,
        ScrolledDown
    }

    /**
     * Inactive until the chat's activated state arrives; Prepared while the user has chosen to
     * send the next text message to the top (the sending presenter reads it at send time).
     */
    val messageToTopStateProcessor: BehaviorProcessor<ChatMessageToTopState> =
        BehaviorProcessor.createDefault(ChatMessageToTopState.Inactive)

    // One chat stream shared by the panel binding, the jump-to-start button, the start-chat state
    // and the stickers hint; each of them subscribes to it separately.
    private val chatFlow: Flowable<Chat> = chatsUseCases.getChat(peer)

    // The mapper gets the message-to-top processor, so items can change when that state does.
    private val itemMapper = ChatItemMapper(
        peer,
        messagesUseCases,
        chatsUseCases,
        userUseCases,
        dateUseCases,
        messageToTopStateProcessor
    )

    override val items: Flowable<List<ChatItem>> = itemMapper.items

    // Updated only by onScrolledDownStateChanged.
    private var scrollState: ScrollState = ScrollState.ScrolledDown

    // Runs before either sub-presenter is used, so their reads of the view and the message-to-top
    // state through chatPresenter always find this presenter.
    init {
        sendingPresenter.chatPresenter = this
        audioMessagesPresenter.chatPresenter = this
    }

    // Null while no view is attached; the click handlers then return without doing anything.
    private val activity: FragmentActivity?
        get() = view?.activity

    // Reads the chat once and then follows the opponent's user updates. A chat with no dialog
    // opponent gives an empty stream, so the start view states built on it never emit.
    private fun opponentFlow(): Flowable<User> =
        chatsUseCases.takeOneChat(peer)
            .flatMap { chat ->
                val opponentId = chatParticipantsUseCases.getDialogOpponentId(chat)
                if (opponentId == null) Flowable.empty() else Flowable.fromPublisher(userUseCases.getSharedUserObserver(opponentId))
            }

    // A missing opponent id becomes 0 and is filtered out, so the action runs at most once and
    // only for a chat with an opponent, always on the UI thread.
    private fun withOpponentId(action: (Long) -> Unit) {
        chatsUseCases.takeOneChat(peer)
            .map { chat -> chatParticipantsUseCases.getDialogOpponentId(chat) ?: 0L }
            .filter { it > 0L }
            .take(1)
            .observeOn(UIScheduler.uiThread())
            .subscribeWithLogError(action)
            .also { onCreateViewSubscription.add(it) }
    }

    // Reads the chat once on the UI thread; errors go to WithChatErrorHandler instead of the
    // action.
    private fun withChat(action: (Chat) -> Unit) {
        chatsUseCases.takeOneChat(peer)
            .take(1)
            .observeOn(UIScheduler.uiThread())
            .subscribe(action, WithChatErrorHandler)
            .also { onCreateViewSubscription.add(it) }
    }

    override fun onPresenterCreated() {
        super.onPresenterCreated()
        // Message-to-top activation is read only for chats of type CHAT; for other peers the state
        // stays as it is.
        if (peer.type == ChatPeer.Type.CHAT) {
            // Trace: Activated(42) from the repository becomes Activated(42) here. A later
            // Inactive resets an Activated state, but leaves a Prepared one in place.
            messageToTopRepository.getMessageToTopActivated(peer.id)
                .subscribeWithLogError { state ->
                    when (state) {
                        is ChatMessageToTopActivatedState.Activated ->
                            messageToTopStateProcessor.onNext(ChatMessageToTopState.Activated(state.messageId))
                        // A prepared choice stays until it is sent or dropped by the user.
                        ChatMessageToTopActivatedState.Inactive ->
                            if (messageToTopStateProcessor.value is ChatMessageToTopState.Activated) {
                                messageToTopStateProcessor.onNext(ChatMessageToTopState.Inactive)
                            }
                    }
                }
                .also { onCreatePresenterSubscription.add(it) }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // The sending presenter is created before this presenter's own streams start.
        sendingPresenter.onCreate()

        // combineLatest waits for both the chat and its meta, then rebinds the whole panel on
        // every change of either one.
        Flowable.combineLatest(chatFlow, chatsUseCases.getMeta(peer), BiFunction { chat: Chat, meta: ChatMeta -> chat to meta })
            .subscribeOnIO()
            .observeOn(UIScheduler.uiThread())
            .subscribeWithLogError { (chat, meta) -> bindChatState(chat, meta) }
            .also { onCreateViewSubscription.add(it) }

        // Restores the saved draft once. An empty draft is skipped, so the input is never cleared
        // by it.
        chatsUseCases.takeOneChat(peer)
            .take(1)
            .map { chat -> messagesUseCases.getSavedMessageText(chat) }
            .filter { it.isNotEmpty() }
            .observeOn(UIScheduler.uiThread())
            .subscribeWithLogError { text -> view?.setMessageText(text) }
            .also { onCreateViewSubscription.add(it) }

        // distinctUntilChanged calls the view only when selection mode actually turns on or off.
        messagesUseCases.isMessageMultiselectActivatedFlow()
            .distinctUntilChanged()
            .observeOn(UIScheduler.uiThread())
            .subscribeWithLogError { selecting -> view?.setupMessagePanelSelectionState(selecting) }
            .also { onCreateViewSubscription.add(it) }

        // The delete confirmation dialog answers through the activity's modal actions.
        modalActionsViewModel.getActionFlowable(ChoiceDialogAction::class.java)
            .map { @Suppress("UNCHECKED_CAST") (it as ChoiceDialogAction<DeleteMessageAction, DismissAction>) }
            .filter(DeleteMessageActionPredicate)
            .map(DeleteMessageActionIdentity)
            .subscribeWithLogError { action ->
                if (action is ChoiceDialogAction.PrimaryAction<*>) {
                    val data = action.data as DeleteMessageAction
                    deleteSelectedMessages(data)
                }
            }
            .also { onCreateViewSubscription.add(it) }
    }

    private fun bindChatState(chat: Chat, meta: ChatMeta) {
        // A detached view skips this emission; the next chat or meta change binds again.
        val view = view ?: return
        val opponentId = chatParticipantsUseCases.getDialogOpponentId(chat)
        // Without a Config.VOICE_MESSAGE entry the audio panel uses AudioMessageConfig's defaults.
        val audioConfig = configUseCases.getJson(Config.VOICE_MESSAGE, AudioMessageConfig::class.java)
            ?: AudioMessageConfig()
        view.setMessagePanelState(chatsUseCases.messagePanelEnabled(chat))
        view.setAudioState(chatsUseCases.chatAudioState(chat, meta), opponentId, audioConfig)
        view.setPhotoState(chatsUseCases.chatPhotoState(chat, meta), opponentId)
        view.setStickersState(chatsUseCases.chatStickersEnabled(chat))
        view.setComplimentsState(chatsUseCases.chatComplimentEnabled(chat))
        view.setGhostModeState(chat.isGhost)
        // Message-to-top is offered only in dialogs that are not with a system user.
        view.setMttState(chat.dialog && chatsUseCases.notSystemUserDialog(chat))
        view.setEmoticonState()
        // Vote and present need an opponent, so group chats leave this state untouched.
        if (opponentId != null) {
            view.setVotePresentState(chatsUseCases.chatVotePresentEnabled(chat), opponentId)
        }
        // The snack bar's text and action follow the chat's state; the three action variants add
        // to friends, open support, or stop ignoring the opponent.
        when (chatsUseCases.snackBarState(chat)) {
            IChatsUseCases.SnackBarState.HIDDEN -> view.setSnackBarState(false)
            IChatsUseCases.SnackBarState.TEXT -> view.setSnackBarState(true, L10n.localize("chat_snackbar_text"))
            IChatsUseCases.SnackBarState.ACTION -> view.setSnackBarState(true, L10n.localize("chat_snackbar_text"),
                L10n.localize("add_to_friends")) { clickOnAddToFriends() }
            IChatsUseCases.SnackBarState.SUPPORT -> view.setSnackBarState(true, L10n.localize("chat_support_snackbar_text"),
                L10n.localize("chat_support_snackbar_action")) { showSupport() }
            IChatsUseCases.SnackBarState.STOP_IGNORING -> view.setSnackBarState(true, L10n.localize("chat_ignored_snackbar_text"),
                L10n.localize("chat_stop_ignoring")) {
                // Stop ignoring does nothing when the chat has no dialog opponent.
                if (opponentId != null) userUseCases.unignor(opponentId)
            }
        }
    }

    private fun showSupport() {
        val activity = activity ?: return
        supportNavigator.showSupport(activity, SupportNavigationSource.ChatSupport)
    }

    override fun onStart() {
        super.onStart()
        // Marks the chat as on screen and asks for history, so that at least a minimum number of
        // messages is loaded.
        chatsUseCases.setChatShown(peer)
        messagesUseCases.ensureMinMessagesCount(peer)
    }

    override fun onStop() {
        super.onStop()
        // Audio is stopped before the chat is marked hidden.
        audioMessagesPresenter.onStop()
        chatsUseCases.setChatHidden(peer)
        // The draft is saved only while a view is still attached to give its text.
        val text = view?.enteredText ?: return
        // This save is not added to onCreateViewSubscription; failures go to
        // SaveEnteredTextErrorHandler.
        chatsUseCases.takeOneChat(peer)
            .take(1)
            .flatMapSingle { chat -> messagesUseCases.saveMessageText(chat, text) }
            .subscribeOnIO()
            .subscribe({}, SaveEnteredTextErrorHandler)
    }

    override fun onPresenterDestroy() {
        super.onPresenterDestroy()
        sendingPresenter.onPresenterDestroy()
    }

    override fun request() {
        messagesUseCases.requestHistory(peer)
    }

    override fun becameActive() {
        messagesUseCases.markChatReadWithIgnoreResult(peer)
    }

    override fun onScrolledDownStateChanged(scrollState: ScrollState) {
        // The state is stored before the chat is read, so a later read of scrollState already sees
        // the new value.
        this.scrollState = scrollState
        // The jump-to-start button shows the chat's unread count and is flagged only while the
        // list scrolls up.
        chatFlow.take(1)
            .observeOn(UIScheduler.uiThread())
            .subscribeWithLogError { chat ->
                view?.setJumpToStartState(chat.unreadCount.toInt(), scrollState == ScrollState.ScrollingUp)
            }
            .also { onCreateViewSubscription.add(it) }
    }

    // The same item type gives different view types for incoming and outgoing messages.
    override fun getViewType(item: MessageChatItem): Int = item.getViewType(isIncomeMessage(item.message))

    override fun parseUrlIfNeed(v: TextView, message: IMessage) {
        val link = (message as? TextMessage)?.link
        // Setting null when there is no link also clears a link movement left by an earlier bind.
        v.movementMethod = if (link.isNullOrEmpty()) null else LinkMovementMethod.getInstance()
    }

    // A single state: the bookmark is GONE when no user has read up to it.
    override fun getBookmarkState(item: ReadBookmarkChatItem): Flowable<BookmarkViewState> =
        Flowable.just(
            BookmarkViewState(
                item.userIds.toList(),
                if (item.userIds.isEmpty()) View.GONE else View.VISIBLE
            )
        )

    override fun getVoteText(sent: Boolean): CharSequence? =
        L10n.localize(if (sent) "chat_vote_outcome" else "chat_vote_income")

    override fun readStorageGranted() {
        messagesUseCases.unblockMedia(peer)
    }

    override fun isUsualUser(userId: Long?): Boolean = userId != null && userUseCases.isUsualUser(userId)

    override fun clickOnAddToFriends() {
        withOpponentId { opponentId -> friendsUseCases.addToFriends(opponentId, "chat") }
    }

    // The confirm UI offers resend and delete. Either answer deletes the unsent message, and
    // resend then sends its text again as a new message.
    override fun showMessageErrorBottomSheet(message: TextMessage, context: Context) {
        val fragmentManager = view?.supportFragmentManager ?: return
        commonNavigator.showConfirmUi(
            fragmentManager,
            MESSAGE_ERROR_TAG,
            L10n.localize("message_not_sent"),
            L10n.localize("message_resend"),
            L10n.localize("delete")
        )
        // Listens under MESSAGE_ERROR_TAG, the same tag the UI was shown with.
        commonNavigator.getConfirmUiResult(fragmentManager, MESSAGE_ERROR_TAG)
            .subscribeWithLogError { resend ->
                deleteMessage(message)
                if (resend) sendingPresenter.sendText(message.text, true)
            }
            .also { onCreateViewSubscription.add(it) }
    }

    override fun showMessageSettings() {
        val activity = activity ?: return
        systemSettingsNavigator.showMessageSettings(activity)
    }

    // Selection is kept in the use cases, and getMessageSelectionStateFlow reads it back for each
    // holder.
    override fun setMessageSelected(message: IMessage, selected: Boolean) {
        if (selected) messagesUseCases.selectMessage(message) else messagesUseCases.unselectMessage(message)
    }

    override fun clickOnPresent(presentMessage: PresentMessage) {
        val activity = activity ?: return
        giftNavigator.showGiftUnpackDialog(
            activity,
            presentMessage.mediaId,
            presentMessage.text ?: "",
            presentMessage.senderId
        )
    }

    override fun clickOnBuyVip() {
        val activity = activity ?: return
        vipNavigator.launchFromChat(activity, false)
    }

    override fun clickOnShowGiftStore(source: String) {
        val activity = activity ?: return
        withOpponentId { opponentId -> giftNavigator.showGiftMarket(activity, opponentId, source) }
    }

    // Acts as a toggle. Prepared goes back to Inactive, and Activated ignores the click. Anything
    // else checks the balance first and becomes Prepared only when the balance is enough.
    override fun clickOnSendMessageToTop() {
        val activity = activity ?: return
        when (messageToTopStateProcessor.value) {
            ChatMessageToTopState.Prepared -> messageToTopStateProcessor.onNext(ChatMessageToTopState.Inactive)
            is ChatMessageToTopState.Activated -> Unit
            else -> messageToTopNavigator.checkMessageToTopBalance(activity, peer.id)
                .subscribe({ enough ->
                    if (enough) messageToTopStateProcessor.onNext(ChatMessageToTopState.Prepared)
                }, SendMessageToTopErrorHandler)
                .also { onCreateViewSubscription.add(it) }
        }
    }

    override fun cancelMessageSelection() {
        messagesUseCases.dropSelectedMessages()
    }

    override fun showDeleteMessageConfirmDialog() {
        // With nothing selected, no dialog is shown.
        val selected = messagesUseCases.getSelectedMessages()
        if (selected.isEmpty()) return
        view?.showDeleteMessageConfirmDialog(selected, false)
    }

    private fun deleteSelectedMessages(action: DeleteMessageAction) {
        // The ids come from the dialog's action data, not from the selection at answer time; an
        // empty list deletes nothing.
        val ids = action.messagesData.map { it.id }.toTypedArray()
        if (ids.isEmpty()) return
        messagesUseCases.deleteChatMessages(peer, ids, action.forAllParticipants)
            .subscribeOnIO()
            .subscribe({}, DeleteMessagesErrorHandler)
            .also { onCreateViewSubscription.add(it) }
    }

    override fun deleteMessage(message: TextMessage) {
        messagesUseCases.deleteUnsentMessage(peer, message)
    }

    // Opens the sticker keyboard on the category of the tapped sticker; a null message or sticker
    // id is ignored.
    override fun clickOnSticker(message: StickerMessage?) {
        val stickerId = message?.mediaId ?: return
        stickersUseCases.getCategoryForSticker(stickerId)
            .observeOn(UIScheduler.uiThread())
            .subscribe({ category -> view?.showStickersInKeyboard(category) }, StickerErrorHandler)
            .also { onCreateViewSubscription.add(it) }
    }

    override fun clickOnBlock() {
        val activity = activity ?: return
        // Reads the current chat once, then hands it to deleteAndBlock on the UI thread.
        chatsUseCases.takeOneChat(peer)
            .take(1)
            .observeOn(UIScheduler.uiThread())
            .subscribe({ chat -> chatBottomSheetUseCases.deleteAndBlock(activity, chat) }, ClickOnBlockErrorHandler)
            .also { onCreateViewSubscription.add(it) }
    }

    override fun isIncomeMessage(message: IMessage): Boolean = messagesUseCases.isIncomeMessage(message)

    override fun showUser(userId: Long) {
        val activity = activity ?: return
        userNavigator.showProfile(activity, userId, "chat")
    }

    // Emits only when the mode or this message's selection actually changes, so holders rebind
    // only on a real change.
    override fun getMessageSelectionStateFlow(message: IMessage): Flowable<MessageSelectionState> =
        Flowable.combineLatest(
            messagesUseCases.isMessageMultiselectActivatedFlow(),
            messagesUseCases.isMessageSelectedFlow(message),
            BiFunction { enabled: Boolean, selected: Boolean -> MessageSelectionState(enabled, selected) }
        ).distinctUntilChanged()

    override fun showPaymentNotAvailable() {
        commonNavigator.showToast("payment_not_available")
    }

    override fun clickOnSendVote(source: String, closeDialog: Boolean) {
        val activity = activity ?: return
        // The vote goes to the dialog opponent; chats without one send nothing.
        withOpponentId { opponentId ->
            billingNavigator.sendVote(activity, SEND_VOTE_TAG, opponentId, true, source)
                .subscribe({}, SendVoteErrorReference)
                .also { onCreateViewSubscription.add(it) }
        }
    }

    override fun clickOnShareStream(messageId: Long) {
        val activity = activity ?: return
        // Looks the id up among the messages already in memory; an unknown id or a message that is
        // not a stream opens nothing.
        val message = messagesUseCases.messagesList(peer)
            .firstOrNull { it.id == messageId } as? VideoStreamMessage ?: return
        openStreamNavigator.openVideoStreamMessage(activity, message.mediaId)
    }

    // The transfer-attention label is offered only for chats with a user peer.
    override fun transferAttentionLabelAvailable(): Boolean = peer.type == ChatPeer.Type.USER

    override fun purchaseCompliments() {
        val activity = activity ?: return
        billingNavigator.purchaseCompliments(activity, PURCHASE_COMPLIMENTS_TAG, "chat")
            .subscribe({}, PurchaseComplimentsErrorHandler)
            .also { onCreateViewSubscription.add(it) }
    }

    override fun getMessageTime(message: IMessage): CharSequence = dateUseCases.getTimeText(message.time, true)

    override fun getMessageStatus(message: IMessage): Flowable<MessageStatus> =
        messageStatusUseCase.getMessageStatus(message, peer)

    override fun getMessageStatType(message: IMessage): String = messageStatsUseCases.convertMessageToStatType(message)

    override fun mediaViewState(message: IMediaMessage): Flowable<MediaMessageState> =
        mediaMessageUseCases.getMediaMessageState(peer, message)
            .observeOn(UIScheduler.uiThread())

    // A missing message-to-top paid service shows a cost of 0.
    override val startWithMessageToTopViewState: Flowable<StartWithMessageToTopViewState>
        get() = opponentFlow().map { opponent ->
            StartWithMessageToTopViewState(opponent, billing.getPaidService(PaidService.Type.MESSAGE_TO_TOP)?.cost ?: 0)
        }.observeOn(UIScheduler.uiThread())

    override fun getDurationTime(duration: Long): CharSequence = dateUseCases.getMMSSTime(duration)

    override fun clickOnSendSticker(stickerId: Long, fromTopSticker: String, onStickerDialogDismiss: () -> Unit) {
        // A purchased sticker raises its rating and is sent. Otherwise the user is sent to buy its
        // pack, and onStickerDialogDismiss goes to that purchase dialog.
        stickersUseCases.isStickerPurchased(stickerId)
            .observeOn(UIScheduler.uiThread())
            .subscribe({ purchased ->
                if (purchased) {
                    stickersUseCases.updateRating(stickerId)
                    sendingPresenter.sendSticker(stickerId)
                } else {
                    stickersUseCases.getCategoryId(stickerId)
                        .observeOn(UIScheduler.uiThread())
                        .subscribe({ packId ->
                            stickerNavigator.purchaseStickerPack(activity, packId, fromTopSticker, onStickerDialogDismiss)
                        }, SendStickerErrorHandler)
                        .also { onCreateViewSubscription.add(it) }
                }
            }, SendStickerErrorHandler)
            .also { onCreateViewSubscription.add(it) }
    }

    override fun clickOnLink(messageText: String) {
        val activity = activity ?: return
        linkNavigator.handleLink(activity, messageText)
    }

    override val startWithVoteViewState: Flowable<StartWithVoteViewState>
        get() = opponentFlow().map { opponent ->
            StartWithVoteViewState(
                opponent,
                L10n.localizeSex("chat_start_with_vote_info", opponent.sex, opponent.nick),
                L10n.localize("chat_start_with_vote_button")
            )
        }.observeOn(UIScheduler.uiThread())

    override fun clickOnSendGift(giftId: Long?, fromEntryChatAlert: String, abTest: Boolean) {
        val activity = activity ?: return
        // Without a gift id the gift market opens; with one, the gift is sent for coins to the
        // dialog opponent.
        withOpponentId { opponentId ->
            if (giftId == null) {
                giftNavigator.showGiftMarket(activity, opponentId, fromEntryChatAlert)
            } else {
                billingNavigator.sendGift(activity, SEND_GIFT_TAG, opponentId, giftId, true, PurchaseType.FOR_COINS, fromEntryChatAlert)
                    .subscribe({}, SendGiftErrorReference)
                    .also { onCreateViewSubscription.add(it) }
            }
        }
    }

    override val startWithGiftViewState: Flowable<StartWithGiftViewState>
        get() = opponentFlow().map { opponent ->
            StartWithGiftViewState(
                opponent,
                L10n.localizeSex("chat_start_with_gift_info", opponent.sex, opponent.nick),
                null
            )
        }.observeOn(UIScheduler.uiThread())

    override fun clickOnSendDiamondGift(userId: Long) {
        val activity = activity ?: return
        // Thanks of a top fan come outside any stream, so no stream is named.
        streamGiftsNavigator.chooseAndSendGiftWithResult(
            activity,
            0L,
            userId,
            StreamGiftsStatSource.FanChatThanks,
            onlyDiamondGifts = true
        ).subscribe(DiamondGiftSendResultHandler, DiamondGiftErrorHandler)
            .also { onCreateViewSubscription.add(it) }
    }

    // Recomputed on each paid-services update; without a present service the answer is GONE with
    // no price text.
    override fun getPresentAnswerViewState(positive: Boolean): Flowable<PresentViewState> =
        billing.rxPaidServices.map {
            val present = billing.getPaidService(PaidService.Type.PRESENT)
            PresentViewState(
                if (present == null) View.GONE else View.VISIBLE,
                present?.let { L10n.localize("chat_present_answer_price", it.cost) }
            )
        }.observeOn(UIScheduler.uiThread())

    override val startWithNotFriendViewState: Flowable<StartWithNotFriendViewState>
        get() = opponentFlow().map { opponent ->
            StartWithNotFriendViewState(
                L10n.localizeSex("chat_start_with_not_friend_info", opponent.sex, opponent.nick),
                opponent.deleted
            )
        }.observeOn(UIScheduler.uiThread())

    // A message with no text gets a line chosen by the sender's sex and nick; a message with text
    // shows it with smiles.
    override fun getIncomePresentText(presentMessage: PresentMessage?): Flowable<CharSequence> {
        if (presentMessage == null) return Flowable.empty()
        return Flowable.fromPublisher(userUseCases.getSharedUserObserver(presentMessage.senderId))
            .map { sender ->
                val text = presentMessage.text
                if (text.isNullOrEmpty()) {
                    L10n.localizeSex("chat_present_income", sender.sex, sender.nick) as CharSequence
                } else {
                    spannableBuilder.build(text, IRichTextInteractor.BuildType.SMILES)
                }
            }
            .observeOn(UIScheduler.uiThread())
    }

    override fun getTitleUpdateEventText(item: TitleUpdateChatItem): Flowable<String> =
        Flowable.fromPublisher(userUseCases.getSharedUserObserver(item.userId))
            .map { user -> L10n.localizeSex("chat_title_changed", user.sex, user.nick, item.title) }
            .observeOn(UIScheduler.uiThread())

    override fun getGhostInfo(item: GhostModeItem): String =
        L10n.localize(if (item.start) "chat_ghost_mode_started" else "chat_ghost_mode_finished")

    // A message without a streamer id shows the finished text with no user. Otherwise the text
    // follows the streamer's updates and whether the stream is active.
    override fun getStreamViewText(item: VideoStreamMessage): Flowable<ShareStreamViewState> {
        val streamerId = item.streamerId
            ?: return Flowable.just(ShareStreamViewState(L10n.localize("chat_stream_finished"), null, false))
        return Flowable.fromPublisher(userUseCases.getSharedUserObserver(streamerId))
            .map { streamer ->
                ShareStreamViewState(
                    L10n.localizeSex(
                        if (item.active) "chat_stream_share_active" else "chat_stream_share_finished",
                        streamer.sex,
                        streamer.nick
                    ),
                    streamer,
                    item.active
                )
            }
    }

    // Like the present answer: GONE with no price when no vote service is known.
    override fun getVoteAnswerViewState(voteFor: Boolean): Flowable<VoteViewState> =
        billing.rxPaidServices.map {
            val vote = billing.getPaidService(PaidService.Type.VOTE)
            VoteViewState(
                if (vote == null) View.GONE else View.VISIBLE,
                vote?.let { L10n.localize("chat_vote_answer_price", it.cost) }
            )
        }.observeOn(UIScheduler.uiThread())

    override fun getUserEventText(item: UserChangeChatItem): Flowable<String> =
        Flowable.fromPublisher(userUseCases.getSharedUserObserver(item.userId))
            .map { user ->
                L10n.localizeSex(
                    if (item.added) "chat_participant_added" else "chat_participant_left",
                    user.sex,
                    user.nick
                )
            }

    override fun getUser(userId: Long): Flowable<User> =
        Flowable.fromPublisher(userUseCases.getSharedUserObserver(userId)).observeOn(UIScheduler.uiThread())

    override fun getMessageText(item: TextMessage): CharSequence? =
        spannableBuilder.build(item.text, IRichTextInteractor.BuildType.ALL)

    // Clears any background image; a failure is returned as a failed Result instead of being
    // thrown.
    override fun initChatBackground(chatBackground: AppCompatImageView, context: Context): Result<Unit> =
        runCatching {
            chatBackground.setImageDrawable(null)
        }

    // The first participant's id, or null for a chat with no participants, together with all
    // participant ids.
    override val startChatViewState: Flowable<StartChatViewState>
        get() = chatFlow.map { chat ->
            StartChatViewState(
                chat.participants.firstOrNull()?.userId,
                chat.participants.map { it.userId }
            )
        }.observeOn(UIScheduler.uiThread())

    override val typingViewState: Flowable<TypingRecordingViewState>
        get() = messagesUseCases.getTypingRecordingEvents(peer)
            .map { state -> TypingRecordingViewState(state.typing, state.recording) }
            .observeOn(UIScheduler.uiThread())

    override val vipOfferViewState: VipOfferViewState
        get() = VipOfferViewState(L10n.localize("chat_vip_offer_button"))

    // The hint is shown only when hints are on and the chat allows stickers; it emits only on a
    // change.
    override fun stickersHintEnabledFlow(): Flowable<Boolean> =
        chatFlow.map { chat -> chatsUseCases.stickersHintEnabled() && chatsUseCases.chatStickersEnabled(chat) }
            .distinctUntilChanged()

    override fun onMessageClick(msg: IMessage) {
        // Message types not listed here do nothing, and so does a text message whose link is null
        // or empty.
        when (msg) {
            is PresentMessage -> clickOnPresent(msg)
            is StickerMessage -> clickOnSticker(msg)
            is VideoStreamMessage -> clickOnShareStream(msg.id)
            is TextMessage -> msg.link?.takeIf { it.isNotEmpty() }?.let(::clickOnLink)
        }
    }

    // The tags pair each request with its result, so two screens' requests are not mixed up.
    companion object {
        private const val MESSAGE_ERROR_TAG = "chatMessageError"
        private const val SEND_VOTE_TAG = "chatSendVote"
        private const val SEND_GIFT_TAG = "chatSendGift"
        private const val PURCHASE_COMPLIMENTS_TAG = "chatPurchaseCompliments"
    }
}
