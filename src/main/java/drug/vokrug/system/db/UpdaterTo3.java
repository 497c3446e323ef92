/*
 * Version 3 step: it creates ANNOUNCEMENTS_V3 and copies each ANNOUNCEMENTS row into it. The SHOWN
 * and MAX columns become a NEED_TO_SHOW_AGAIN flag. It then drops the old table and passes on to
 * UpdaterTo4.
 */
package drug.vokrug.system.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class UpdaterTo3 implements IDbUpdater{
    private static final int VERSION = 3;

    UpdaterTo3() {}

    @Override
    public void update(int currentVersion, int necessaryVersion,
            SQLiteDatabase db, Context ctx) {
        if(currentVersion < VERSION && necessaryVersion >= VERSION){
            DBConnection.createAnnouncementTableV3(db);// Version 3
            
            // Reads the ID, SHOWN and MAX of every row in the old table, with no filter.
            Cursor cursor = db.query("ANNOUNCEMENTS", new String[] {
                "ID", "SHOWN",
                "MAX" }, null, null, null, null, null);
            while (cursor.moveToNext()) {
                int id = cursor.getInt(cursor.getColumnIndex("ID"));
                int shown = cursor.getInt(cursor.getColumnIndex("SHOWN"));
                int max = cursor.getInt(cursor.getColumnIndex("MAX"));
                // For shown 1 and max 3 the flag is 1. For shown 3 and max 3 it is 0, so a shown
                // count equal to the maximum means the announcement is not shown again.
                boolean needToShow = shown < max;
                // INSERT OR IGNORE skips a row that breaks a constraint of the new table, and the
                // upgrade is not aborted.
                String query = "INSERT OR IGNORE INTO ANNOUNCEMENTS_V3 ("
                        + "ID,"
                        + "SHOWN,"
                        + "NEED_TO_SHOW_AGAIN) VALUES ("
                        + id + "," + shown + ","
                        + (needToShow ? "1" : "0") + ")";
                db.execSQL(query);
            }
            cursor.close();
            // The old table is dropped only after every row has been copied and the cursor has
            // been closed.
            db.execSQL("DROP TABLE IF EXISTS ANNOUNCEMENTS");
        } 
        new UpdaterTo4().update(currentVersion, necessaryVersion, db, ctx);
    }
}
