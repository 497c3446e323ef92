/*
 * Migration to version 2 checks that the step lies on the upgrade path, then creates the
 * ANNOUNCEMENTS table and, through DBConnection, an enter-count table.
 */
package drug.vokrug.system.db.updaters;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import drug.vokrug.system.db.DBConnection;
import drug.vokrug.utils.test.Assert;

public class UpdaterTo2 implements IDbUpdater {

	private static final int VERSION = 2; 

	/**
	 * The primary key on PRIORITY allows at most one announcement per priority. Every column has a
	 * default, so inserts can omit any of them.
	 */
	private static void createAnnouncementTable(SQLiteDatabase db) {
	   db.execSQL("CREATE TABLE ANNOUNCEMENTS (ID INTEGER DEFAULT 0 NOT NULL, "
	         + "PRIORITY INTEGER DEFAULT 0 NOT NULL, "
	         + "MAX INTEGER DEFAULT 1 NOT NULL, "
	         + "DELAY_TIME INTEGER DEFAULT 0 NOT NULL, "
	         + "DELAY_COUNT INTEGER DEFAULT 0 NOT NULL, "
	         + "FIRST_COUNT_TO_SHOW INTEGER DEFAULT 1 NOT NULL, "
	         + "SHOWN INTEGER DEFAULT 0 NOT NULL, "
	         + " PRIMARY KEY (PRIORITY));");
	}

	@Override
	public void update(int oldv, int newv, SQLiteDatabase db, Context context) {
		// The step runs only when crossing version 2: old 1 with new 3 passes, while old 2 with
		// new 3 fails.
		Assert.assertTrue(oldv < VERSION  && newv >= VERSION);
		createAnnouncementTable(db);
		DBConnection.createEnterCountTable(db);
	}
}
