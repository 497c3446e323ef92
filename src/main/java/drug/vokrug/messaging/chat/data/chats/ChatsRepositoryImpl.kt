package drug.vokrug.messaging.chat.data.chats

import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.domain.Chat

/**
 * Wraps this chat's id as a CHAT-typed peer, with no check on the id.
 */
fun Chat.peer(): ChatPeer = ChatPeer(ChatPeer.Type.CHAT, id)
