/*
 * Rx mapping step that turns each chat-and-media pair into a ChatGalleryProvider. It passes itself
 * along, so every provider shares this mapper's use cases and peer.
 */
package drug.vokrug.messaging.chat.domain

import drug.vokrug.media.IMediaCollectionProvider
import drug.vokrug.messaging.ChatPeer

import io.reactivex.functions.Function

class ChatGalleryProviderMapper(val useCases:MessagesUseCasesImpl, val peer:ChatPeer) : Function<Pair<Chat, @kotlin.jvm.JvmSuppressWildcards List<IMediaCollectionProvider.Media>>, ChatGalleryProvider> {
    override fun apply(t: Pair<Chat, @kotlin.jvm.JvmSuppressWildcards List<IMediaCollectionProvider.Media>>): ChatGalleryProvider {
        return ChatGalleryProvider(this, t)
    }
}
