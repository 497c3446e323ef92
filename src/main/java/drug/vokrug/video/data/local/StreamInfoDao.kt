/*
 * Room queries over stream_info: one row by id as a flow or a Maybe, the whole table or a chosen
 * set of ids as list flows, and a row count for an id.
 */
package drug.vokrug.video.data.local

import androidx.room.Dao
import androidx.room.Query
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single

@Dao
interface StreamInfoDao : BaseDao<StreamInfoEntity> {

    @Query("SELECT * FROM stream_info WHERE id = :id")
    fun getStreamInfoFlow(id: Long): Flowable<StreamInfoEntity?>

    @Query("SELECT * FROM stream_info")
    fun getStreamsInfoListFlow(): Flowable<List<StreamInfoEntity>>

    @Query("SELECT * FROM stream_info WHERE id = :id")
    fun getStreamInfoMaybe(id: Long): Maybe<StreamInfoEntity>

    /**
     * Room binds each id in the list as its own parameter of the IN clause.
     */
    @Query("SELECT * FROM stream_info WHERE id IN (:list)")
    fun getStreamInfoListFlow(list: List<Long>): Flowable<List<StreamInfoEntity>>

    /**
     * The result is 0 when no row has this id.
     */
    @Query("SELECT COUNT(*) from stream_info WHERE id = :id")
    fun getStreamInfoCountSingle(id: Long): Single<Int>
}
