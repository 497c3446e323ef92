/*
 * Migration step that adds an integer RATING column defaulting to 0 to SMILES_V6; an SQL failure,
 * such as a missing table, is logged and ignored.
 */
package drug.vokrug.system.db.updaters;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import drug.vokrug.crash.CrashCollector;

public class UpdaterTo9 implements IDbUpdater {

	@Override
    public void update(int oldV, int newV, SQLiteDatabase db, Context context) {
        try {
            db.execSQL("ALTER TABLE SMILES_V6 ADD COLUMN RATING INTEGER DEFAULT 0;");
        } catch (SQLException e) {
            CrashCollector.logException(e);
        }
    }
}
