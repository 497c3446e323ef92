/*
 * List entry of type LOADER with no data, marked Stable for Compose.
 */
package drug.vokrug.video.presentation.streamslist

import androidx.compose.runtime.Stable

@Stable
class StreamsListLoader : StreamListItemBase(StreamListItemBase.Type.LOADER)
