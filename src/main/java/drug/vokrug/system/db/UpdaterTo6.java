/*
 * Version 6 step and the last link in the chain, with no further hand-off. It adds the regions
 * tables, resets the smiles version, drops the old smiles tables while tolerating failures,
 * recreates the smiles tables and adds COUNTRY to the authorization table.
 */
package drug.vokrug.system.db;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import drug.vokrug.utils.SmilesProvider;
import drug.vokrug.utils.crash.CrashCollector;

public class UpdaterTo6 implements IDbUpdater{
    private static final int VERSION = 6;

    UpdaterTo6() {}

    @Override
    public void update(int currentVersion, int necessaryVersion,
            SQLiteDatabase db, Context ctx) {
        if(currentVersion < VERSION && necessaryVersion >= VERSION){
            // Version 6
            RegionsDB.createTables(db);
            SmilesProvider.setNewVersion(ctx, 0);
            dropSmilesTableSileQuietly(db);
            SmilesDB.createSmilesTables(db);
            AuthDB.addCountryColumn(db);
        }
    }

    /**
     * Each drop has its own try, so a failure on the first one does not skip the second. An
     * SQLException is logged through CrashCollector and the upgrade continues.
     */
    private void dropSmilesTableSileQuietly(SQLiteDatabase db) {
        try{
            db.execSQL("DROP TABLE SMILES_V5");
        }
        catch (SQLException e) {
            CrashCollector.getInstance().logException(e);
        }
        try{
            db.execSQL("DROP TABLE SMILES_CODES");
        }
        catch (SQLException e) {
            CrashCollector.getInstance().logException(e);
        }
    }
}
