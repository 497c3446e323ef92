package drug.vokrug.messaging.chat.data.chats

import drug.vokrug.messaging.ChatPeer

/**
 * Server parameter pair: the peer type code widened to Long, then the peer id.
 */
internal fun ChatPeer.serverParam(): Array<Long> = arrayOf(type.code.toLong(), id)
