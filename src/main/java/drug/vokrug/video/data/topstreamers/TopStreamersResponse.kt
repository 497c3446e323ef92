/*
 * One page of top streamers, with the streamer's own place and earnings, if present.
 */
package drug.vokrug.video.data.topstreamers

data class TopStreamersResponse(
    val place: Long?,
    val earned: Long?,
    val complete: Boolean,
    val hasMore: Boolean,
    val users: List<ExtendedUserWithStreamScore>
)
