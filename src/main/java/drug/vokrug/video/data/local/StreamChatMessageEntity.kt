/*
 * One chat message row per stream, with comment type, tts and diamond values kept as raw numbers.
 */
package drug.vokrug.video.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "stream_chat_messages")
data class StreamChatMessageEntity(
    val streamId: Long,
    val userId: Long,
    val text: String,
    val commentType: Long,
    val time: Long,
    val ttsId: Long,
    val diamondAmount: Long,
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0
)
