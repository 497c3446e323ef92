/*
 * Room row for a typed message event; streamId and userId together form the key, so each user has
 * one row per stream.
 */
package drug.vokrug.video.data.local

import androidx.room.Entity

@Entity(primaryKeys = ["streamId", "userId"], tableName = "stream_info_messages")
data class StreamInfoMessageEntity(
    val streamId: Long,
    val userId: Long,
    val type: Int,
    val time: Long,
)
