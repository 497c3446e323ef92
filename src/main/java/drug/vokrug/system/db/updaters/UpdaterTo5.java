/*
 * Migration to version 5 drops the smiles tables while tolerating their absence, drops PRESENTS,
 * and creates PRESENTS_V5 holding a picture blob per present id and size code.
 */
package drug.vokrug.system.db.updaters;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import drug.vokrug.utils.test.Assert;

public class UpdaterTo5 implements IDbUpdater {

	private static final int VERSION = 5; 
	
	@Override
	public void update(int oldv, int newv, SQLiteDatabase db, Context context) {
		Assert.assertTrue(oldv < VERSION && newv >= VERSION);
		
		
		try {
			db.execSQL("DROP TABLE SMILES_V4");
		} catch(SQLException e) {
			e.printStackTrace();
		}
		try {
		    db.execSQL("DROP TABLE SMILES_CODES");
		} catch(SQLException e) {
			e.printStackTrace();
		}
		// Unlike the smiles drops, a failure here propagates, and PRESENTS_V5 is then never
		// created.
		db.execSQL("DROP TABLE PRESENTS");
		db.execSQL("CREATE TABLE PRESENTS_V5 ("
				+ "PRESENT_ID INTEGER NOT NULL,"
				+ "PICTURE BLOB,"
				+ "SIZE_CODE INTEGER NOT NULL);");
	}
	
	

}
