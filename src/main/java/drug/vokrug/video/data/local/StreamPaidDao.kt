/*
 * Room access to paid events (gifts and similar) stored per stream, read as live lists or cleared
 * for one stream.
 */
package drug.vokrug.video.data.local

import androidx.room.Dao
import androidx.room.Query
import io.reactivex.Flowable

@Dao
abstract class StreamPaidDao : BaseDao<StreamPaidEntity> {
    /**
     * Emits again whenever the stream_paid table changes, not only when this stream's rows change.
     */
    @Query("SELECT * FROM stream_paid WHERE streamId = :streamId")
    abstract fun getListForStreamFlow(streamId: Long): Flowable<List<StreamPaidEntity>>

    /**
     * Returns rows of every stream together, with no filter and no ordering.
     */
    @Query("SELECT * FROM stream_paid")
    abstract fun getAllPaidEntityFlow(): Flowable<List<StreamPaidEntity>>

    @Query("DELETE FROM stream_paid WHERE streamId = :streamId")
    abstract fun deleteForStream(streamId: Long)
}
