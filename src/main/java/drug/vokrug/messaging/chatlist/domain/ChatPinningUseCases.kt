package drug.vokrug.messaging.chatlist.domain

import drug.vokrug.annotations.UserScope
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases
import drug.vokrug.messaging.chatfolders.domain.ChatFolderType
import drug.vokrug.messaging.chatfolders.domain.IChatFoldersUseCases
import drug.vokrug.messaging.chatlist.data.IChatsListRepository

@UserScope
class ChatPinningUseCases(
        private val chatFoldersUseCases: IChatFoldersUseCases,
        private val chatsListRepository: IChatsListRepository,
        private val configRepository: IConfigUseCases,
        private val chatsUseCases: IChatsUseCases
): IChatPinningUseCases {

    /**
     * An unknown folder id yields a null type, which still counts as available.
     */
    override fun pinningAvailable(chatFolderId: Long): Boolean =
            pinningAvailable(chatFoldersUseCases.getChatFolder(chatFolderId)?.type)

    override fun pinningAvailable(type: ChatFolderType?): Boolean =
            type == null || type == ChatFolderType.ALL

    override fun isChatPinned(peer: ChatPeer): Boolean {
        return chatsListRepository.isPinnedChat(peer)
    }

    // Pins the chat only while the configured pin limit is not reached yet
    override fun pinChat(peer: ChatPeer) =
            chatsListRepository.pinnedConversationsFlow
                    .firstElement()
                    .map { peers -> peers.count() }
                    .map { peersCount -> peersCount < configRepository.getInt(Config.CHAT_MAX_PINS) }
                    .map { pinIfEnabled(peer, this, it) }

    /**
     * Only CHAT peers are pinned. For other types the Maybe emits false, as it does at the limit.
     */
    private fun pinIfEnabled(peer: ChatPeer, cases: ChatPinningUseCases, enabled: Boolean): Boolean {
        if (enabled && peer.type == ChatPeer.Type.CHAT) {
            return cases.chatsListRepository.pinChat(peer)
        }
        return false
    }

    override fun unpinChat(peer: ChatPeer) =
            chatsListRepository.unpinChat(peer)

    // Refreshes every pinned chat with a valid id from the server before storing the pins
    override fun setupPinnedChats(peers: List<ChatPeer>) =
            chatsListRepository.setupPinnedChats(peers.asSequence()
                    .filter { peer -> peer.hasPositiveId }
                    .onEach(chatsUseCases::updateChatFromServer)
                    .toList()
                    .toSet())


    companion object {
        // Ids of zero or below are dropped and never refreshed.
        private val ChatPeer.hasPositiveId
            get() = id > 0
    }
}
