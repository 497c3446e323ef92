/*
 * One schema migration step, given old and new versions, database and Context.
 */
package drug.vokrug.system.db.updaters;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public interface IDbUpdater {
    void update(int oldV, int newV, SQLiteDatabase db, Context context);
}
