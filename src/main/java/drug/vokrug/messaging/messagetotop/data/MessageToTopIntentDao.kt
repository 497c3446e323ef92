/*
 * Room access to the message_to_top table. Reads return Flowables that emit the whole matching
 * list again whenever the table changes. Inserts and deletes run as Completables.
 */
package drug.vokrug.messaging.messagetotop.data

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import drug.vokrug.messaging.messagetotop.data.model.NextMessageToTopIntentEntity
import io.reactivex.Completable
import io.reactivex.Flowable

@Dao
interface MessageToTopIntentDao {

    @Query("SELECT * FROM message_to_top")
    fun get(): Flowable<List<NextMessageToTopIntentEntity>>

    @Query("SELECT * FROM message_to_top WHERE chatId = :peer")
    fun getForChat(peer: Long): Flowable<List<NextMessageToTopIntentEntity>>

    /**
     * REPLACE overwrites a row whose primary key matches the new entity instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: NextMessageToTopIntentEntity): Completable

    @Delete
    fun delete(entity: NextMessageToTopIntentEntity): Completable

}
