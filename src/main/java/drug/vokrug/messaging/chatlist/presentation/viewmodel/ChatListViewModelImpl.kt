/*
 * Backs a chat list screen for one chat folder. It exposes the folder's item and page-state
 * streams, turns taps and long presses into navigation commands, and forwards list refresh
 * requests. Refresh requests pass through a processor that is throttled on the IO scheduler before
 * they reach the use cases. A second subscription copies the multi-select mode into an atomic flag
 * that the click handlers read directly. Each click path keeps its own disposable so that a newer
 * click cancels the pending one, and every subscription is released in onCleared.
 */
package drug.vokrug.messaging.chatlist.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.navigation.NavDirections
import drug.vokrug.IOScheduler.Companion.observeOnIO
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.UIScheduler.Companion.observeOnUI
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.MessagingNavigationGraphDirections
import drug.vokrug.messaging.chat.domain.ChatAction
import drug.vokrug.messaging.chat.domain.IConversationUseCases
import drug.vokrug.messaging.chat.domain.chats.IChatParticipantsUseCases
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases
import drug.vokrug.messaging.chatfolders.domain.IChatFoldersUseCases
import drug.vokrug.messaging.chatlist.domain.IChatPinningUseCases
import drug.vokrug.messaging.chatlist.domain.IChatsListPageUseCases
import drug.vokrug.messaging.chatlist.domain.IChatsListUseCases
import drug.vokrug.messaging.chatlist.presentation.ChatListItemMapper
import drug.vokrug.subscribeWithLogError
import drug.vokrug.uikit.navigation.ICommandNavigator
import drug.vokrug.uikit.navigation.NavigationCommand
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.processors.BehaviorProcessor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class ChatListViewModelImpl constructor(
    private val chatParticipantsUseCases: IChatParticipantsUseCases,
    private val conversationUseCases: IConversationUseCases,
    private val chatsListUseCases: IChatsListUseCases,
    private val chatPinningUseCases: IChatPinningUseCases,
    private val chatsUseCases: IChatsUseCases,
    private val commandNavigator: ICommandNavigator,
    private val chatFolderId: Long,
    private val chatFoldersUseCases: IChatFoldersUseCases,
    private val chatListItemMapper: ChatListItemMapper,
    chatListPageUseCases: IChatsListPageUseCases
): ViewModel(), IChatListViewModel {

    private val compositeDisposable = CompositeDisposable()
    /**
     * Starts out already disposed, so the first click finds nothing to cancel and no null check is
     * needed.
     */
    private var startChatDisposable: Disposable = Disposables.disposed()
    private var showChatBottomSheetDisposable: Disposable = Disposables.disposed()

    private val listStateFlow = chatListPageUseCases.getPageStateFlow(chatFolderId)

    private val multiSelectActivated = AtomicBoolean(false)
    /**
     * createDefault(Unit) emits once as soon as the init subscription attaches, so the list is
     * requested on creation without any call to requestChats.
     */
    private val requestChatsListProcessor = BehaviorProcessor.createDefault(Unit)

    /**
     * throttleFirst lets through the first request of each window. For example, requests at 0, 100
     * and 350 ms start loads at 0 and 350 ms only.
     */
    init {
        // Repeated chat list requests within 300 ms are dropped
        compositeDisposable.add(
            requestChatsListProcessor
                    .subscribeOnIO()
                    .onBackpressureLatest()
                    .throttleFirst(300L, TimeUnit.MILLISECONDS)
                    .subscribeWithLogError { chatsListUseCases.requestChatsList(chatFolderId) }
        )
        // Until the first emission the flag stays false, so clicks behave as in normal mode.
        compositeDisposable.add(
            conversationUseCases.getMultiSelectActivatedFlow()
                    .observeOnIO()
                    .subscribeWithLogError(multiSelectActivated::set)
        )
    }

    override fun getChatListFlow() = chatListItemMapper.getChatListFlow(chatFolderId)

    override fun getChatListStateFlow() = listStateFlow

    override fun createChat(usersIds: LongArray) {
        // This only navigates. The target destination receives the user ids and the current folder
        // id.
        val action = MessagingNavigationGraphDirections.createChat(usersIds, chatFolderId)
        commandNavigator.navigate(NavigationCommand.To(action))
    }

    /**
     * Only CHAT items react. In multi-select mode a tap selects the chat instead of opening it.
     */
    override fun onItemClicked(peer: ChatPeer, onAvaClick: Boolean, type: ChatListItemBase.Type) {
        if (type != ChatListItemBase.Type.CHAT) return
        if (multiSelectActivated.get()) {
            chatsListUseCases.selectChat(peer)
            return
        }
        // Cancelling the pending lookup means that quick repeated taps navigate only for the last
        // one.
        if (!startChatDisposable.isDisposed) startChatDisposable.dispose()
        startChatDisposable = chatsUseCases.takeOneChat(peer)
                .observeOnUI()
                .subscribeWithLogError { chat ->
                    if (chat.dialog) {
                        // If a dialog has no opponent id, the tap is ignored without any
                        // navigation.
                        val opponentId = chatParticipantsUseCases.getDialogOpponentId(chat)
                                ?: return@subscribeWithLogError
                        // In a dialog, an avatar tap opens the profile and any other tap opens the
                        // conversation. Group chats always open the group screen, whatever
                        // onAvaClick is.
                        val action: NavDirections = if (onAvaClick) {
                            MessagingNavigationGraphDirections.showProfile(opponentId, "Messages")
                        } else {
                            MessagingNavigationGraphDirections.openDialog(opponentId, "Messages", chatFolderId)
                        }
                        commandNavigator.navigate(NavigationCommand.To(action))
                    } else {
                        val action = MessagingNavigationGraphDirections.showGroupChat(peer, "Messages", chatFolderId)
                        commandNavigator.navigate(NavigationCommand.To(action))
                    }
                }
    }

    override fun onLongClick(peer: ChatPeer, type: ChatListItemBase.Type) {
        if (type != ChatListItemBase.Type.CHAT) return
        // The long press selects only when multi-select is on and more than one folder exists.
        // With a single folder, a long press in multi-select mode still opens the action sheet.
        if (multiSelectActivated.get() && chatFoldersUseCases.getChatFoldersList().size > 1) {
            chatsListUseCases.selectChat(peer)
            return
        }
        if (!showChatBottomSheetDisposable.isDisposed) showChatBottomSheetDisposable.dispose()
        showChatBottomSheetDisposable = conversationUseCases.getChatWithActions(peer)
                .firstElement()
                .map { (chat, chatActions) ->
                    val actions = chatActions.toMutableList()
                    // PIN is dropped when this folder does not allow pinning, and other actions
                    // pass through unchanged.
                    if (!chatPinningUseCases.pinningAvailable(chatFolderId)) {
                        if (actions.contains(ChatAction.PIN)) actions.remove(ChatAction.PIN)
                    }
                    // Actions travel as enum ordinals, so the receiver must map them back through
                    // ChatAction's declaration order. Reordering that enum changes what the ids
                    // mean.
                    val actionsIds = actions.map { it.ordinal }.toIntArray()
                    NavigationCommand.To(MessagingNavigationGraphDirections.showChatListActions(chat, actionsIds))
                }
                .subscribeWithLogError(commandNavigator::navigate)
    }

    override fun requestChats() {
        // Goes through the throttled processor set up in init rather than calling the use case
        // directly.
        requestChatsListProcessor.onNext(Unit)
    }

    override fun stopAvaPreload() = chatListItemMapper.clearAvaPreload()

    override fun onCleared() {
        super.onCleared()
        // clear() ends the init subscriptions. The two click disposables are not in the composite,
        // so they are disposed separately.
        compositeDisposable.clear()
        startChatDisposable.dispose()
        showChatBottomSheetDisposable.dispose()
    }
}
