/*
 * Declares chat pinning operations, gated per folder type or folder id; pinning returns a Maybe,
 * while unpinning returns its Boolean directly.
 */
package drug.vokrug.messaging.chatlist.domain

import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chatfolders.domain.ChatFolderType
import io.reactivex.Maybe

interface IChatPinningUseCases {

    fun pinningAvailable(type: ChatFolderType?): Boolean

    fun pinningAvailable(chatFolderId: Long): Boolean

    fun isChatPinned(peer: ChatPeer): Boolean

    fun setupPinnedChats(peers: List<ChatPeer>)

    fun pinChat(peer: ChatPeer): Maybe<Boolean>

    fun unpinChat(peer: ChatPeer): Boolean
}
