/*
 * Builds NavDirections for the actions of the messaging navigation graph. Argument-free actions
 * use ActionOnlyNavDirections. The others use a private data class that pairs an action id with a
 * Bundle, built anew each time its arguments getter is read. The result is passed to a
 * NavController's navigate. The destination reads the arguments back under the same keys, so a key
 * changed here must change there too.
 */
package drug.vokrug.messaging

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import drug.vokrug.messaging.chat.domain.Chat
import java.io.Serializable

/**
 * The private constructor means the class is never instantiated; only the companion factories are
 * used.
 */
class MessagingNavigationGraphDirections private constructor() {
    // Directions of the messaging graph's actions; argument keys are the argument names.
    private data class ShowChatListActions(val chat: Chat, val actions: IntArray) : NavDirections {
        override val actionId: Int = R.id.show_chat_list_actions

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The type check runs each time arguments is read. If Chat were neither Parcelable
                // nor Serializable, the exception would be thrown at navigation time, not when the
                // direction is created.
                if (Parcelable::class.java.isAssignableFrom(Chat::class.java)) {
                    result.putParcelable("chat", this.chat as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Chat::class.java)) {
                    result.putSerializable("chat", this.chat as Serializable)
                } else {
                    throw UnsupportedOperationException(Chat::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putIntArray("actions", this.actions)
                return result
            }
    }

    /**
     * Carries the profile's user id and a statistics source string.
     */
    private data class ShowProfile(val opponentId: Long, val statSource: String) : NavDirections {
        override val actionId: Int = R.id.show_profile

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("opponentId", this.opponentId)
                result.putString("statSource", this.statSource)
                return result
            }
    }

    /**
     * Carries the group chat's peer, a source string and the folder the chat is opened from.
     */
    private data class ShowGroupChat(val peer: ChatPeer, val statSource: String, val chatFolderId: Long) : NavDirections {
        override val actionId: Int = R.id.show_group_chat

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // ChatPeer is @Parcelize, so the Parcelable branch is the one taken here.
                if (Parcelable::class.java.isAssignableFrom(ChatPeer::class.java)) {
                    result.putParcelable("peer", this.peer as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ChatPeer::class.java)) {
                    result.putSerializable("peer", this.peer as Serializable)
                } else {
                    throw UnsupportedOperationException(ChatPeer::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putString("statSource", this.statSource)
                result.putLong("chatFolderId", this.chatFolderId)
                return result
            }
    }

    /**
     * Carries whether multi-select mode is being switched on or off.
     */
    private data class MultiselectActivate(val activated: Boolean) : NavDirections {
        override val actionId: Int = R.id.multiselect_activate

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("activated", this.activated)
                return result
            }
    }

    private data class CreateGroupChat(val chatFolderId: Long) : NavDirections {
        override val actionId: Int = R.id.create_group_chat

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("chatFolderId", this.chatFolderId)
                return result
            }
    }

    /**
     * Carries the ids of the users for the new chat together with the folder id.
     */
    private data class CreateChat(val userIds: LongArray, val chatFolderId: Long) : NavDirections {
        override val actionId: Int = R.id.create_chat

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLongArray("userIds", this.userIds)
                result.putLong("chatFolderId", this.chatFolderId)
                return result
            }
    }

    /**
     * Opens a one-to-one dialog by opponent id, with a source string and folder id.
     */
    private data class OpenDialog(val opponentId: Long, val statSource: String, val chatFolderId: Long) : NavDirections {
        override val actionId: Int = R.id.open_dialog

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("opponentId", this.opponentId)
                result.putString("statSource", this.statSource)
                result.putLong("chatFolderId", this.chatFolderId)
                return result
            }
    }

    /**
     * The texts travel as arguments so that the destination shows whatever strings the caller
     * provides.
     */
    private data class NotSuccessfulPinnedSelectedChat(val confirmText: String, val descriptionText: String) : NavDirections {
        override val actionId: Int = R.id.not_successful_pinned_selected_chat

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("confirmText", this.confirmText)
                result.putString("descriptionText", this.descriptionText)
                return result
            }
    }

    /**
     * Carries the caption and both button labels for the deletion confirmation.
     */
    private data class DeleteSelectedChats(val caption: String, val positiveText: String, val negativeText: String) : NavDirections {
        override val actionId: Int = R.id.delete_selected_chats

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("caption", this.caption)
                result.putString("positiveText", this.positiveText)
                result.putString("negativeText", this.negativeText)
                return result
            }
    }

    /**
     * Only the description text is passed to the complaint destination.
     */
    private data class ComplaintSelectedChat(val descriptionText: String) : NavDirections {
        override val actionId: Int = R.id.complaint_selected_chat

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("descriptionText", this.descriptionText)
                return result
            }
    }

    companion object {
        /**
         * This action has no arguments, so the plain action-only direction is enough.
         */
        fun goToChatFoldersSettings(): NavDirections =
            ActionOnlyNavDirections(R.id.go_to_chat_folders_settings)

        fun showChatListActions(chat: Chat, actions: IntArray): NavDirections =
            ShowChatListActions(chat, actions)

        fun showProfile(opponentId: Long, statSource: String): NavDirections =
            ShowProfile(opponentId, statSource)

        fun showGroupChat(peer: ChatPeer, statSource: String, chatFolderId: Long): NavDirections =
            ShowGroupChat(peer, statSource, chatFolderId)

        fun multiselectActivate(activated: Boolean): NavDirections =
            MultiselectActivate(activated)

        fun createGroupChat(chatFolderId: Long): NavDirections =
            CreateGroupChat(chatFolderId)

        fun createChat(userIds: LongArray, chatFolderId: Long): NavDirections =
            CreateChat(userIds, chatFolderId)

        fun openDialog(opponentId: Long, statSource: String, chatFolderId: Long): NavDirections =
            OpenDialog(opponentId, statSource, chatFolderId)

        /**
         * The success action has no arguments, while the failure variant below carries its texts.
         */
        fun successfulPinnedSelectedChat(): NavDirections =
            ActionOnlyNavDirections(R.id.successful_pinned_selected_chat)

        fun notSuccessfulPinnedSelectedChat(confirmText: String, descriptionText: String): NavDirections =
            NotSuccessfulPinnedSelectedChat(confirmText, descriptionText)

        fun deleteSelectedChats(caption: String, positiveText: String, negativeText: String): NavDirections =
            DeleteSelectedChats(caption, positiveText, negativeText)

        fun complaintSelectedChat(descriptionText: String): NavDirections =
            ComplaintSelectedChat(descriptionText)
    }
}
