package drug.vokrug.mediagallery.domain

import drug.vokrug.media.IMediaCollectionProvider

/**
 * Позволяет представить произвольную коллекцию медиаданных как коллекцию со всеми возможностями галлереи
 */
class SimpleMediaCollectionProvider(
        override var media: List<IMediaCollectionProvider.Media>,
        override var title: String,
        override var subtitle: String
) : IMediaCollectionProvider {

    /**
     * Reported as PARCEL whatever media it wraps; id stays null until a caller assigns one.
     */
    override val type get() = IMediaCollectionProvider.ProviderType.PARCEL
    override var id: Long? = null
}
