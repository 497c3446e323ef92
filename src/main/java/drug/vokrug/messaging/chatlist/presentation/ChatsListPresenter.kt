/*
 * Drives the chat list for the ALL folder. While the view is started, it turns page state into
 * loader and empty-state visibility, asking for more chats when the list is empty but more exist.
 * It also pushes mapped list items into the view and carries out bottom-sheet actions on chats. A
 * tap or long press looks up the chat by peer and then navigates or opens an actions sheet. A
 * result from picking users either opens a direct dialog or creates a chat. Most subscriptions
 * join onStartViewSubscription, while the two click disposables are replaced on each new click.
 */
package drug.vokrug.messaging.chatlist.presentation

import androidx.fragment.app.Fragment

import drug.vokrug.L10n
import drug.vokrug.UIScheduler
import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.config.Config
import drug.vokrug.handleThrowable
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.domain.IConversationUseCases
import drug.vokrug.messaging.chat.domain.chats.IChatParticipantsUseCases
import drug.vokrug.messaging.chatlist.domain.IChatsListUseCases
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases
import drug.vokrug.messaging.chat.presentation.bottomsheet.ChatBSAction
import drug.vokrug.messaging.chat.presentation.bottomsheet.ChatBottomSheetUseCases
import drug.vokrug.messaging.chatfolders.domain.ChatFolderType
import drug.vokrug.messaging.chatlist.domain.ChatsListPageState
import drug.vokrug.messaging.chatlist.domain.IChatsListPageUseCases
import drug.vokrug.messaging.chatlist.presentation.viewmodel.ChatListItemBase
import drug.vokrug.uikit.dialog.ConfirmDialog
import drug.vokrug.uikit.modalactions.ModalActionsViewModel

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class ChatsListPresenter @Inject constructor(
    private val navigator: IChatsListNavigator,
    private val conversationUseCases: IConversationUseCases,
    private val chatsUseCases: IChatsUseCases,
    private val chatParticipantsUseCases: IChatParticipantsUseCases,
    private val chatsListUseCases: IChatsListUseCases,
    private var chatBottomSheetUseCases: ChatBottomSheetUseCases,
    private var modalActionsViewModel: ModalActionsViewModel,
    private val chatListItemMapper: ChatListItemMapper,
    chatListPageUseCases: IChatsListPageUseCases
) : BaseCleanPresenter<ChatsListCleanView>() {

    /**
     * Holds the pending lookup from onItemClicked; it starts disposed so the first click has
     * nothing to cancel, and each later click cancels the previous lookup so only the newest one
     * navigates.
     */
    private var startChatDisposable: Disposable = Disposables.disposed()

    /**
     * Same replace-on-new-press rule as startChatDisposable, applied to the actions sheet opened
     * by onLongClick.
     */
    private var showChatBottomSheet: Disposable = Disposables.disposed()

    /**
     * Built once at construction for the ALL folder and subscribed again on every onStart.
     */
    private val listStateFlow: Flowable<ChatsListPageState> = chatListPageUseCases.getPageStateFlow(ChatFolderType.ALL.id)
    private val uiScheduler = UIScheduler.uiThread()

    override fun onStart() {
        super.onStart()
        onStartViewSubscription += listStateFlow.observeOn(uiScheduler).subscribe({
            // A visible invite counts as content, so size 0 with a visible invite is not empty;
            // for example size 0, invite hidden and hasMore true takes the second branch, which
            // requests chats and shows the loader.
            val isEmptyList = it.chatListSize == 0 && !it.inviteVisible
            when {
                isEmptyList && !it.chatListHasMore -> {
                    view?.setVisibleLoader(false)
                    view?.setVisibleEmptyStateView(true)
                }
                isEmptyList && it.chatListHasMore -> {
                    request()
                    view?.setVisibleLoader(true)
                    view?.setVisibleEmptyStateView(false)
                }
                !isEmptyList -> {
                    view?.setVisibleLoader(false)
                    view?.setVisibleEmptyStateView(false)
                }
            }
        }, { handleThrowable(it) })
        // Handles a group-chat creation result for this screen; the view must be a Fragment or the
        // cast throws.
        handleSelectUsers(navigator.getGroupChatCreationResult(view as Fragment))
        subscribeOnUpdates()
        // Each action's chat is fetched on the io scheduler and paired with the action; an action
        // whose chat lookup completes empty is dropped by flatMapMaybe, and nothing runs when the
        // view has no activity.
        onStartViewSubscription += modalActionsViewModel.getActionFlowable(ChatBSAction::class.java)
            .observeOn(Schedulers.io())
            .flatMapMaybe { action -> chatBottomSheetUseCases.getChatByPeer(action.peer).map { action to it } }
            .doOnNext { (action, chat) ->
                view?.lifecycleActivity?.let { activity ->
                    when (action) {
                        is ChatBSAction.Close -> chatBottomSheetUseCases.closeChat(chat)
                        is ChatBSAction.Pin -> {
                            // A false result from pinChat shows an OK dialog whose caption is
                            // localized with the CHAT_MAX_PINS value.
                            onStartViewSubscription +=
                                    chatBottomSheetUseCases.pinChat(chat).observeOn(AndroidSchedulers.mainThread())
                                        .subscribe({
                                            if (!it) {
                                                val message = L10n.localize(
                                                    "dialog_pin_limit_caption",
                                                    Config.CHAT_MAX_PINS.getInt()
                                                )
                                                ConfirmDialog.showTextWithOkButton(
                                                    activity,
                                                    L10n.localize("ok"),
                                                    message
                                                )
                                            }
                                        }, { handleThrowable(it) })
                        }
                        is ChatBSAction.Leave -> chatBottomSheetUseCases.leaveChat(activity, chat)
                        is ChatBSAction.Complain -> chatBottomSheetUseCases.deleteAndBlock(activity, chat)
                    }
                }
            }
            .subscribe({}, { handleThrowable(it) })
    }

    /**
     * Only delegates to the list use cases; onStart also calls it while the list is empty and more
     * chats exist.
     */
    fun request() {
        chatsListUseCases.requestChatsList()
    }

    private fun subscribeOnUpdates() {
        // Items are mapped on the io scheduler and handed to the view on the UI scheduler,
        // independently of the page-state flow that drives the loader.
        onStartViewSubscription += chatListItemMapper.getChatListFlow(ChatFolderType.ALL.id)
            .subscribeOn(Schedulers.io())
            .observeOn(uiScheduler)
            .subscribe({
                view?.updateData(it)
            }, { handleThrowable(it) })
    }

    fun createGroupChat() {
        handleSelectUsers(navigator.createGroupChat(view as Fragment))
    }

    /**
     * Only CHAT rows react. A group chat opens the group screen, and a dialog resolves the
     * opponent id and opens the profile for an avatar tap or the dialog otherwise; a null opponent
     * id does nothing.
     */
    fun onItemClicked(peer: ChatPeer, onAvaClick: Boolean, type: ChatListItemBase.Type) {
        if (type != ChatListItemBase.Type.CHAT) return
        if (!startChatDisposable.isDisposed) {
            startChatDisposable.dispose()
        }

        startChatDisposable =
                chatsUseCases.takeOneChat(peer).subscribeOn(Schedulers.io()).observeOn(UIScheduler.uiThread())
                    .subscribe({ chat ->
                        if (!chat.dialog) {
                            navigator.showGroupChat(view?.lifecycleActivity, peer, "Messages")
                        } else {
                            chatParticipantsUseCases.getDialogOpponentId(chat)?.let { userId ->
                                when (onAvaClick) {
                                    true -> navigator.showProfile(view?.lifecycleActivity, userId, "Messages")
                                    false -> navigator.openDialog(view?.lifecycleActivity, userId, "Messages")
                                }
                            }
                        }
                    }, { handleThrowable(it) })
    }

    fun onLongClick(peer: ChatPeer, type: ChatListItemBase.Type) {
        if (type != ChatListItemBase.Type.CHAT) return
        if (!showChatBottomSheet.isDisposed) {
            showChatBottomSheet.dispose()
        }
        // Uses only the first emitted chat with its actions; errors are logged and turned into
        // completion, and the sheet appears only while an activity is attached.
        showChatBottomSheet = conversationUseCases.getChatWithActions(peer)
            .firstElement()
            .observeOn(UIScheduler.uiThread())
            .doOnError(::handleThrowable)
            .onErrorComplete()
            .subscribe { (chat, actions) -> view?.lifecycleActivity?.let { navigator.showChatsListActions(it, chat, actions) } }
    }

    /**
     * The creation is registered with onCreatePresenterSubscription rather than the start-scoped
     * container used elsewhere.
     */
    private fun createChat(usersIds: LongArray) {
        val activity = view?.lifecycleActivity
        onCreatePresenterSubscription += navigator
            .showCreatingChat(activity, view as Fragment, conversationUseCases.createChat(usersIds.toList()))
    }

    /**
     * Errors are logged and swallowed. Exactly one id opens a direct dialog, for example [42]
     * opens the dialog with 42, while zero or several ids, such as [1, 2], go to createChat.
     */
    private fun handleSelectUsers(flowable: Maybe<LongArray>) {
        onStartViewSubscription += flowable
            .doOnError(::handleThrowable)
            .onErrorComplete()
            .subscribe {
                if (it.size != 1) {
                    createChat(it)
                } else {
                    navigator.openDialog(
                        view?.lifecycleActivity,
                        it.first(),
                        "ChatCreation"
                    )
                }
            }
    }
}
