/*
 * Room DAO for the chat_text_messages table. It adds a transactional batch insert, reads by sender
 * and delete by id on top of the inherited BaseDao operations.
 */
package drug.vokrug.messaging.chat.data.messages.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import drug.vokrug.messaging.chat.data.messages.local.entities.UnsentChatTextMessageEntity
import io.reactivex.Flowable
import io.reactivex.Single

@Dao
abstract class ChatTextDao : BaseDao<UnsentChatTextMessageEntity> {

    @Transaction
    open fun insertChatMessages(unsentChatMessages: List<UnsentChatTextMessageEntity>) {
        insertAll(unsentChatMessages)
    }

    /**
     * Every row sent by the user counts as unsent, because the query has no status filter. The
     * Single emits one snapshot.
     */
    @Query("SELECT * FROM chat_text_messages WHERE senderId= :currentUserId")
    abstract fun getUnsentMessages(currentUserId: Long): Single<List<UnsentChatTextMessageEntity>>

    /**
     * The Flowable emits again each time Room sees chat_text_messages change.
     */
    @Query("SELECT * FROM chat_text_messages WHERE senderId= :currentUserId")
    abstract fun getUnsentMessagesFlow(currentUserId: Long): Flowable<List<UnsentChatTextMessageEntity>>

    /**
     * An id with no matching row deletes nothing and raises no error.
     */
    @Query("DELETE FROM chat_text_messages WHERE id = :id")
    abstract fun deleteMessage(id: Long)
}
