/*
 * Builds a gallery media item from one message via the owner's use cases. The cast throws for any
 * message that is not an IMediaMessage.
 */
package drug.vokrug.messaging.chat.domain

import drug.vokrug.media.IMediaCollectionProvider

class GalleryMediaMapper(private val owner:GalleryPairMapper) : (IMessage) -> IMediaCollectionProvider.Media {
    override fun invoke(t: IMessage): IMediaCollectionProvider.Media {
        return owner.useCases.createMediaForGallery(t as IMediaMessage)
    }
}
