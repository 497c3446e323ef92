/*
 * Room reads of one stream hoster's info row by id, either as an observable flow or as a Maybe
 * that completes empty when no row has that id.
 */
package drug.vokrug.video.data.local

import androidx.room.Dao
import androidx.room.Query
import io.reactivex.Flowable
import io.reactivex.Maybe

@Dao
abstract class StreamHosterInfoDao : BaseDao<StreamHosterInfoEntity> {

    @Query("SELECT * FROM stream_hoster_info WHERE id = :id")
    abstract fun getStreamHosterInfoFlow(id: Long): Flowable<StreamHosterInfoEntity?>

    @Query("SELECT * FROM stream_hoster_info WHERE id = :id")
    abstract fun getStreamHosterInfoMaybe(id: Long): Maybe<StreamHosterInfoEntity>
}
