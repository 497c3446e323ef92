/*
 * Repository state change for one chat peer, tagged by its kind and optionally carrying the chat
 * and its meta.
 */
package drug.vokrug.messaging.chat.domain

import drug.vokrug.messaging.ChatPeer

data class RepositoryChatState(
    val peer: ChatPeer,
    val state: State,
    val chat: Chat? = null,
    val meta: ChatMeta? = null
) {
    enum class State {
        CHAT_DELETED,
        CHAT_LOADED,
        CHAT_ERROR_LOAD,
        PARTICIPANTS_CHANGED,
        TIMESTAMP_CHANGED,
        UNREAD_COUNT_CHANGED,
        TITLE_CHANGED,
        MESSAGE_TTL_CHANGED,
        FOLDER_CHANGED
    }
}
