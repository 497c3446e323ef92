/*
 * Snapshot of one stream's counters, timing, streamers and category; every field but id has a
 * default (zeros, an empty set, StreamFeature.NONE), so an instance can be built from an id alone.
 */
package drug.vokrug.videostreams

data class StreamInfo(
    val id: Long,
    val viewersCount: Long = 0,
    val likesCount: Long = 0,
    val superLikesCount: Long = 0,
    val presentsCount: Long = 0,
    val state: Long = 0,
    val type: Long = 0,
    val start: Long = 0,
    val stop: Long = 0,
    val earnedCoins: Long = 0,
    val earnedWithdrawal: Long = 0,
    val voteCoinsCount: Long = 0,
    val superLikeDiamondsCount: Long = 0,
    val streamersIds: Set<Long> = emptySet(),
    val category: Long = 0,
    val streamFeature: StreamFeature = StreamFeature.NONE
)
