/*
 * Version 4 step: it drops AVATARS and SMILES, creates the photos and smiles tables, and then
 * passes on to UpdaterTo5.
 */
package drug.vokrug.system.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class UpdaterTo4 implements IDbUpdater{
    private static final int VERSION = 4;

    UpdaterTo4() {}
    
    @Override
    public void update(int currentVersion, int necessaryVersion,
            SQLiteDatabase db, Context ctx) {
        if(currentVersion < VERSION && necessaryVersion >= VERSION){
            // Version 4
            db.execSQL("DROP TABLE AVATARS;");
            DBConnection.createPhotosTable(db);
            // Without IF EXISTS, a missing SMILES table makes this throw and stops the upgrade.
            db.execSQL("DROP TABLE SMILES");
            SmilesDB.createSmilesTables(db);           
        }
        new UpdaterTo5().update(currentVersion, necessaryVersion, db, ctx);
    }
}
