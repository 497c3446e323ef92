/*
 * Room row for one paid event in a stream: who sent it, what gift, when, its price and animation,
 * and its source.
 */
package drug.vokrug.video.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "stream_paid")
data class StreamPaidEntity(
    val streamId: Long,
    val userId: Long,
    val nick: String,
    val giftId: Long,
    val time: Long,
    val paidType: Long,
    val priceType: Long,
    val animationId: Long,
    val source: Long,
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val isVipGift: Boolean,
)
