/*
 * Pairs a media provider with the id of the first shown item.
 */
package drug.vokrug.mediagallery.presentation

import drug.vokrug.media.IMediaCollectionProvider

data class MediaProviderInfo(val provider: IMediaCollectionProvider, val defaultValue: Long)
