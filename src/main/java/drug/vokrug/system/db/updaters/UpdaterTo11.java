/*
 * Database update step that creates the STICKERS table through StickersDB.createTable, ignoring
 * the version numbers and the context.
 */
package drug.vokrug.system.db.updaters;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import drug.vokrug.system.db.StickersDB;

public class UpdaterTo11 implements IDbUpdater {

    @Override
    public void update(int oldVersion, int newVersion, SQLiteDatabase db, Context ctx) {
        StickersDB.createTable(db);
    }
}
