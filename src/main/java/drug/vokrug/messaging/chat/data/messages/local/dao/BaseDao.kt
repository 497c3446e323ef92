/*
 * Generic Room DAO contract shared by entity DAOs. Inserts overwrite any row with the same primary
 * key, and updates and deletes match rows by primary key.
 */
package drug.vokrug.messaging.chat.data.messages.local.dao

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update
import io.reactivex.Completable

interface BaseDao<T> {
    /**
     * Only this overload returns a Completable, so its write waits for a subscriber. The other
     * methods run at once on the calling thread.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: T): Completable

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg entity: T)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(list: List<T>): Unit

    @Update
    fun update(entity: T)

    @Update
    fun updateAll(list: List<T>): Unit

    @Delete
    fun delete(entity: T)

    @Delete
    fun deleteAll(list: List<T>)
}
