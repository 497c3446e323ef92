package drug.vokrug.system.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Интерфейс для производителей обновления БД
 *
 */
public interface IDbUpdater {
    /**
     * currentVersion is the stored schema version and necessaryVersion the target. A step for
     * version N runs when currentVersion < N <= necessaryVersion.
     */
    void update(int currentVersion, int necessaryVersion, SQLiteDatabase db, Context ctx);
}
