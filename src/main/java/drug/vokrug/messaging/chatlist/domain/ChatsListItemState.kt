/*
 * Holds everything one chat-list row shows: the peer and chat, the pin flag, the last message if
 * there is one, typing or recording status, opponent state, sticker image state and selection.
 */
package drug.vokrug.messaging.chatlist.domain

import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.domain.Chat
import drug.vokrug.messaging.chat.domain.IMessage
import drug.vokrug.messaging.chat.domain.MediaImageState
import drug.vokrug.messaging.chat.domain.TypingRecordingState

data class ChatsListItemState(
        val peer: ChatPeer,
        val chat: Chat,
        val isPinned: Boolean,
        val message: IMessage?,
        val state: TypingRecordingState,
        val opponent: OpponentState,
        val stickerImageState: MediaImageState? = null,
        val isSelected: Boolean = false)
