/*
 * Presents a chat as a CHAT-type media collection, taking its id from the peer, its title from the
 * chats use cases, an empty subtitle and the media as passed in.
 */
package drug.vokrug.messaging.chat.domain.messages

import drug.vokrug.media.IMediaCollectionProvider
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.domain.Chat

class ChatMediaCollectionProvider(
    peer: ChatPeer,
    override val media: List<IMediaCollectionProvider.Media>,
    impl: MessagesUseCasesImpl,
    chat: Chat
) : IMediaCollectionProvider {
    override val type = IMediaCollectionProvider.ProviderType.CHAT
    override var id: Long? = peer.id
    /**
     * The title is computed once, at construction.
     */
    override val title: String = impl.chatsUseCases.getChatTitle(chat)
    override val subtitle: String = ""
}
