/*
 * Declares the navigation calls that a chat-list screen makes: starting a group chat and reading
 * its result, handling bottom-sheet actions, and opening chats, dialogs and profiles.
 * ChatsListNavigatorImpl implements it.
 */
package drug.vokrug.messaging.chatlist.presentation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.domain.Chat
import drug.vokrug.messaging.chat.domain.ChatAction
import drug.vokrug.messaging.chat.domain.CreateChatResult
import drug.vokrug.messaging.chat.presentation.bottomsheet.ChatBSAction
import drug.vokrug.messaging.chatfolders.domain.ChatFolderType
import io.reactivex.Maybe

interface IChatsListNavigator {
    fun createGroupChat(fragment: Fragment): Maybe<LongArray>
    fun getGroupChatCreationResult(fragment: Fragment): Maybe<LongArray>
    fun handleChatBSAction(action: ChatBSAction, activity: FragmentActivity): io.reactivex.Completable
    /**
     * By default the chat opens from the ALL folder and is not marked as new.
     */
    fun openDialog(activity: FragmentActivity?, userId: Long, source: String, folderId: Long = ChatFolderType.ALL.id, isNewChat: Boolean = false)
    fun showChatsListActions(activity: FragmentActivity, chat: Chat, chatActions: Set<ChatAction>)
    /**
     * Returns the subscription so that the caller can cancel the creation request.
     */
    fun showCreatingChat(
            activity: FragmentActivity?,
            fragment: Fragment,
            createChat: Maybe<CreateChatResult>,
            folderId: Long = ChatFolderType.ALL.id): io.reactivex.disposables.Disposable
    fun showGroupChat(activity: FragmentActivity?, peer: ChatPeer, source: String, folderId: Long = ChatFolderType.ALL.id, isNewChat: Boolean = false)
    fun showProfile(activity: FragmentActivity?, userId: Long, source: String)
}
