/*
 * Pairs a chat with the gallery media of its messages. Photo and video messages are kept in their
 * order and converted by GalleryMediaMapper, and all other messages are dropped.
 */
package drug.vokrug.messaging.chat.domain

import drug.vokrug.media.IMediaCollectionProvider

import io.reactivex.functions.BiFunction

import kotlin.Pair

class GalleryPairMapper(val useCases:MessagesUseCasesImpl) : BiFunction<Chat, @JvmSuppressWildcards List<IMessage>, Pair<Chat, @JvmSuppressWildcards List<IMediaCollectionProvider.Media>>> {
    override fun apply(t1: Chat, t2: @JvmSuppressWildcards List<IMessage>): Pair<Chat, @JvmSuppressWildcards List<IMediaCollectionProvider.Media>> {
        // Filtering runs before mapping, so only photo and video messages reach
        // GalleryMediaMapper's cast. An empty message list yields an empty media list.
        return Pair(t1, t2.asSequence().filter(PhotoOrVideoMessageFilter).map(GalleryMediaMapper(this)).toList())
    }
}
