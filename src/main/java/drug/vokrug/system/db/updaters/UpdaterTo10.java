/*
 * Migration step that creates the ResourceCache table through ResourceCacheDB.createTable; any SQL
 * failure is logged there and rethrown.
 */
package drug.vokrug.system.db.updaters;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import drug.vokrug.system.db.ResourceCacheDB;

public class UpdaterTo10 implements IDbUpdater {
    @Override
    public void update(int oldV, int newV, SQLiteDatabase db, Context context) {
        ResourceCacheDB.createTable(db);
    }
}
