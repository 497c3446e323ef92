/*
 * Shows a group chat's participants and handles adding them as friends and removing them from the
 * chat. onCreate subscribes to the chat for the peer and turns each emission into view models,
 * which also refreshes whether the current user may delete users. That flag decides who a long
 * click may remove. A long click stores the target id and opens a confirmation, and onStart
 * subscribes to that confirmation again while an id is still pending. A confirmed answer removes
 * the participant and dismisses the view if the current user removed themself.
 */
package drug.vokrug.messaging.group

import android.os.Bundle

import drug.vokrug.ICommonNavigator
import drug.vokrug.L10n
import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.domain.Chat
import drug.vokrug.messaging.chat.domain.IConversationUseCases
import drug.vokrug.messaging.chat.domain.Participant
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases
import drug.vokrug.messaging.chat.domain.chats.hasRole
import drug.vokrug.messaging.group.adapter.ParticipantViewModel
import drug.vokrug.subscribeWithLogError
import drug.vokrug.user.IFriendsUseCases
import drug.vokrug.user.IUserNavigator
import drug.vokrug.user.IUserUseCases

import io.reactivex.Maybe

class ChatSettingsPresenter(
    private val conversationsUseCases: IConversationUseCases,
    private val chatsUseCases: IChatsUseCases,
    private val userUseCases: IUserUseCases,
    private val friendsUseCases: IFriendsUseCases,
    private val userNavigator: IUserNavigator,
    private val commonNavigator: ICommonNavigator,
    fragmentBundle: Bundle
) : BaseCleanPresenter<IContract.IChatSettingView>(), IContract.IChatSettingsPresenter {

    private var isAdmin = false
    /**
     * When the bundle has no parcelable under this key, the peer falls back to a USER peer with id
     * 0.
     */
    private val peer: ChatPeer = fragmentBundle.getParcelable<ChatPeer>("BUNDLE_CHAT_PEER") ?: ChatPeer(ChatPeer.Type.USER, 0L)
    /**
     * Set when a long click opens the confirmation and cleared only after a confirmed removal, so
     * a declined answer leaves it set.
     */
    private var userIdToKick: Long? = null

    override fun onCreate() {
        super.onCreate()

        // Every emission of getChat rebuilds the whole list, so isAdmin tracks the latest
        // participant roles.
        onCreateViewSubscription.add(
            chatsUseCases.getChat(peer)
                .map(::buildParticipantList)
                .subscribeWithLogError(::submitParticipantsToView)
        )
    }

    override fun onStart() {
        super.onStart()
        // A kick confirmation may still be pending from before the view was restarted.
        if (userIdToKick != null) {
            view?.activity?.supportFragmentManager?.let {
                // This goes through handleKick, so the renewed confirmation subscription lands in
                // onStartViewSubscription.
                handleKick(commonNavigator.getConfirmUiResult(it, TAG))
            }
        }
    }

    private fun buildParticipantList(chat: Chat): List<ParticipantViewModel> {
        // This is true only when the current user is a participant who holds ROLE_DELETE_USERS;
        // any other participant's role does not count.
        isAdmin = chat.participants.any {
            userUseCases.isCurrentUser(it.userId) && it.hasRole(Participant.Role.ROLE_DELETE_USERS)
        }
        return chat.participants.map {
            ParticipantViewModel(
                    userUseCases.getSharedUser(it.userId),
                    if (it.hasRole(Participant.Role.ROLE_DELETE_USERS)) L10n.localize("chat_settings_admin") else "",
                    friendsUseCases.isFriend(it.userId) || userUseCases.isCurrentUser(it.userId)
            )
        }
    }

    private fun submitParticipantsToView(items: List<ParticipantViewModel>) {
        view?.submitList(items)
    }

    override fun onListItemClicked(id: Long) {
        view?.activity?.let {
            userNavigator.showProfile(it, id, STAT_SOURCE)
        }
    }

    override fun onAddFriendClicked(id: Long) {
        // The incoming request check comes first, then a request already sent, and otherwise the
        // added text. addToFriends runs after the toast in every case.
        val message = if (userUseCases.getRelations(id) == IUserUseCases.Relations.INCOME_REQUEST)
            "frinedship_event_description"
        else if (friendsUseCases.isFriendshipRequestSent(id))
            "contact_friendship_request_sent"
        else
            "toast_user_added"
        commonNavigator.showToast(message)
        friendsUseCases.addToFriends(id, STAT_SOURCE)
    }

    override fun onListItemLongClick(id: Long) {
        // An admin may remove anyone, and any other user may only remove themself.
        if (isAdmin || userUseCases.isCurrentUser(id)) {
            view?.activity?.let {
                val fragmentManager = it.supportFragmentManager
                // The id is stored before the dialog opens so that onKickConfirmed and onStart can
                // find the target.
                userIdToKick = id
                handleKick(commonNavigator.showConfirmUi(fragmentManager, TAG, L10n.localize("yes"), L10n.localize("cancel"), L10n.localize(
                    "chat_kick_confirm")))
            }
        }
    }

    private fun handleKick(confirmResult: Maybe<Boolean>) {
        onStartViewSubscription.add(confirmResult.subscribeWithLogError(::onKickConfirmed))
    }

    private fun onKickConfirmed(confirmed: Boolean) {
        // A declined answer returns here without clearing userIdToKick.
        if (!confirmed) return
        userIdToKick?.let { userId ->
            conversationsUseCases.removeChatParticipants(peer, listOf(userId))
            userIdToKick = null
            // Leaving the chat yourself closes the settings view.
            if (userUseCases.isCurrentUser(userId)) {
                view?.dismiss()
            }
        }
    }

    companion object {
        private const val TAG = "ChatSettingsPresenter"
        private const val STAT_SOURCE = "ChatSettings"
    }
}
