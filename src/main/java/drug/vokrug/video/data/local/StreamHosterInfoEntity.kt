/*
 * Room row of per-hoster settings, keyed by hoster id.
 */
package drug.vokrug.video.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "stream_hoster_info")
data class StreamHosterInfoEntity(
    @PrimaryKey val id: Long,
    val commentBlocked: Boolean,
    val withdrawalRate: Long
)
