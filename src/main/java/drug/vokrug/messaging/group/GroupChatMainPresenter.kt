/*
 * Presenter for a group chat screen that switches between a chat page and a settings page. It
 * loads the chat for the peer taken from the fragment bundle and caches the latest value in a
 * processor. Action-bar texts, menu type and user actions all read that cached chat. Destructive
 * actions and title edits open dialogs identified by tag, and their results are handled by shared
 * handler methods. onStart subscribes those same handlers again to results looked up by the same
 * tags, and it also binds avatars, membership events and message selection to the view.
 */
package drug.vokrug.messaging.group

import android.os.Bundle
import drug.vokrug.ICommonNavigator
import drug.vokrug.IOScheduler
import drug.vokrug.IRichTextInteractor
import drug.vokrug.ISelectNavigator
import drug.vokrug.InputParams
import drug.vokrug.L10n
import drug.vokrug.SelectionMode
import drug.vokrug.UIScheduler
import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.config.Config
import drug.vokrug.deeplink.IDeepLinkUseCases
import drug.vokrug.handleThrowable
import drug.vokrug.imageloader.IImageLoader
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.domain.Chat
import drug.vokrug.messaging.chat.domain.IConversationUseCases
import drug.vokrug.messaging.chat.domain.ParticipantLeftChatEvent
import drug.vokrug.messaging.chat.domain.RepositoryChatState
import drug.vokrug.messaging.chat.domain.chats.IChatParticipantsUseCases
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases
import drug.vokrug.messaging.chat.domain.messages.IMessagesUseCases
import drug.vokrug.messaging.group.ChatPage.CHAT
import drug.vokrug.messaging.group.ChatPage.SETTINGS
import drug.vokrug.messaging.group.IContract.IGroupChatMainPresenter
import drug.vokrug.messaging.group.IContract.IGroupChatMainPresenter.MenuType
import drug.vokrug.messaging.group.IContract.IGroupChatMainView
import drug.vokrug.px
import drug.vokrug.stats.Statistics
import drug.vokrug.symbolfilter.ISymbolFilterUseCases
import drug.vokrug.system.IShortcutUseCases
import drug.vokrug.uikit.R
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.user.IUserUseCases
import drug.vokrug.user.User
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.processors.BehaviorProcessor

/**
 * Subscriptions are split by lifetime: chat loading lives in onCreatePresenterSubscription,
 * load-error handling in onCreateViewSubscription, and everything else in onStartViewSubscription.
 */
class GroupChatMainPresenter(
    private val conversationUseCases: IConversationUseCases,
    private val chatsUseCases: IChatsUseCases,
    private val chatParticipantsUseCases: IChatParticipantsUseCases,
    private val userUseCases: IUserUseCases,
    private val commonNavigator: ICommonNavigator,
    private val selectNavigator: ISelectNavigator,
    private val richTextInteractor: IRichTextInteractor,
    private val symbolFilterUseCases: ISymbolFilterUseCases,
    private val shortcutUseCases: IShortcutUseCases,
    private val deepLinkUseCases: IDeepLinkUseCases,
    private val messagesUseCases: IMessagesUseCases,
    fragmentBundle: Bundle
) : BaseCleanPresenter<IGroupChatMainView>(), IGroupChatMainPresenter {

    /**
     * Each TAG_ constant names one dialog, and the same tag is used both to show it and to fetch
     * its result again in onStart.
     */
    companion object {
        /**
         * Size of the shortcut icon in dp; createShortcut converts it to pixels through the
         * activity.
         */
        private const val SHORTCUT_SIZE_DP = 60
        /**
         * Minimum length passed to the title editor; the maximum is Int.MAX_VALUE, so only the
         * lower bound is limited.
         */
        private const val MIN_TITLE_LEN = 3
        private const val TAG_LEAVE_CHAT = "TAG_LEAVE_CHAT"
        private const val TAG_CLOSE_CHAT = "TAG_CLOSE_CHAT"
        private const val TAG_EDIT_TITLE = "TAG_EDIT_TITLE"
        private const val TAG_DELETE_CHAT_HISTORY = "TAG_DELETE_CHAT_HISTORY"
        private const val TAG_DELETE_HISTORY_AND_CHAT = "TAG_DELETE_HISTORY_AND_CHAT"
        private const val TAG_ADD_PARTICIPANTS = "TAG_ADD_PARTICIPANTS"
    }

    /**
     * If the bundle has no ChatPeer under this key, the presenter falls back to a USER peer with
     * id 0 instead of failing.
     */
    private val chatPeer: ChatPeer = fragmentBundle.getParcelable<ChatPeer>("BUNDLE_CHAT_PEER") ?: ChatPeer(ChatPeer.Type.USER, 0L)
    /**
     * Holds the most recently loaded chat, so late subscribers get the current value at once, and
     * value can be read synchronously where a stream is not wanted.
     */
    private val chatProcessor: BehaviorProcessor<Chat> = BehaviorProcessor.create()
    /**
     * Drives currentMenuType, onActionBarClicked, and whether a new chat value refreshes the
     * settings action bar.
     */
    private var currentPage: ChatPage = CHAT

    /**
     * The subscription to getChat is registered before requestChatOrParticipants is called. Every
     * emitted chat is stored in chatProcessor first, and only then used to refresh the settings
     * header when that page is showing.
     */
    init {
        IOScheduler.subscribeOnIO(chatsUseCases.getChat(chatPeer))
                .observeOn(UIScheduler.uiThread())
                .doOnNext(chatProcessor::onNext)
                .subscribe({
                    if (currentPage == SETTINGS) {
                        setupSettingsAb(it)
                    }
                }, {
                    handleThrowable(it)
                })
                .let { onCreatePresenterSubscription.add(it) }
        chatsUseCases.requestChatOrParticipants(chatPeer)
    }

    /**
     * Gives the cached chat if one exists; otherwise it waits for the first chat to arrive, then
     * completes after that single item.
     */
    private fun takeOneChat(): Flowable<Chat> {
        return chatProcessor.take(1)
    }

    /**
     * Keeps at most the first four ids returned by getUsersForAvatar and resolves each to a shared
     * user. With two ids the list has two users; with ten it has four.
     */
    private fun getUsersForAvatar(): Maybe<List<User>> {
        return takeOneChat()
                .map { chat: Chat -> chatParticipantsUseCases.getUsersIdsForAva(chat) }
                .map { userIds: List<Long> ->
                    userIds.take(4)
                            .map { userId: Long -> userUseCases.getSharedUser(userId) }
                }
                .firstElement()
    }

    /**
     * Runs block once with the current or next chat. The Boolean result is whatever
     * onStartViewSubscription.add returns.
     */
    private fun withChat(block: (chat: Chat) -> Unit): Boolean {
        return takeOneChat()
                .subscribe({ block(it) }, { handleThrowable(it) })
                .let { onStartViewSubscription.add(it) }
    }

    /**
     * Settings subtitle is built from the chat's participant count and the configured maximum,
     * e.g. 5 participants with a limit of 30 gives the localized form of "5 of 30".
     */
    fun setupSettingsAb(chat: Chat) {
        val titleSpannable = richTextInteractor.build(chatsUseCases.getChatTitle(chat), IRichTextInteractor.BuildType.SMILES)
        val subtitle = L10n.localize("chat_settings_header", chat.participantsCount, Config.CHAT_MAX_PARTICIPANTS.getInt())
        view?.setAbTexts(
                titleSpannable,
                subtitle
        )
    }

    /**
     * Leaves the chat and closes the screen only when the confirmation emits true; false or an
     * empty result does nothing.
     */
    private fun handleLeaveChat(source: Maybe<Boolean>) {
        source.subscribe({
            if (it) {
                conversationUseCases.leaveChat(chatPeer)
                view?.dismiss()
            }
        }, { handleThrowable(it) })
                .let { onStartViewSubscription.add(it) }
    }

    /**
     * closeChat is called with false as its second argument; the option-based variant below is the
     * path that forwards a user-chosen flag.
     */
    private fun handleCloseChat(source: Maybe<Boolean>) {
        source.subscribe({
            if (it) {
                conversationUseCases.closeChat(chatPeer, false)
                view?.dismiss()
            }
        }, { handleThrowable(it) })
                .let { onStartViewSubscription.add(it) }
    }

    private fun handleDeleteHistory(source: Maybe<Boolean>) {
        source.subscribe({
            if (it) {
                conversationUseCases.deleteHistory(chatPeer, false)
                view?.dismiss()
            }
        }, { handleThrowable(it) })
                .let { onStartViewSubscription.add(it) }
    }

    /**
     * The pair is (confirmed, option value). The option value is forwarded as deleteHistory's
     * second argument, while handleDeleteHistory always passes false.
     */
    private fun handleDeleteHistoryAndCloseChat(source: Maybe<Pair<Boolean, Boolean>>) {
        source.subscribe({
            if (it.first) {
                conversationUseCases.deleteHistory(chatPeer, it.second)
                view?.dismiss()
            }
        }, { handleThrowable(it) })
                .let { onStartViewSubscription.add(it) }
    }

    /**
     * The pair is (entered text, confirmed). The title is saved only when the second value is
     * true, and the screen stays open.
     */
    private fun handleEditTitle(source: Maybe<Pair<String, Boolean>>) {
        source.subscribe({
            if (it.second) {
                conversationUseCases.setChatTitle(chatPeer, it.first)
            }
        }, { (handleThrowable(it)) })
                .let { onStartViewSubscription.add(it) }
    }

    /**
     * Converts the selected users to ids and adds them. The boolean result picks a success or
     * error toast; an empty selection completes without a toast.
     */
    private fun handleAddParticipantsUsers(source: Maybe<List<User>>) {
        source.flatMap { users -> conversationUseCases.addChatParticipants(chatPeer, users.map { u -> u.userId }) }
                .subscribe({ result ->
                    commonNavigator.showToast(if (result) "chat_add_participants_success" else "chat_add_participants_error")
                }, { handleThrowable(it) })
                .let { onStartViewSubscription.add(it) }
    }

    /**
     * Needs the chat before opening the picker, because current participant ids are passed to it.
     * Selection is bounded between 1 and the maximum from getMaxParticipantsInChat.
     */
    override fun addParticipants() {
        withChat { chat: Chat ->
            view?.activity?.supportFragmentManager?.let { fragmentManager ->
                val participantsIds = chat.participants.map { it.userId }
                val maxItemsInChat = chatParticipantsUseCases.getMaxParticipantsInChat()
                val addParticipantsUsers = selectNavigator.selectUsers(
                        fragmentManager,
                        TAG_ADD_PARTICIPANTS,
                        L10n.localize("chat_settings_adding_title"),
                        "",
                        R.drawable.ic_arrow_forward_white_24dp,
                        SelectionMode.HERE_AND_NOW,
                        true,
                        true,
                        1,
                        maxItemsInChat,
                        participantsIds
                )
                // Attaching the handler right away covers results produced while this presenter
                // instance is alive; onStart attaches it again by tag.
                handleAddParticipantsUsers(addParticipantsUsers)
            }
        }
    }

    /**
     * currentPage is set before the chat arrives, so a chat emitted meanwhile does not overwrite
     * this header with the settings texts.
     */
    override fun chatFragmentShown() {
        currentPage = CHAT
        withChat { chat ->
            val titleSpannable = richTextInteractor.build(chatsUseCases.getChatTitle(chat), IRichTextInteractor.BuildType.SMILES)
            // Chat page subtitle uses a plural form keyed on the participant count, not the
            // count-of-limit text used on settings.
            val subtitle = L10n.localizePlural("chat_participants_counter_text", chat.participantsCount.toInt())
            view?.setAbTexts(
                    titleSpannable,
                    subtitle
            )
        }
    }

    override fun chatSettingsShown() {
        currentPage = SETTINGS
        withChat { chat -> setupSettingsAb(chat) }
    }

    /**
     * The confirm dialog carries an extra option, and its value reaches
     * handleDeleteHistoryAndCloseChat.
     */
    override fun clearHistoryAndCloseChat() {
        view?.activity?.supportFragmentManager?.let { fm ->
            val deleteHistoryAndChatConfirmResult = commonNavigator.showConfirmUiWithOption(
                    fm,
                    TAG_DELETE_HISTORY_AND_CHAT,
                    L10n.localize("yes"),
                    L10n.localize("cancel"),
                    L10n.localize("delete_all_messages_confirm_text"),
                    L10n.localize("chat_delete_from_list")
            )
            handleDeleteHistoryAndCloseChat(deleteHistoryAndChatConfirmResult)
        }
    }

    override fun closeChat() {
        view?.activity?.supportFragmentManager?.let { fm ->
            val closeChatConfirmResult = commonNavigator.showConfirmUi(
                    fm,
                    TAG_CLOSE_CHAT,
                    L10n.localize("yes"),
                    L10n.localize("cancel"),
                    L10n.localize("chat_close_confirm_text")
            )
            handleCloseChat(closeChatConfirmResult)
        }
    }

    /**
     * Builds a circular split image from up to four participant avatars. It then registers a
     * launcher shortcut that opens the chat through its group-chat deep link.
     */
    override fun createShortcut() {
        withChat { chat ->
            view?.activity?.let { activity ->
                val size = activity.px(SHORTCUT_SIZE_DP)
                // The destructuring takes the second and fifth components of User, the userId and
                // photoId, as the pairs for the image loader.
                getUsersForAvatar()
                        .map { users -> users.map { (_, userId, _, _, photoId) -> Pair(userId, photoId) } }
                        .flatMap { photoIds ->
                            val type = ImageType.AVATAR.getListRef(0L).type
                            val imageLoader = IImageLoader.getInstance()
                            imageLoader.getSplitImage(type, photoIds, size, size, ShapeProvider.CIRCLE, ShapeProvider.ORIGINAL)
                        }
                        .filter { it.first != null }
                        .subscribe({
                            val title = chatsUseCases.getChatTitle(chat)
                            val deepLink = deepLinkUseCases.getGroupChatDeepLink(chat.id)
                            shortcutUseCases.addShortcut(it.first!!, title, deepLink)
                            commonNavigator.showToast("add_shortcut_created")
                        }, { handleThrowable(it) })
                        .let { onStartViewSubscription.add(it) }
            }
        }
    }

    override fun deleteChatHistory() {
        view?.activity?.supportFragmentManager?.let { fm ->
            val deleteHistoryConfirmResult = commonNavigator.showConfirmUi(
                    fm,
                    TAG_DELETE_CHAT_HISTORY,
                    L10n.localize("yes"),
                    L10n.localize("cancel"),
                    L10n.localize("delete_all_messages_confirm_text")
            )
            handleDeleteHistory(deleteHistoryConfirmResult)
        }
    }

    /**
     * Opens a single-line text editor prefilled with the current title. The title has at least
     * MIN_TITLE_LEN characters and allows the characters from the message whitelist.
     */
    override fun editTitle() {
        withChat { chat ->
            view?.activity?.let { activity ->
                val addYourselfChatTitle = commonNavigator.showEditTextUi(
                        activity,
                        TAG_EDIT_TITLE,
                        L10n.localize("chat_title"),
                        chat.title,
                        L10n.localize("chat_title"),
                        MIN_TITLE_LEN,
                        Int.MAX_VALUE,
                        InputParams.SINGLELINE_TEXT,
                        symbolFilterUseCases.getWhiteList(ISymbolFilterUseCases.UsageCase.MESSAGE),
                        1,
                        true,
                        false
                )
                // Only the last value the editor emits is used, so at most one title change is
                // applied per dialog.
                handleEditTitle(addYourselfChatTitle.lastElement())
            }
        }
    }

    /**
     * Settings page always gets the settings menu. Otherwise the cached chat decides between the
     * chat menu and the left-chat menu, and with no chat loaded yet there is no menu.
     */
    override val currentMenuType: MenuType get() {
        if (currentPage == SETTINGS) {
            return MenuType.SETTINGS_MENU
        }
        return chatProcessor.value?.let {
            if (it.isParticipant) MenuType.CHAT_MENU else MenuType.LEFT_CHAT_MENU
        } ?: MenuType.NO_MENU
    }

    override fun leaveChat() {
        view?.activity?.supportFragmentManager?.let { fm ->
            val leaveChatConfirmResult = commonNavigator.showConfirmUi(
                    fm,
                    TAG_LEAVE_CHAT,
                    L10n.localize("yes"),
                    L10n.localize("cancel"),
                    L10n.localize("chat_leave_confirm_text")
            )
            handleLeaveChat(leaveChatConfirmResult)
        }
    }

    /**
     * A tap on the action bar opens settings from the chat page; on the settings page the same tap
     * starts title editing.
     */
    override fun onActionBarClicked() {
        when (currentPage) {
            CHAT -> view?.showSettings()
            SETTINGS -> editTitle()
        }
    }

    /**
     * Reacts only to CHAT_ERROR_LOAD states for this presenter's peer: it shows a toast and
     * dismisses the screen.
     */
    override fun onCreate() {
        super.onCreate()
        IOScheduler.subscribeOnIO(
                chatsUseCases.getRepositoryChatStates()
                        .filter { chatState: RepositoryChatState -> chatState.state == RepositoryChatState.State.CHAT_ERROR_LOAD && chatState.peer == chatPeer }
        )
                .observeOn(UIScheduler.uiThread())
                .subscribe({
                    commonNavigator.showToast("group_chat_error_load_toast")
                    view?.dismiss()
                }, { handleThrowable(it) })
                .let { onCreateViewSubscription.add(it) }
    }

    override fun onStart() {
        super.onStart()
        // Loads header avatars on every start; if no chat has loaded yet, this waits for the first
        // one.
        IOScheduler.subscribeOnIO(getUsersForAvatar())
                .observeOn(UIScheduler.uiThread())
                .subscribe({
                    view?.setUsersInAbImage(it)
                }, { handleThrowable(it) })
                .let { onStartViewSubscription.add(it) }
        IOScheduler.subscribeOnIO(messagesUseCases.getEvents(chatPeer))
                .observeOn(UIScheduler.uiThread())
                .subscribe({
                    // Looks only at the first ParticipantLeftChatEvent about the current user in
                    // this chat within each emitted batch.
                    it.filterIsInstance(ParticipantLeftChatEvent::class.java)
                            .firstOrNull {
                                userUseCases.isCurrentUser(it.userId) && chatPeer.id == it.chatId
                            }
                            ?.let { event ->
                                val isParticipant = chatProcessor.value?.isParticipant ?: false
                                if (!isParticipant) {
                                    view?.setSnackBarState(
                                            true,
                                            L10n.localize("chat_snack_not_participant"),
                                            L10n.localize("chat_snack_not_participant_action"),
                                            {
                                                // The snackbar action records a statistics event,
                                                // then closes the chat and finishes the activity.
                                                Statistics.userAction("chat.snackBar.close")
                                                conversationUseCases.closeChat(chatPeer, false)
                                                view?.activity?.finish()
                                            }
                                    )
                                }
                            }
                }, { handleThrowable(it) })
                .let { onStartViewSubscription.add(it) }
        IOScheduler.subscribeOnIO(
                messagesUseCases.getSelectedMessagesFlow()
                        .map { it.size }
        )
                .observeOn(UIScheduler.uiThread())
                .subscribe({
                    // Selection mode is on when one or more messages are selected, and the count
                    // is passed along for display.
                    view?.setupActionBarState(it > 0, it)
                }, { handleThrowable(it) })
                .let { onStartViewSubscription.add(it) }
        // Attaches the handlers to dialog results fetched by tag from the fragment manager. This
        // covers dialogs that were opened before the view was started again.
        view?.activity?.supportFragmentManager?.let { fm ->
            handleAddParticipantsUsers(selectNavigator.getSelectUsersResult(fm, TAG_ADD_PARTICIPANTS))
            handleCloseChat(commonNavigator.getConfirmUiResult(fm, TAG_CLOSE_CHAT))
            handleDeleteHistory(commonNavigator.getConfirmUiResult(fm, TAG_DELETE_CHAT_HISTORY))
            handleDeleteHistoryAndCloseChat(commonNavigator.getConfirmUiWithOptionResult(fm, TAG_DELETE_HISTORY_AND_CHAT))
            handleLeaveChat(commonNavigator.getConfirmUiResult(fm, TAG_LEAVE_CHAT))
        }
        view?.activity?.let { activity ->
            commonNavigator.getEditTextUiResult(activity, TAG_EDIT_TITLE)?.let {
                handleEditTitle(it.lastElement())
            }
        }
    }
}
