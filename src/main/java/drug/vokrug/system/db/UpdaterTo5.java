/*
 * Version 5 step: it drops the old smiles, codes and presents tables, resets the stored smiles
 * version to 0, and recreates the presents and smiles tables. It then passes on to UpdaterTo6.
 */
package drug.vokrug.system.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import drug.vokrug.utils.SmilesProvider;

public class UpdaterTo5 implements IDbUpdater{
    private static final int VERSION = 5;

    UpdaterTo5() {}

    @Override
    public void update(int currentVersion, int necessaryVersion,
            SQLiteDatabase db, Context ctx) {
        if(currentVersion < VERSION && necessaryVersion >= VERSION){
            // Version 5
            db.execSQL("DROP TABLE SMILES_V4");
            db.execSQL("DROP TABLE SMILES_CODES");
            db.execSQL("DROP TABLE " + "PRESENTS");
            // The smiles version is reset at the same time as the smiles tables are recreated
            // empty.
            SmilesProvider.setNewVersion(ctx, 0);
            PresentsDB.createTable(db);
            SmilesDB.createSmilesTables(db);
        }
        new UpdaterTo6().update(currentVersion, necessaryVersion, db, ctx);
    }
}
