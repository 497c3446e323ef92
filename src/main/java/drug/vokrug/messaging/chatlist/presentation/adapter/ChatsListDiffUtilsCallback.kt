/*
 * DiffUtil callback that decides how chat-list rows change between list submissions. Non-chat rows
 * (invite, loader) match by type alone, and chat rows match by peer. Content equality combines
 * quick hashCode checks with field-by-field comparisons of the chat, the opponent and the sticker
 * loading state. When contents differ, getChangePayload builds a Long bit mask of
 * ChatListElementFields so the holder redraws only the parts that changed.
 */
package drug.vokrug.messaging.chatlist.presentation.adapter

import androidx.recyclerview.widget.DiffUtil
import drug.vokrug.messaging.chat.domain.Chat
import drug.vokrug.messaging.chat.domain.MediaImageState
import drug.vokrug.messaging.chatlist.domain.OpponentState
import drug.vokrug.messaging.chatlist.presentation.viewmodel.ChatListElementFields.AVATAR
import drug.vokrug.messaging.chatlist.presentation.viewmodel.ChatListElementFields.GHOST
import drug.vokrug.messaging.chatlist.presentation.viewmodel.ChatListElementFields.NICK
import drug.vokrug.messaging.chatlist.presentation.viewmodel.ChatListElementFields.ONLINE
import drug.vokrug.messaging.chatlist.presentation.viewmodel.ChatListElementFields.PIN
import drug.vokrug.messaging.chatlist.presentation.viewmodel.ChatListElementFields.TEXT
import drug.vokrug.messaging.chatlist.presentation.viewmodel.ChatListElementFields.TIME
import drug.vokrug.messaging.chatlist.presentation.viewmodel.ChatListElementFields.TYPING
import drug.vokrug.messaging.chatlist.presentation.viewmodel.ChatListElementFields.UNREAD_COUNT
import drug.vokrug.messaging.chatlist.presentation.viewmodel.ChatListItem
import drug.vokrug.messaging.chatlist.presentation.viewmodel.ChatListItemBase
import drug.vokrug.messaging.chatlist.presentation.viewmodel.ChatListItemBase.Type
import drug.vokrug.user.User

class ChatsListDiffUtilsCallback : DiffUtil.ItemCallback<ChatListItemBase>() {
    override fun areItemsTheSame(oldItem: ChatListItemBase, newItem: ChatListItemBase): Boolean {
        if (oldItem.type != newItem.type) return false
        // Any two non-chat items of the same type count as the same item, so an invite or loader
        // row stays in place instead of being removed and inserted again.
        if (oldItem.type != Type.CHAT) return true
        newItem as? ChatListItem ?: return false
        oldItem as? ChatListItem ?: return false
        return newItem.peer == oldItem.peer
    }

    override fun areContentsTheSame(oldItem: ChatListItemBase, newItem: ChatListItemBase): Boolean {
        // For non-chat items, equal types mean equal contents.
        if (oldItem.type != Type.CHAT) return oldItem.type == newItem.type
        oldItem as? ChatListItem ?: return false
        newItem as? ChatListItem ?: return false
        // The scalar flags are checked first. If the chat hashes differ, compareChats decides
        // field by field; if they are equal, the opponent and the sticker loading state are
        // checked instead.
        return oldItem.typingRecordingState == newItem.typingRecordingState &&
                oldItem.lastMessageState.hashCode() == newItem.lastMessageState.hashCode() &&
                oldItem.isPinned == newItem.isPinned &&
                oldItem.chat.hasMessageToTop == newItem.chat.hasMessageToTop &&
                oldItem.isSelected == newItem.isSelected &&
                if (oldItem.chat.hashCode() != newItem.chat.hashCode()) {
                    compareChats(oldItem.chat, newItem.chat)
                } else {
                    compareUsers(oldItem.opponent, newItem.opponent) &&
                            compareImageState(oldItem.lastMessageState.stickerImageState, newItem.lastMessageState.stickerImageState)
                }
    }

    override fun getChangePayload(oldItem: ChatListItemBase, newItem: ChatListItemBase): Any? {
        oldItem as? ChatListItem ?: return null
        newItem as? ChatListItem ?: return null
        // Each ChatListElementFields value is a bit, and changes are ORed together; for example, a
        // new unread count plus a new timestamp gives UNREAD_COUNT.value or TIME.value. Returning
        // null for non-chat items makes ListAdapter rebind them without a payload.
        var mask = 0L
        val oldChat = oldItem.chat
        val newChat = newItem.chat
        // Chat field checks run only when the chat hashes differ.
        if (oldChat.hashCode() != newChat.hashCode()) {
            if (oldChat.title != newChat.title) mask = mask or NICK.value
            // Participant changes mark the avatar only for group chats. For dialogs, the avatar is
            // marked by the opponent check below.
            if (oldChat.participants != newChat.participants && !oldChat.dialog) mask = mask or AVATAR.value
            if (oldChat.unreadCount != newChat.unreadCount) mask = mask or UNREAD_COUNT.value
            if (oldChat.messagesTtl != newChat.messagesTtl) mask = mask or GHOST.value
            if (oldChat.timestamp != newChat.timestamp) mask = mask or TIME.value
        }
        // In a dialog, any difference in the opponent marks both NICK and AVATAR.
        if (!compareUsers(oldItem.opponent, newItem.opponent) && oldChat.dialog) {
            mask = mask or NICK.value or AVATAR.value
        }
        if (oldItem.opponent.isOnline != newItem.opponent.isOnline) mask = mask or ONLINE.value
        if (oldItem.typingRecordingState != newItem.typingRecordingState) mask = mask or TYPING.value
        if (oldItem.lastMessageState.message != newItem.lastMessageState.message) mask = mask or TEXT.value
        if (oldItem.isPinned != newItem.isPinned) mask = mask or PIN.value
        // A change in sticker loading state reuses the TEXT bit, so the last-message area is
        // redrawn.
        if (!compareImageState(oldItem.lastMessageState.stickerImageState, newItem.lastMessageState.stickerImageState)) mask = mask or TEXT.value
        // The mask can be 0 when only fields outside these checks differ, such as isSelected or
        // hasMessageToTop. The holder then gets a payload with no bits set.
        return mask
    }

    /**
     * folderIds is compared by size only, so moving a chat between folders with the same count is
     * not treated as a content change.
     */
    private fun compareChats(oldChat: Chat, newChat: Chat): Boolean =
        oldChat.id == newChat.id &&
                oldChat.timestamp == newChat.timestamp &&
                oldChat.title == newChat.title &&
                oldChat.dialog == newChat.dialog &&
                oldChat.isParticipant == newChat.isParticipant &&
                oldChat.messagesTtl == newChat.messagesTtl &&
                oldChat.unreadCount == newChat.unreadCount &&
                oldChat.participantsCount == newChat.participantsCount &&
                oldChat.hasMessageToTop == newChat.hasMessageToTop &&
                oldChat.folderIds.size == newChat.folderIds.size &&
                oldChat.lastReadMessageId == newChat.lastReadMessageId

    /**
     * Two nulls are equal and a single null is not. Two present states are equal when their
     * loading flags match, whatever their other fields hold.
     */
    private fun compareImageState(oldState: MediaImageState?, newState: MediaImageState?): Boolean =
        if (oldState != null && newState != null) oldState.loading == newState.loading else (oldState == null && newState == null)

    /**
     * The online flag and the user hashCode must match first. Then, if both users are present, the
     * User overload decides; otherwise the match so far is enough.
     */
    private fun compareUsers(oldUser: OpponentState, newUser: OpponentState): Boolean =
        if (oldUser.isOnline == newUser.isOnline &&
            oldUser.user.hashCode() == newUser.user.hashCode()) {
            if (oldUser.user != null && newUser.user != null) {
                compareUsers(oldUser.user!!, newUser.user!!)
            } else {
                true
            }
        } else {
            false
        }

    /**
     * Only these seven User fields affect the row; any other User fields are ignored.
     */
    private fun compareUsers(oldUser: User, newUser: User): Boolean =
        oldUser.userId == newUser.userId &&
                oldUser.photoId == newUser.photoId &&
                oldUser.badgeId == newUser.badgeId &&
                oldUser.nick == newUser.nick &&
                oldUser.sex == newUser.sex &&
                oldUser.deleted == newUser.deleted &&
                oldUser.vipLevel == newUser.vipLevel
}
