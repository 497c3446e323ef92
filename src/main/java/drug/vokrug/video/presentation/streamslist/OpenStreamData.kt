/*
 * Everything needed to open a stream: its id, the statistics source and an optional preview URL.
 */
package drug.vokrug.video.presentation.streamslist

import drug.vokrug.stats.UnifyStatistics

data class OpenStreamData(
    val streamId: Long,
    @UnifyStatistics.StreamSourceSource val statSource: String,
    val previewUrl: String?,
)
