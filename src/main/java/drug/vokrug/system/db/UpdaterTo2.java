/*
 * First link in a chain of schema upgrade steps. Each step applies its changes only when the
 * current version is below its own and the target is at or above it, and then it calls the next
 * step. A call with current 1 and target 6 therefore runs steps 2 to 6 in order. This step creates
 * the announcements and enter-count tables.
 */
package drug.vokrug.system.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class UpdaterTo2 implements IDbUpdater{

    private static final int VERSION = 2;

    UpdaterTo2() {}
    
    @Override
    public void update(int currentVersion, int necessaryVersion,
            SQLiteDatabase db, Context ctx) {
        // For current 3 and target 6 this step is skipped, because 3 < 2 is false, but the chain
        // still goes on.
        if(currentVersion < VERSION && necessaryVersion >= VERSION){
            createAnnouncementTable(db);// Version 2
            DBConnection.createEnterCountTable(db);
        }
        
        // The hand-off runs whether or not this step applied, so later steps always get their own
        // check.
        new UpdaterTo3().update(currentVersion, necessaryVersion, db, ctx);
        
    }

    /**
     * PRIORITY is the primary key, so two announcements cannot share a priority.
     */
    private static void createAnnouncementTable(SQLiteDatabase db) {
        String createQuery = "CREATE TABLE ANNOUNCEMENTS ("
            + "ID INTEGER DEFAULT 0 NOT NULL, "
            + "PRIORITY INTEGER DEFAULT 0 NOT NULL, "
            + "MAX INTEGER DEFAULT 1 NOT NULL, "
            + "DELAY_TIME INTEGER DEFAULT 0 NOT NULL, "
            + "DELAY_COUNT INTEGER DEFAULT 0 NOT NULL, "
            + "FIRST_COUNT_TO_SHOW INTEGER DEFAULT 1 NOT NULL, "
            + "SHOWN INTEGER DEFAULT 0 NOT NULL, "
            + " PRIMARY KEY (PRIORITY)" + ");";
        db.execSQL(createQuery);
    }
}
