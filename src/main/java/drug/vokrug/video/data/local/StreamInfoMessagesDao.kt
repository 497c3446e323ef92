/*
 * Room access for the per-stream message rows: a live read of one stream's rows and a bulk delete
 * for one stream.
 */
package drug.vokrug.video.data.local

import androidx.room.Dao
import androidx.room.Query
import io.reactivex.Flowable

@Dao
abstract class StreamInfoMessagesDao : BaseDao<StreamInfoMessageEntity> {
    /**
     * Room re-emits the whole list each time the table changes, so observers also see later
     * inserts and deletes.
     */
    @Query("SELECT * FROM stream_info_messages WHERE  streamId = :streamId")
    abstract fun getListFlow(streamId: Long): Flowable<List<StreamInfoMessageEntity>>

    @Query("DELETE FROM stream_info_messages WHERE streamId = :streamId")
    abstract fun deleteForStream(streamId: Long)
}
