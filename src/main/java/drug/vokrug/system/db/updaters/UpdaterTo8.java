/*
 * Migration step to version 8 that performs no work on the database.
 */
package drug.vokrug.system.db.updaters;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class UpdaterTo8 implements IDbUpdater {

	@Override
	public void update(int oldV, int newV, SQLiteDatabase db, Context context) {
	}
}
