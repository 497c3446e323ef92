/*
 * Migration to version 7 removes the PHOTOS table if it is present and logs any SQL error.
 */
package drug.vokrug.system.db.updaters;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import drug.vokrug.crash.CrashCollector;
import drug.vokrug.utils.test.Assert;

public class UpdaterTo7 implements IDbUpdater {
	public static final String OLD_TABLE_NAME = "UNWANTED_MESSAGE_SENDER_IDS";
	public static final String OLD_TABLE_UID_COLUMN = "UNWANTED_USER_ID";
	public static final String OLD_TABLE_CURRENT_UID_COLUMN = "CURRENT_USER_ID";

	public static final int VERSION = 7;

	private void dropPhotosTable(SQLiteDatabase db) {
		try {
			// IF EXISTS makes a missing table a no-op; the catch covers any other SQL failure.
			db.execSQL("DROP TABLE IF EXISTS PHOTOS");
		} catch (SQLException e) {
			CrashCollector.logException(e);
		}
	}

	@Override
	public void update(int oldv, int newv, SQLiteDatabase db, Context context) {
		// The step runs only when the upgrade crosses version 7, for example old 6 with new 9.
		Assert.assertTrue(oldv < VERSION && newv >= VERSION);
		dropPhotosTable(db);
	}
}
