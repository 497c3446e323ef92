/*
 * Routes chat-list requests to the screens and use cases that carry them out. Group creation runs
 * through the user-selection screen; createGroupChat and getGroupChatCreationResult share one tag
 * so that the second reads what the first started, and both turn the picked users into an id
 * array. Bottom-sheet actions are checked against the chat's current state before a use case runs.
 * showCreatingChat runs a creation request behind a progress dialog and opens the new chat through
 * showGroupChat. Each method that opens a screen first turns the folder id and new-chat flag into
 * an open source.
 */
package drug.vokrug.messaging.chatlist.presentation

import android.app.ProgressDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import drug.vokrug.ICommonNavigator
import drug.vokrug.IOScheduler
import drug.vokrug.ISelectNavigator
import drug.vokrug.L10n
import drug.vokrug.RxListExtensions
import drug.vokrug.SelectionMode
import drug.vokrug.UIScheduler
import drug.vokrug.annotations.UserScope
import drug.vokrug.config.Config
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.IMessagingNavigator
import drug.vokrug.messaging.chat.domain.Chat
import drug.vokrug.messaging.chat.domain.ChatAction
import drug.vokrug.messaging.chat.domain.CreateChatResult
import drug.vokrug.messaging.chat.domain.chats.IChatParticipantsUseCases
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases
import drug.vokrug.messaging.chat.domain.chats.peerOrNull
import drug.vokrug.messaging.chat.presentation.bottomsheet.ChatBSAction
import drug.vokrug.messaging.chat.presentation.bottomsheet.ChatBSArgs
import drug.vokrug.messaging.chat.presentation.bottomsheet.ChatBottomSheetUseCases
import drug.vokrug.messaging.chat.presentation.bottomsheet.ChatsListBottomSheet
import drug.vokrug.messaging.chatfolders.domain.ChatFoldersOpenChatSourceUseCase
import drug.vokrug.messaging.chatlist.domain.IChatPinningUseCases
import drug.vokrug.subscribeWithLogError
import drug.vokrug.uikit.dialog.ConfirmDialog
import drug.vokrug.user.IUserNavigator
import drug.vokrug.user.IUserUseCases
import io.reactivex.Maybe

/**
 * Bound to the user scope, so one instance serves the logged-in user and holds no mutable state of
 * its own.
 */
@UserScope
class ChatsListNavigatorImpl(
        private val commonNavigator: ICommonNavigator,
        private val userNavigator: IUserNavigator,
        private val selectNavigator: ISelectNavigator,
        private val messagingNavigator: IMessagingNavigator,
        private val userUseCases: IUserUseCases,
        private val chatPinningUseCases: IChatPinningUseCases,
        private val chatsUseCasesImpl: IChatsUseCases,
        private val chatParticipantsUseCases: IChatParticipantsUseCases,
        private val chatBottomSheetUseCases: ChatBottomSheetUseCases,
        private val openChatSourceUseCase: ChatFoldersOpenChatSourceUseCase,
) : IChatsListNavigator {

    /**
     * Asks the selection screen for at least MIN_PARTICIPANTS_IN_CHAT and at most the configured
     * maximum of users, passing the current user's id in a list, and maps each pick to its user
     * id; picks with ids 5 and 9 give [5, 9].
     */
    override fun createGroupChat(fragment: Fragment): Maybe<LongArray> {
        // The with block brings mapList into scope, and the conversion to LongArray runs on its
        // result.
        return with(RxListExtensions) {
            selectNavigator
                    .selectUsers(
                            fragment.parentFragmentManager,
                            CREATE_CHAT_TAG,
                            L10n.localize("create_group_chat_title"),
                            "",
                            drug.vokrug.uikit.R.drawable.ic_arrow_forward_white_24dp,
                            SelectionMode.HERE_AND_NOW,
                            true,
                            true,
                            MIN_PARTICIPANTS_IN_CHAT,
                            chatParticipantsUseCases.getMaxParticipantsInChat(),
                            listOf(userUseCases.getCurrentUserId())
                    ).mapList { it.userId }
        }.map { it.toLongArray() }
    }

    /**
     * Must pass the same CREATE_CHAT_TAG as createGroupChat, or it would read another selection's
     * result.
     */
    override fun getGroupChatCreationResult(fragment: Fragment): Maybe<LongArray> =
            with(RxListExtensions) {
                selectNavigator
                        .getSelectUsersResult(
                                fragment.parentFragmentManager,
                                CREATE_CHAT_TAG
                        ).mapList { it.userId }
            }.map { it.toLongArray() }

    /**
     * Only the first emission of the chat stream for the peer is used; if that stream ends without
     * one, nothing runs and the Completable just completes.
     */
    override fun handleChatBSAction(action: ChatBSAction, activity: FragmentActivity): io.reactivex.Completable {
        return chatsUseCasesImpl
                .getChat(action.peer)
                .firstElement()
                .map { chat -> Pair(action, chat) }
                .flatMapCompletable { (bsAction, chat) ->
                    when (bsAction) {
                        is ChatBSAction.Close -> {
                            // Only the Pin branch returns its own Completable; the other branches
                            // fall through to the complete() below.
                            chatBottomSheetUseCases.closeChat(chat)
                        }
                        is ChatBSAction.Complain -> {
                            chatBottomSheetUseCases.deleteAndBlock(activity, chat)
                        }
                        is ChatBSAction.Leave -> {
                            chatBottomSheetUseCases.leaveChat(activity, chat)
                        }
                        is ChatBSAction.Pin -> {
                            // Switches to the UI thread because a false result opens a dialog.
                            return@flatMapCompletable chatBottomSheetUseCases
                                    .pinChat(chat)
                                    .observeOn(UIScheduler.uiThread())
                                    .doOnSuccess { pinned ->
                                        // pinning failed: the limit of pinned chats is reached
                                        if (!pinned) {
                                            // The caption is filled with the configured pin limit,
                                            // e.g. 5 when CHAT_MAX_PINS is 5.
                                            val text = L10n.localize("dialog_pin_limit_caption", Config.CHAT_MAX_PINS.getInt())
                                            ConfirmDialog.showTextWithOkButton(activity, L10n.localize("ok"), text)
                                        }
                                    }
                                    .ignoreElement()
                        }
                    }
                    // Reached by Close, Complain and Leave, so these actions end at once.
                    io.reactivex.Completable.complete()
                }
    }

    override fun openDialog(activity: FragmentActivity?, userId: Long, source: String, folderId: Long, isNewChat: Boolean) {
        // A null activity turns the call into a no-op, with no error.
        activity ?: return
        messagingNavigator.showDialog(activity, userId, openChatSourceUseCase.getSource(folderId, isNewChat), source)
    }

    override fun showChatsListActions(activity: FragmentActivity, chat: Chat, chatActions: Set<ChatAction>) {
        // A chat without a peer counts as unpinned.
        val isPinned = chat.peerOrNull()?.let {
            chatPinningUseCases.isChatPinned(it)
        } ?: false
        // The dialog id is read whatever the peer, but the sheet opens only when a peer exists.
        val dialogId = chat.dialog

        chat.peerOrNull()?.let {
            ChatsListBottomSheet().show(activity.supportFragmentManager, ChatBSArgs(dialogId, isPinned, chatActions, it))
        }
    }

    /**
     * The caller owns the returned Disposable; disposing it also dismisses the progress dialog
     * through doFinally.
     */
    override fun showCreatingChat(
            activity: FragmentActivity?,
            fragment: Fragment,
            createChat: Maybe<CreateChatResult>,
            folderId: Long
    ): io.reactivex.disposables.Disposable {
        val progressDialog = ProgressDialog(fragment.context).apply {
            setMessage(L10n.localize("chat_snack_not_created"))
            setCancelable(true)
        }
        // doOnSubscribe comes after subscribeOnIO, so the dialog is shown on the subscribing
        // thread while the request runs on IO.
        return IOScheduler.subscribeOnIO(createChat)
                .doOnSubscribe { progressDialog.show() }
                .doFinally { progressDialog.dismiss() }
                .observeOn(UIScheduler.uiThread())
                .subscribeWithLogError { result ->
                    val (success, _, peer) = result
                    // The second field of the result is not used; a failed result or a missing
                    // peer both lead to the error toast.
                    if (success && peer != null) {
                        // A newly created chat always opens with source "Messages" and isNewChat
                        // set to true.
                        showGroupChat(activity, peer, "Messages", folderId, true)
                    } else {
                        commonNavigator.showToast("chat_create_error")
                    }
                }
    }

    override fun showGroupChat(activity: FragmentActivity?, peer: ChatPeer, source: String, folderId: Long, isNewChat: Boolean) {
        activity ?: return
        // The folder id and new-chat flag become an open source here, while the source string is
        // passed on unchanged.
        messagingNavigator.showGroupChat(activity, peer, openChatSourceUseCase.getSource(folderId, isNewChat), source)
    }

    override fun showProfile(activity: FragmentActivity?, userId: Long, source: String) {
        // Unlike the chat openers, this takes no folder or new-chat flag and passes the source
        // unchanged.
        activity ?: return
        userNavigator.showProfile(activity, userId, source)
    }


    companion object {
        /**
         * One pick is enough to create a group chat.
         */
        private const val MIN_PARTICIPANTS_IN_CHAT = 1
        private const val CREATE_CHAT_TAG = "CREATE_CHAT_TAG"
    }
}
