package drug.vokrug.messaging.chat.domain

/**
 * Id of a chat folder (ChatFolder.id), as chat list answers carry it.
 */
typealias ChatFolderId = Long
