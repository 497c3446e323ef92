/*
 * Migration to version 6 creates the region tables through RegionsDB, drops the smiles tables with
 * errors only logged, and adds a COUNTRY column to AUTENTIFICATION_INFO. The table and column
 * names match those UpdaterTo14 later reads when it moves credentials out of this table.
 */
package drug.vokrug.system.db.updaters;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import drug.vokrug.crash.CrashCollector;
import drug.vokrug.system.db.RegionsDB;
import drug.vokrug.utils.test.Assert;

public class UpdaterTo6 implements IDbUpdater {
	/**
	 * name of database table
	 */
	private static final String AUTENTIFICATION_TABLE_NAME = "AUTENTIFICATION_INFO";

	private static final String AUTENTIFICATION_TABLE_COLUMN_LOGIN = "LOGIN";
	private static final String AUTENTIFICATION_TABLE_COLUMN_PASS = "PASS";
	private static final String AUTENTIFICATION_TABLE_COLUMN_COUNTRY = "COUNTRY";

	private static final int VERSION = 6;

	/**
	 * SQLite rejects adding a column that already exists, so running this twice throws.
	 */
	public static void addCountryColumn(SQLiteDatabase db) {
		db.execSQL("ALTER TABLE " + AUTENTIFICATION_TABLE_NAME + " ADD COLUMN "
				+ AUTENTIFICATION_TABLE_COLUMN_COUNTRY + " VARCHAR(100);");
	}

	/**
	 * Each drop has its own catch, so a missing SMILES_V5 does not stop the SMILES_CODES drop.
	 */
	private void dropSmilesTableSileQuietly(SQLiteDatabase db) {
		try {
			db.execSQL("DROP TABLE SMILES_V5");
		} catch(SQLException e) {
			CrashCollector.logException(e);
		}
		try {
		    db.execSQL("DROP TABLE SMILES_CODES");
		} catch(SQLException e) {
			CrashCollector.logException(e);
		}
	}

	@Override
	public void update(int oldv, int newv, SQLiteDatabase db, Context context) {
		Assert.assertTrue(oldv < VERSION && newv >= VERSION);
		RegionsDB.createTables(db);
		dropSmilesTableSileQuietly(db);
		// This runs last and its errors propagate, after the region tables were already created.
		addCountryColumn(db);
	}
}
