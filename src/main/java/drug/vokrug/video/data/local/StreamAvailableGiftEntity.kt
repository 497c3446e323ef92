/*
 * Cached gift row in which currency, badge and VIP level are kept as numeric codes.
 */
package drug.vokrug.video.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "stream_available_gifts")
data class StreamAvailableGiftEntity(
    val giftId: Long,
    val price: Long,
    val currency: Long,
    val hasAnimation: Boolean,
    val animationId: Long,
    val badgeTypeId: Long,
    val salePrice: Long,
    val saleFinishDate: Long,
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val vipLevelId: Long
)
