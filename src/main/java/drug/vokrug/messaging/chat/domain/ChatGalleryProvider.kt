/*
 * Wraps a chat and its media list as a collection of the chat type. The media comes from the pair,
 * while the id and title are read through the mapper that created it.
 */
package drug.vokrug.messaging.chat.domain

import drug.vokrug.media.IMediaCollectionProvider

class ChatGalleryProvider(private val owner: ChatGalleryProviderMapper, private val pair: Pair<Chat, @kotlin.jvm.JvmSuppressWildcards List<IMediaCollectionProvider.Media>>) : IMediaCollectionProvider {

    override val type: IMediaCollectionProvider.ProviderType
        get() = IMediaCollectionProvider.ProviderType.CHAT

    /**
     * Set once at construction from the mapper's peer.
     */
    override var id: Long? = owner.peer.id

    override val media: @kotlin.jvm.JvmSuppressWildcards List<IMediaCollectionProvider.Media>
        get() = pair.second

    /**
     * Recomputed on every read from the chat held in the pair.
     */
    override val title: String
        get() = owner.useCases.chatsUseCases.getChatTitle(pair.first)

    override val subtitle: String
        get() = ""
}
