/*
 * Room row in table chat_text_messages holding one unsent text message, keyed by id, with the
 * answer column written through AnswerTypeRoomConverter.
 */
package drug.vokrug.messaging.chat.data.messages.local.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

import drug.vokrug.messaging.chat.domain.AnswerType

/**
 * The primary key is not marked autoGenerate, so the default id of 0 is stored as an ordinary key
 * and rows sharing it collide.
 */
@Entity(tableName = "chat_text_messages")
@TypeConverters(AnswerTypeRoomConverter::class)
data class UnsentChatTextMessageEntity(
    @PrimaryKey
    val id: Long = 0L,
    val peerType: Int,
    val peerId: Long,
    val senderId: Long,
    val time: Long,
    val messagesTtl: Long,
    val text: String,
    val link: String? = null,
    val answer: AnswerType,
    @ColumnInfo(name = "to_top")
    val toTop: Boolean = false
)
