/*
 * Room read access to the paid rating rows of one stream, as a list that updates itself.
 */
package drug.vokrug.video.data.local

import androidx.room.Dao
import androidx.room.Query
import io.reactivex.Flowable

@Dao
abstract class StreamPaidRatingDao : BaseDao<StreamPaidRatingEntity> {
    /**
     * Emits a new list on every change to the table; if the stream has no rows, the list is empty.
     */
    @Query("SELECT * FROM stream_paid_rating WHERE streamId = :streamId")
    abstract fun getPaidRating(streamId: Long): Flowable<List<StreamPaidRatingEntity>>
}
