/*
 * Generic Room DAO contract shared by the entity DAOs; Room generates each method from its
 * annotation, and update and delete match rows by the entity's primary key.
 */
package drug.vokrug.video.data.local

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

interface BaseDao<T> {
    /**
     * REPLACE deletes any existing row with the same primary key before inserting, so re-inserting
     * an entity overwrites it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg entity: T)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(list: List<T>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: T)

    @Update
    fun update(entity: T)

    @Update
    fun updateAll(list: List<T>)

    @Delete
    fun delete(entity: T)

    @Delete
    fun deleteAll(list: List<T>)
}
