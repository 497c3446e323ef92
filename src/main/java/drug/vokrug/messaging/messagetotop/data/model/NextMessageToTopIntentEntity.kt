/*
 * Room row in table message_to_top that pairs a chatId with a messageId; an id of 0 lets Room
 * assign the key.
 */
package drug.vokrug.messaging.messagetotop.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "message_to_top")
data class NextMessageToTopIntentEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    @ColumnInfo(name = "message_id") val messageId: Long = 0,
    val chatId: Long
)
