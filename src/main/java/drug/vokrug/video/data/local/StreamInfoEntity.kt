/*
 * Room row for one stream's counters, state, start and stop times, earnings, streamer ids and
 * category, keyed by stream id so each stream has at most one row.
 */
package drug.vokrug.video.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

/**
 * Room cannot store the streamersIds list as a column by itself, so the converters class named
 * below must map it.
 */
@Entity(tableName = "stream_info")
@TypeConverters(SimpleTypeConverters::class)
data class StreamInfoEntity(
    @PrimaryKey val id: Long,
    val viewersCount: Long,
    val likesCount: Long,
    val superLikesCount: Long,
    val presentsCount: Long,
    val state: Long,
    val type: Long,
    val start: Long,
    val stop: Long,
    val earnedCoins: Long,
    val earnedWithdrawal: Long,
    val superLikeCoinsCount: Long,
    val superLikeDiamondsCount: Long,
    val streamersIds: List<Long>,
    val category: Long,
    val streamFeature: Long,
)
