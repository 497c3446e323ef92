/*
 * Stores stream chat rows together with info messages, observes one stream's chat and clears it.
 */
package drug.vokrug.video.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import io.reactivex.Flowable

@Dao
abstract class StreamChatDao : BaseDao<StreamChatMessageEntity> {

    /**
     * Room wraps this open method in a transaction, so chat and info rows are written together or
     * not at all; it must stay open for Room to override it.
     */
    @Transaction
    open fun insertChatAndInfoMessages(chatMessages: List<StreamChatMessageEntity>, infoMessage: List<StreamInfoMessageEntity>) {
        insertAll(chatMessages)
        insertInfoMessage(infoMessage)
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertInfoMessage(infoMessage: List<StreamInfoMessageEntity>)

    /**
     * Re-emits this stream's full message list on every change to the table.
     */
    @Query("SELECT * FROM stream_chat_messages WHERE streamId = :streamId")
    abstract fun getListFlow(streamId: Long): Flowable<List<StreamChatMessageEntity>>

    /**
     * Removes only chat rows; info messages are left in place.
     */
    @Query("DELETE FROM stream_chat_messages WHERE streamId = :streamId")
    abstract fun deleteForStream(streamId: Long)
}
