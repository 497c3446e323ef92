package drug.vokrug.messaging.chat.data

import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.domain.Chat

/**
 * Wraps the chat id as a CHAT-type peer.
 */
fun Chat.peer() = ChatPeer(ChatPeer.Type.CHAT, id)
