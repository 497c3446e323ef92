/*
 * Room queries over cached gifts, either looked up by giftId or observed as the whole list.
 */
package drug.vokrug.video.data.local

import androidx.room.Dao
import androidx.room.Query
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single

@Dao
interface StreamAvailableGiftsDao: BaseDao<StreamAvailableGiftEntity> {

    @Query("SELECT * from stream_available_gifts WHERE giftId = :giftId")
    fun getStreamAvailableGiftMaybe(giftId: Long): Maybe<StreamAvailableGiftEntity>

    /**
     * Unlike the Maybe variant, this Single fails with Room's EmptyResultSetException when no row
     * has that giftId.
     */
    @Query("SELECT * from stream_available_gifts WHERE giftId = :giftId")
    fun getStreamAvailableGiftSingle(giftId: Long): Single<StreamAvailableGiftEntity>

    /**
     * Re-emits the full list whenever the table changes.
     */
    @Query("SELECT * from stream_available_gifts")
    fun getStreamAvailableGiftsFlow(): Flowable<List<StreamAvailableGiftEntity>>
}
