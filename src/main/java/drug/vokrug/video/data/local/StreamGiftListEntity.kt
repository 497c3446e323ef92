/*
 * Room row holding the gift id list for one receiver-sex and VIP-only pair; the list column is
 * converted by SimpleTypeConverters.
 */
package drug.vokrug.video.data.local

import androidx.room.Entity
import androidx.room.TypeConverters

@Entity(tableName = "stream_gifts_list_by_type", primaryKeys = ["receiverSexIsMale", "vipOnlyList"])
@TypeConverters(SimpleTypeConverters::class)
data class StreamGiftListEntity(
    val receiverSexIsMale: Boolean,
    val vipOnlyList: Boolean,
    val giftIdList: List<Long>,
)
