/*
 * Migration step that adds a nullable ISO text column to REGIONS_V6; any SQL error propagates to
 * the caller.
 */
package drug.vokrug.system.db.updaters;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class UpdaterTo13 implements IDbUpdater {
    @Override
    public void update(int oldV, int newV, SQLiteDatabase db, Context context) {
        db.execSQL("ALTER TABLE REGIONS_V6 ADD COLUMN ISO VARCHAR");
    }
}
