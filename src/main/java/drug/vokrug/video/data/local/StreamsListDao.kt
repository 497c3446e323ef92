/*
 * Reads and replaces the stream list for one list type. The read joins list rows with their info
 * and auth rows. The write stores info and auth rows first and then swaps the list rows inside one
 * transaction.
 */
package drug.vokrug.video.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.TypeConverters
import io.reactivex.Flowable
import io.reactivex.Maybe
import drug.vokrug.videostreams.StreamListElement

@Dao
abstract class StreamsListDao: BaseDao<StreamListElementEntity> {
    /**
     * Inner joins drop any listed stream that lacks either a stream_info or a stream_auth row.
     * Because Room watches all three tables, the Flowable re-emits when any of them changes, and
     * the converters turn the stored streamersIds into the hosters field.
     */
    @Query("SELECT streams_list.streamId AS streamId , stream_info.streamersIds AS hosters, stream_auth.uuid AS uuid, stream_info.category AS category, stream_info.streamFeature as streamFeature, stream_info.viewersCount as viewersCount FROM streams_list INNER JOIN stream_info ON stream_info.id = streams_list.streamId INNER JOIN stream_auth ON stream_auth.id = streams_list.streamId WHERE streams_list.type = :type")
    @TypeConverters(SimpleTypeConverters::class)
    abstract fun getStreamsList(type: Long): Flowable<List<StreamListElement>>

    @Query("SELECT * FROM streams_list WHERE type = :type")
    abstract fun getListMaybe(type: Long): Maybe<List<StreamListElementEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertStreamInfo(list: List<StreamInfoEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAuthList(list: List<StreamAuthEntity>)

    @Query("DELETE FROM streams_list WHERE type = :type")
    abstract fun deleteAllForType(type: Long)

    /**
     * Info and auth rows go in first so the join already finds them when the new list rows appear.
     * Delete then insertAll replaces only this type's rows, and the transaction makes observers
     * see one change instead of an empty list in between.
     */
    @Transaction
    open fun insertStreamsList(type: Long, streamsList: List<StreamListElementEntity>, streamInfoList: List<StreamInfoEntity>, streamAuthList: List<StreamAuthEntity>) {
        insertStreamInfo(streamInfoList)
        insertAuthList(streamAuthList)
        deleteAllForType(type)
        insertAll(streamsList)
    }
}
