package drug.vokrug.mediagallery.presentation

import drug.vokrug.media.IMediaCollectionProvider

/**
 * Заглушка провайдера с пустой коллекцией медиа.
 */
class MediaCollectionProviderStub : IMediaCollectionProvider {
    override var id: Long? = 0L
    /**
     * The getter builds a new empty list on every read.
     */
    override val media: List<IMediaCollectionProvider.Media> get() = arrayListOf()
    override val subtitle: String = ""
    override val title: String = ""
    override val type: IMediaCollectionProvider.ProviderType = IMediaCollectionProvider.ProviderType.CHAT
}
