package drug.vokrug.messaging.chatfolders.presentation.viewmodel

import androidx.lifecycle.ViewModel
import com.lannetia.rateus.domain.IRateUsRepository
import drug.vokrug.IOScheduler.Companion.observeOnIO
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.L10n
import drug.vokrug.RxListExtensions.mapList
import drug.vokrug.getOrCreate
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeWithLogError
import drug.vokrug.config.Config
import drug.vokrug.deeplink.IDeepLinkUseCases
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.ClientState
import drug.vokrug.messaging.MessagingNavigationGraphDirections
import drug.vokrug.messaging.R
import drug.vokrug.messaging.chat.domain.IConversationUseCases
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases
import drug.vokrug.messaging.chatfolders.domain.ChatFolder
import drug.vokrug.messaging.chatfolders.domain.ChatFolderType
import drug.vokrug.messaging.chatfolders.domain.ChatFoldersConfigUseCases
import drug.vokrug.messaging.chatfolders.domain.IChatFoldersUseCases
import drug.vokrug.messaging.chatfolders.domain.LastOpenFolderIndexUseCase
import drug.vokrug.messaging.chatlist.domain.ChatListUnreadUseCases
import drug.vokrug.messaging.chatlist.domain.IChatPinningUseCases
import drug.vokrug.messaging.chatlist.domain.IChatsListUseCases
import drug.vokrug.notifications.AppState
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.uikit.navigation.ICommandNavigator
import drug.vokrug.uikit.navigation.NavigationCommand
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

class ChatFoldersViewModelImpl(
    private val commandNavigator: ICommandNavigator,
    private val chatFoldersUseCases: IChatFoldersUseCases,
    private val chatsListUseCases: IChatsListUseCases,
    private val chatsListUnreadUseCases: ChatListUnreadUseCases,
    private val chatsUseCases: IChatsUseCases,
    private val conversationUseCases: IConversationUseCases,
    private val deepLinkUseCases: IDeepLinkUseCases,
    private val chatFoldersConfigUseCases: ChatFoldersConfigUseCases,
    private val lastOpenFolderIndexUseCase: LastOpenFolderIndexUseCase,
    private val chatPinningUseCases: IChatPinningUseCases,
    private var rateUsRepository: IRateUsRepository) : ViewModel(),
    IChatFoldersViewModel {

    private val multiSelectViewStateProcessor = BehaviorProcessor.create<MultiSelectViewState>()
    private val openedFolderProcessor = BehaviorProcessor.create<Int>()
    private val chatFoldersViewStateMap = ConcurrentHashMap<Long, BehaviorProcessor<ChatFoldersViewState>>()
    private val multiSelectActivated = AtomicBoolean(false)
    private val compositeDisposable = CompositeDisposable()
    private var lastClosedFolderId: Int? = null

    init {
        // The stored index is read once here and passed on, so the opened folder and the
        // persistence filter both start from the same value.
        val lastOpenedFolderIndex = lastOpenFolderIndexUseCase.getLastOpenedFolderIndex()
        // This must run before the folder state streams are built: combineLatest in
        // createFolderStatePair emits nothing until openedFolderProcessor has a value.
        setOpenedFolder(lastOpenedFolderIndex)
        handleChatFoldersViewStateUpdates()
        handleOpenedChatFolder(lastOpenedFolderIndex)
        handleMultiselectActivation()
    }

    /**
     * Создание состояния по дефолту.
     */
    private fun createDefaultViewState(folderIndex: Int): ChatFoldersViewState {
        // A default state is closed and has zero unread chats.
        return createViewState(folderIndex, false, 0)
    }

    /**
     * Создание состояния для конкретной папки.
     */
    private fun createViewState(folderIndex: Int, isOpened: Boolean, unreadCount: Int): ChatFoldersViewState {
        val titleColor: Int
        val backgroundResource: Int
        if (multiSelectActivated.get()) {
            if (isOpened) {
                titleColor = drug.vokrug.messaging.R.attr.themeTintsBrand
                backgroundResource = drug.vokrug.messaging.R.drawable.bg_chat_counter_dgvg_primary
            } else {
                titleColor = drug.vokrug.messaging.R.attr.themeLabelsSecondary
                backgroundResource = drug.vokrug.messaging.R.drawable.bg_chat_counter_dgvg_primary
            }
        } else {
            if (isOpened) {
                titleColor = drug.vokrug.messaging.R.attr.themeTintsBrand
                backgroundResource = drug.vokrug.messaging.R.drawable.bg_chat_counter_dgvg_primary
            } else {
                titleColor = drug.vokrug.messaging.R.attr.themeLabelsSecondary
                backgroundResource = drug.vokrug.messaging.R.drawable.bg_chat_counter_dgvg_primary
            }
        }

        val name = getChatFolder(folderIndex)?.name.orEmpty()
        val countTextColor = if (multiSelectActivated.get()) drug.vokrug.messaging.R.color.white else drug.vokrug.messaging.R.color.white

        return ChatFoldersViewState(
            folderIndex = folderIndex,
            title = name,
            titleTextColorAttr = titleColor,
            counterTextColor = countTextColor,
            bgCounterImageRes = backgroundResource,
            isOpened = isOpened,
            unreadCount = unreadCount
        )
    }

    /**
     * Matches on the folder's own index field. Returns null when no folder has that index.
     */
    private fun getChatFolder(folderIndex: Int): ChatFolder? {
        return chatFoldersUseCases.getChatFoldersList().firstOrNull { it.index == folderIndex }
    }

    private fun getIndex(folderId: Long): Int {
        return chatFoldersUseCases.getChatFoldersList().map { it.id }.indexOf(folderId)
    }

    private fun getOpenedFolderId(): Long {
        // Falls back to the ALL folder's id when no folder is opened yet or the opened index
        // matches no folder.
        val openedFolderId = openedFolderProcessor.value?.let { getChatFolder(it)?.id } ?: ChatFolderType.ALL.id
        return openedFolderId
    }

    private fun getSelectedChatTakeOne(): Maybe<ChatPeer> {
        // Uses only the current selection snapshot and takes its first element in iteration order.
        return chatsListUseCases.getSelectedChatsFlow()
            .firstElement()
            .map {
                ArrayList<Any>(it)[0] as ChatPeer
            }
    }

    private fun getStatFolderName(folderIndex: Int) = when (getChatFolder(folderIndex)?.type) {
        ChatFolderType.ALL -> "all"
        ChatFolderType.CONVERSATIONS -> "conversations"
        ChatFolderType.NEW -> "new"
        ChatFolderType.CUSTOM -> "custom"
        else -> null
    }

    /**
     * distinctUntilChanged skips an unchanged folder list. switchMap drops the previous list's
     * streams, flatMap merges one stream per folder of the new list, and each stream pushes into
     * that folder's processor in the map.
     */
    private fun handleChatFoldersViewStateUpdates() {
        chatFoldersUseCases.getChatFoldersFlow()
            .distinctUntilChanged()
            .switchMap { folders ->
                Flowable.fromIterable(folders).flatMap { chatFolder ->
                    createFolderStatePair(chatFolder)
                }
            }
            .subscribeOnIO()
            .subscribeWithLogError { (folderId, folderState) ->
                chatFoldersViewStateMap.getOrCreate(folderId).onNext(folderState)
            }.storeToComposite(compositeDisposable)
    }

    /**
     * Комбинированный стейт, включающий в себя:
     * Является ли текущая папка открытой.
     * Количество непрочитанных чатов в данной папке.
     */
    private fun createFolderStatePair(chatFolder: ChatFolder): Flowable<Pair<Long, ChatFoldersViewState>> {
        val index = chatFolder.index
        val openedFlow: Flowable<Boolean> = openedFolderProcessor.map { it == index }
        val unreadChatsCount = chatsListUnreadUseCases.getUnreadChatsCount(chatFolder.id)

        // Emits once both the opened index and the unread count have a value, then again whenever
        // either one changes.
        return Flowable.combineLatest(openedFlow, unreadChatsCount,
            { isOpened, unreadCount ->
                chatFolder.id to createViewState(chatFolder.index, isOpened, unreadCount)
            })
    }

    private fun handleMultiselectActivation() {
        conversationUseCases.getMultiSelectActivatedFlow()
            .observeOnIO()
            .subscribeWithLogError { handleMultiselectActivation(it) }
            .storeToComposite(compositeDisposable)
    }

    /**
     * Обработка событий активации/закрытия мультиселекта.
     * Производится диспатчинг команды навигации об активации мультиселекта.
     * Производится обработка ViewState папочек, для соответсвующего отображения цветов.
     */
    private fun handleMultiselectActivation(isActivated: Boolean) {
        // The flag is set before the folder states are rebuilt below, because createViewState
        // reads it.
        multiSelectActivated.set(isActivated)
        commandNavigator.navigate(NavigationCommand.To(
            MessagingNavigationGraphDirections.multiselectActivate(isActivated)
        ))
        multiSelectViewStateProcessor.onNext(
            MultiSelectViewState(
                tabLayoutWrapperBgAttrRes = if (isActivated) R.attr.themeElevation04dp else R.attr.themeBackgroundTertiary,
                tabLayoutSelectedTabIndicatorColorAttrRes = R.attr.themeTintsBrand,
                statusBarColorAttr = if (isActivated) R.attr.themeElevation04dp else R.attr.themeBackgroundTertiary,
                createChatBtnVisible = !isActivated,
                folderSettingsButtonTintAttrRes = R.attr.themeTintsBrand,
                dividerColorAttr = if (isActivated) R.attr.themeLabelsQuaternary else R.attr.themeSeparatorNonOpaque,
                tabRippleColor = R.attr.themeOverlayDarkPress,
                settingBtnDrawable = if (isActivated) R.drawable.ripple_dark_bg else R.drawable.ripple_light_bg,
            )
        )
        // Only folders that already have a processor are refreshed. getIndex gives each one's
        // position in the current list, or -1 if it is no longer there.
        val folderIndexes = chatFoldersViewStateMap.keys.map { folderId -> getIndex(folderId) }
        folderIndexes.forEach { folderIndex ->
            val isOpened = (openedFolderProcessor.value == folderIndex)
            updateFolderViewState(folderIndex) { viewState ->
                createViewState(folderIndex, isOpened, viewState.unreadCount)
            }
        }
    }

    private fun handleOpenedChatFolder(lastOpenedFolderIndex: Int) {
        // Values equal to the startup index are not written until another folder is opened, so the
        // value just read is not stored back unchanged, while a later return to it is stored.
        openedFolderProcessor
            .subscribeOnIO()
            .skipWhile { it == lastOpenedFolderIndex }
            .subscribeWithLogError { openedFolder -> lastOpenFolderIndexUseCase.setLastOpenedFolderIndex(openedFolder) }
            .storeToComposite(compositeDisposable)
    }

    /**
     * Runs asynchronously after the folder id is resolved. With no state stored yet, the update is
     * applied to a closed folder with zero unread.
     */
    private fun updateFolderViewState(
        folderIndex: Int,
        update: (ChatFoldersViewState) -> ChatFoldersViewState
    ) {
        getFolderId(folderIndex)
            .subscribeOnIO()
            .subscribeWithLogError { folderID ->
                val viewState = chatFoldersViewStateMap[folderID]?.value ?: createDefaultViewState(folderIndex)
                val updatedState = update.invoke(viewState)
                chatFoldersViewStateMap.getOrCreate(folderID).onNext(updatedState)
            }
            .storeToComposite(compositeDisposable)
    }

    override fun complaintMenuClicked() {
        getSelectedChatTakeOne()
            .subscribeWithLogError { peer -> complaintMenuClicked(peer) }
            .storeToComposite(compositeDisposable)
    }

    private fun complaintMenuClicked(peer: ChatPeer) {
        // The chat is closed before the complaint is sent. The complaint and its confirmation only
        // happen when the config flag is on.
        conversationUseCases.closeChat(peer, deleteHistory = true)

        if (Config.REMOVE_CONVERSATION_AUTO_COMPLAINT.getBoolean()) {
            chatsUseCases.complaintChat(peer)
            val msg = L10n.localize("photos_complaint_sent")
            commandNavigator.navigate(NavigationCommand.To(
                MessagingNavigationGraphDirections.complaintSelectedChat(msg)
            ))
        }
        // The selection is cleared whether or not a complaint was sent.
        multiSelectFinish()
    }

    override fun createChat(usersIds: LongArray) {
        commandNavigator.navigate(NavigationCommand.To(
            MessagingNavigationGraphDirections.createChat(usersIds, getOpenedFolderId())
        ))
    }

    override fun createGroupChat() {
        commandNavigator.navigate(NavigationCommand.To(
            MessagingNavigationGraphDirections.createGroupChat(getOpenedFolderId())
        ))
    }

    override fun deleteMenuClicked(count: Int) {
        // The plural string is used only for more than one chat; a count of 0 or 1 gets the
        // singular text.
        val msgConfirm = if (count > 1)
            L10n.localize("delete_chats", count)
        else
            L10n.localize("delete_chat")

        commandNavigator.navigate(NavigationCommand.To(
            MessagingNavigationGraphDirections.deleteSelectedChats(
                caption = msgConfirm,
                positiveText = L10n.localize("delete"),
                negativeText = L10n.localize("cancel")
            )
        ))
    }

    override fun deleteSelectedChats() {
        conversationUseCases.deleteSelectedChats()
        multiSelectFinish()
    }

    override fun folderClose(folderIndex: Int) {
        // This lambda runs on the IO subscription once the id resolves, so lastClosedFolderId is
        // set later and not during this call. It stores the folder index.
        updateFolderViewState(folderIndex) {
            lastClosedFolderId = folderIndex
            it.copy(isOpened = false)
        }
    }

    override fun folderOpen(folderIndex: Int) {
        updateFolderViewState(folderIndex) { viewState ->
            viewState.copy(isOpened = true)
        }
    }

    override fun getChatFoldersFlow(): Flowable<List<ChatFolder>> {
        return chatFoldersUseCases.getChatFoldersFlow().distinctUntilChanged()
    }

    override fun getChatsFoldersViewStateFlow(folderId: Long): Flowable<ChatFoldersViewState> {
        return chatFoldersViewStateMap.getOrCreate(folderId)
    }

    /**
     * Looks up by position in the first emitted folder list, not by ChatFolder.index. An index
     * outside that list makes List.get throw, and the Maybe errors.
     */
    override fun getFolderId(folderIndex: Int): Maybe<Long> {
        return chatFoldersUseCases.getChatFoldersFlow()
            .firstElement()
            .mapList { it.id }
            .map {
                it[folderIndex]
            }
    }

    override fun getFoldersSortingEnabled(): Boolean {
        return chatFoldersConfigUseCases.getConfig().foldersSettingsButtonEnabled
    }

    override fun getMultiSelectViewStateFlow() = multiSelectViewStateProcessor

    override fun getSelectedChatsCountFlow(): Flowable<Int> {
        return chatsListUseCases.getSelectedChatsFlow()
            .map { it.size }
    }

    override fun goToChatFoldersSettings() {
        commandNavigator.navigate(NavigationCommand.To(
            MessagingNavigationGraphDirections.goToChatFoldersSettings()
        ))
    }

    override fun logOpenFolderStat(action: SelectFolderPageActions, position: Int) {
        // Nothing is logged until a folder has been opened, because the previous index is needed
        // as prevFolderName.
        openedFolderProcessor.value?.let { previousIndex ->
            val fromName = getStatFolderName(previousIndex)
            // If the target index matches no folder, the previous folder's name is reported as the
            // target.
            val toName = getStatFolderName(position) ?: fromName
            val lastOpenData = deepLinkUseCases.lastOpenData
            val source: String? = when (action) {
                // INIT is logged only for a plain launch. A launch with a known source is left to
                // INIT_DEEPLINK_NAVIGATION.
                SelectFolderPageActions.INIT -> when (lastOpenData.source) {
                    IDeepLinkUseCases.Source.UNDEFINED -> "app_launch"
                    else -> null
                }
                SelectFolderPageActions.INIT_DEEPLINK_NAVIGATION -> when (lastOpenData.source) {
                    IDeepLinkUseCases.Source.NOTIFICATION,
                    IDeepLinkUseCases.Source.PUSH -> "push"
                    IDeepLinkUseCases.Source.BRANCH -> "deeplink"
                    else -> null
                }
                SelectFolderPageActions.START_ON_TAB_HOST_CLICK -> "messages"
                SelectFolderPageActions.SWIPE -> "swipe"
                SelectFolderPageActions.CLICK -> "folder_click"
            }
            val clientState: ClientState? = when (action) {
                SelectFolderPageActions.INIT -> ClientState.UNLOADED
                // An app state other than background or foreground yields null, and the event is
                // skipped.
                SelectFolderPageActions.INIT_DEEPLINK_NAVIGATION -> when (lastOpenData.appState) {
                    AppState.BACKGROUND -> ClientState.HIDDEN
                    AppState.FOREGROUND -> ClientState.OPENED
                    else -> null
                }
                else -> ClientState.OPENED
            }
            // Both values must resolve; otherwise the event is not sent at all.
            if (source != null && clientState != null) {
                UnifyStatistics.clientOpenChatFolder(
                    toName,
                    clientState.value,
                    fromName,
                    source
                )
            }
        }
    }

    override fun multiSelectFinish() {
        chatsListUseCases.deselectAllChats()
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes every subscription made above, including the one-shot Maybe subscriptions that
        // are still pending.
        compositeDisposable.dispose()
    }

    override fun pinMenuClicked() {
        getSelectedChatTakeOne()
            .flatMap { chat ->
                if (!chatPinningUseCases.isChatPinned(chat)) {
                    chatPinningUseCases.pinChat(chat)
                } else {
                    chatPinningUseCases.unpinChat(chat)
                    return@flatMap Maybe.just(true)
                }
            }
            .subscribeWithLogError { result -> pinMenuResult(result) }
            .storeToComposite(compositeDisposable)
    }

    private fun pinMenuResult(result: Boolean) {
        // On false, the pin-limit dialog shows the configured maximum number of pins.
        if (result) {
            commandNavigator.navigate(NavigationCommand.To(
                MessagingNavigationGraphDirections.successfulPinnedSelectedChat()
            ))
        } else {
            commandNavigator.navigate(NavigationCommand.To(
                MessagingNavigationGraphDirections.notSuccessfulPinnedSelectedChat(
                    confirmText = L10n.localize("ok"),
                    descriptionText = L10n.localize("dialog_pin_limit_caption", Config.CHAT_MAX_PINS.getInt())
                )
            ))
        }
        // The selection is kept after a failed pin, so the user can unpin another chat and retry.
        if (result) {
            multiSelectFinish()
        }
    }

    override fun setOpenedFolder(folderIndex: Int) {
        openedFolderProcessor.onNext(folderIndex)
    }

    enum class SelectFolderPageActions {
        INIT, INIT_DEEPLINK_NAVIGATION, START_ON_TAB_HOST_CLICK, SWIPE, CLICK
    }

}
