/*
 * Runs schema migrations one version at a time by loading a class named UpdaterTo followed by the
 * target version; e.g. old 13 and new 15 run UpdaterTo14, then UpdaterTo15.
 */
package drug.vokrug.system.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import drug.vokrug.crash.CrashCollector;
import drug.vokrug.system.db.updaters.IDbUpdater;

public class DatabaseVersionUpdater implements IDbUpdater {

    public static final String UPDATER_PREFIX = "drug.vokrug.system.db.updaters.UpdaterTo";

    @Override
    public void update(int oldVersion, int newVersion, SQLiteDatabase db, Context context) {
        for (int i = oldVersion + 1; i <= newVersion; i++) {
            IDbUpdater updater;
            try {
                updater = (IDbUpdater)  Class.forName(UPDATER_PREFIX + i).newInstance();
                // Each step is given the overall old and new versions, not its own step.
                updater.update(oldVersion, newVersion, db, context);
            } catch (ClassNotFoundException | java.lang.InstantiationException | IllegalAccessException e) {
                // A step whose class is missing or cannot be instantiated is logged and skipped,
                // and later steps still run.
                CrashCollector.logException(e);
            }
        }
    }

}
