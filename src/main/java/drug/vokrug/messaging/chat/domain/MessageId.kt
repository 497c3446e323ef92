package drug.vokrug.messaging.chat.domain

/**
 * Id of a chat message (IMessage.id), as chat events name the message they follow.
 */
typealias MessageId = Long
