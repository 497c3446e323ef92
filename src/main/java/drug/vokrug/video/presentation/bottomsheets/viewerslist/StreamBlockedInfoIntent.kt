/*
 * Wraps stream-blocked event data so it can travel as an intent.
 */
package drug.vokrug.video.presentation.bottomsheets.viewerslist

import drug.vokrug.videostreams.StreamBlockedEventData

data class StreamBlockedInfoIntent(
    val data: StreamBlockedEventData
)
