/*
 * Gives access to a SQLiteDatabase that implementers declare is never null.
 */
package drug.vokrug.system;

import android.database.sqlite.SQLiteDatabase;

import org.jetbrains.annotations.NotNull;

public interface IDBWrapper {

	@NotNull
	public SQLiteDatabase getDataBase();
	
}
