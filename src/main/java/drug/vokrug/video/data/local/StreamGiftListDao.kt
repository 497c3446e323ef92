/*
 * Room queries reading the gift id list stored for one combination of receiver sex and VIP-only
 * flag, which together are the table's primary key, so at most one row matches.
 */
package drug.vokrug.video.data.local

import androidx.room.Dao
import androidx.room.Query
import io.reactivex.Flowable
import io.reactivex.Single

@Dao
interface StreamGiftListDao : BaseDao<StreamGiftListEntity> {

    /**
     * As a Room Single, this signals an error when no row matches.
     */
    @Query("SELECT * from stream_gifts_list_by_type WHERE receiverSexIsMale = :receiverSexIsMale AND vipOnlyList = :vipOnlyList")
    fun getStreamGiftsByType(
        receiverSexIsMale: Boolean,
        vipOnlyList: Boolean
    ): Single<StreamGiftListEntity>

    @Query("SELECT * from stream_gifts_list_by_type WHERE receiverSexIsMale = :receiverSexIsMale AND vipOnlyList = :vipOnlyList")
    fun getStreamGiftsByTypeFlowable(
        receiverSexIsMale: Boolean,
        vipOnlyList: Boolean
    ): Flowable<StreamGiftListEntity>
}
