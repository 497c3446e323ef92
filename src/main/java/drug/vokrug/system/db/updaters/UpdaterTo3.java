/*
 * Migration to version 3 creates ANNOUNCEMENTS_V3 through DBConnection, copies each ANNOUNCEMENTS
 * row into it, then drops the old table.
 */
package drug.vokrug.system.db.updaters;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import drug.vokrug.system.db.DBConnection;
import drug.vokrug.utils.test.Assert;

public class UpdaterTo3 implements IDbUpdater {

	private static final int VERSION = 3; 

	@Override
	public void update(int oldv, int newv, SQLiteDatabase db, Context context) {
		Assert.assertTrue(oldv < VERSION && newv >= VERSION);
		DBConnection.createAnnouncementTableV3(db);
		
		int shown, max;
		String table = "ANNOUNCEMENTS";
		Cursor c = db.query(table, new String[] {"ID", "SHOWN", "MAX"}, null, null, null, null, null);
		while(c.moveToNext()) {
			int id = c.getInt(c.getColumnIndex("ID"));
			shown = c.getInt(c.getColumnIndex("SHOWN"));
			max = c.getInt(c.getColumnIndex("MAX"));
			// NEED_TO_SHOW_AGAIN is 1 while shown is below max: shown 1 with max 3 gives 1, and
			// shown 3 with max 3 gives 0. INSERT OR IGNORE skips a row that conflicts with one
			// already present.
			String query = new StringBuilder()
			.append("INSERT OR IGNORE INTO ANNOUNCEMENTS_V3 (ID,SHOWN,NEED_TO_SHOW_AGAIN) VALUES (")
			.append(id)
			.append(",")
			.append(shown)
			.append(",")
			.append((shown < max) ? "1" : "0")
			.append(")")
			.toString();
			db.execSQL(query);
		}
		c.close();
		// IF EXISTS keeps a repeat of this step from failing on the drop. The cursor is already
		// closed at this point.
		db.execSQL("DROP TABLE IF EXISTS ANNOUNCEMENTS");		
	}
}
