/*
 * Room row that places a stream in a list of a given type, kept in insertion order.
 */
package drug.vokrug.video.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "streams_list")
data class StreamListElementEntity(
    val type: Long,
    val streamId: Long,
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
)
