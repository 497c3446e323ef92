/*
 * Pairs a media item's Uri with its media collection type for sending.
 */
package drug.vokrug.messaging.chat.domain

import android.net.Uri
import drug.vokrug.media.IMediaCollectionProvider

data class SendableMedia (
    val uri: Uri,
    val type: IMediaCollectionProvider.Media.Type
)
