/*
 * Migration to version 4 drops AVATARS, which must exist, and SMILES, whose absence is ignored.
 */
package drug.vokrug.system.db.updaters;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import drug.vokrug.utils.test.Assert;

public class UpdaterTo4 implements IDbUpdater {

	private static final int VERSION = 4; 

	@Override
	public void update(int oldv, int newv, SQLiteDatabase db, Context context) {
		Assert.assertTrue(oldv < VERSION && newv >= VERSION);
		
		// No catch here, so an SQL error on this drop aborts the step before SMILES is touched.
		db.execSQL("DROP TABLE AVATARS;");
		try {
			db.execSQL("DROP TABLE SMILES");
		} catch (SQLException ignored) {
		}
	}


}
