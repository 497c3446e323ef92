/*
 * Converts between the domain UnsentTextMessage and its flat Room row in both directions,
 * splitting the nested peer and message into columns and regrouping them on the way back.
 */
package drug.vokrug.messaging.chat.data.messages.local.mappers

import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.data.messages.local.entities.UnsentChatTextMessageEntity
import drug.vokrug.messaging.chat.domain.TextMessage
import drug.vokrug.messaging.chat.domain.UnsentTextMessage

object UnsentTextMessageMapper {
    /**
     * Writes peer.type.code into peerType and copies the message fields and the wrapper's own id
     * into the row.
     */
    fun UnsentTextMessage.toEntity(): UnsentChatTextMessageEntity  =
        UnsentChatTextMessageEntity(
            id = id,
            peerType = peer.type.code,
            peerId = peer.id,
            senderId = message.senderId,
            time = message.time,
            messagesTtl = message.messagesTtl,
            text = message.text,
            link = message.link,
            answer = answerType,
            toTop = toTop
        )

    fun UnsentChatTextMessageEntity.toTextMessage(): UnsentTextMessage {
        // Picks the peer type constant whose ordinal equals the stored integer; when none matches,
        // for example a value beyond the last ordinal, it falls back to CHAT.
        val peerType = ChatPeer.Type.values().find { it.ordinal == peerType } ?: ChatPeer.Type.CHAT
        // The rebuilt TextMessage takes the row id as its own id.
        val message = TextMessage(
            id = id,
            senderId = senderId,
            time = time,
            messagesTtl = messagesTtl,
            text = text,
            link = link
        )
        val peer = ChatPeer(type = peerType, id = peerId)
        return UnsentTextMessage(
            id = id,
            peer = peer,
            message = message,
            answerType = answer,
            toTop = toTop
        )
    }
}
