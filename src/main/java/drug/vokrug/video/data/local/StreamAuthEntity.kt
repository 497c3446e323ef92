/*
 * One row per id, holding the uuid and token stored for it.
 */
package drug.vokrug.video.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "stream_auth")
data class StreamAuthEntity(
    @PrimaryKey
    val id: Long,
    val uuid: String,
    val token: String
)
