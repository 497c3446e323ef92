package drug.vokrug.dbwrapper

import android.database.sqlite.SQLiteDatabase

/**
 * Интерфейс для обёртки над БД.
 */
interface IDBWrapper {
    val dataBase: SQLiteDatabase
}
