/*
 * Reads stored stream auth rows by id in RxJava forms: Maybe for a one-off lookup, Flowable to
 * observe changes, and a Single count to test presence; writes come from BaseDao.
 */
package drug.vokrug.video.data.local

import androidx.room.Dao
import androidx.room.Query
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single

@Dao
abstract class StreamAuthDao : BaseDao<StreamAuthEntity> {
    @Query("SELECT * FROM stream_auth WHERE id = :id")
    abstract fun getStreamAuthMaybe(id: Long): Maybe<StreamAuthEntity>

    @Query("SELECT * FROM stream_auth WHERE id = :id")
    abstract fun getStreamAuthFlow(id: Long): Flowable<StreamAuthEntity>

    @Query("SELECT * FROM stream_auth WHERE id IN (:list)")
    abstract fun getStreamAuthListFlow(list: List<Long>): Flowable<List<StreamAuthEntity>>

    /**
     * id is the primary key, so the count is always 0 or 1.
     */
    @Query("SELECT COUNT(*) from stream_auth WHERE id = :id")
    abstract fun getStreamAuthCountSingle(id: Long): Single<Int>
}
