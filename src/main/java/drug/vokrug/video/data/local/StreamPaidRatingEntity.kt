/*
 * Room row for one paid-rating entry; as primary key, type allows a single row per type value.
 */
package drug.vokrug.video.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "stream_paid_rating")
data class StreamPaidRatingEntity(@PrimaryKey val type: Long, val streamId: Long, val userId: Long, val giftId: Long)
