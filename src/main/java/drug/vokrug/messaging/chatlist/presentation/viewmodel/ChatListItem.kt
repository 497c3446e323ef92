/*
 * Bundles one chat row's chat, opponent and pre-formatted display values, tagged with the CHAT
 * type so list code can tell it from other rows.
 */
package drug.vokrug.messaging.chatlist.presentation.viewmodel

import android.text.SpannableString
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.domain.Chat
import drug.vokrug.messaging.chat.domain.TypingRecordingState
import drug.vokrug.messaging.chatlist.domain.OpponentState
import drug.vokrug.user.User

data class ChatListItem(
    val peer: ChatPeer,
    val chat: Chat,
    val typingRecordingState: TypingRecordingState,
    val opponent: OpponentState,
    val lastMessageState: ChatPreviewMessageState,
    val chatTitle: SpannableString,
    val isPinned: Boolean,
    val formattedDate: String,
    val backgroundResId: Int,
    val groupChatUsers: List<User>,
    val showOpponentOnline: Boolean,
    var isSelected: Boolean = false
) : ChatListItemBase(Type.CHAT)
