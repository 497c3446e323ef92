/*
 * Keeps a SQLite index of cached resource files keyed by (type, id), recording an expiry span, the
 * last hit time, the file size and its absolute path. createTable builds the table from a database
 * it is handed, so a schema updater can call it, while the other public methods fetch the database
 * from Components.getIDBWrapper(). createEntry inserts or replaces a row and falls back to
 * updateLastHitTime when the write throws. deleteOldEntries selects expired rows, deletes their
 * files, then deletes those rows.
 */
package drug.vokrug.system.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import drug.vokrug.crash.CrashCollector;
import drug.vokrug.dagger.Components;
import drug.vokrug.utils.Lists;
import drug.vokrug.utils.cache.mem.ResourceRef;

import java.io.File;
import java.util.List;

public class ResourceCacheDB {

	public static final String TABLE_NAME = "ResourceCache";

	public static final String COLUMN_TYPE = "TYPE";
	public static final String COLUMN_ID = "ID";
	public static final String COLUMN_VALID_UNTIL = "VALID_UNTIL";
	public static final String COLUMN_LAST_HIT_TIME = "LAST_HIT_TIME";
	public static final String COLUMN_SIZE = "SIZE";
	public static final String COLUMN_FILE_PATH = "FILE_PATH";

	/**
	 * Binds type first, then id; every caller must pass its selection arguments in that order.
	 */
	public static final String WHERE_CLAUSE = " " + COLUMN_TYPE + " = ? AND " + COLUMN_ID + " = ? ";

	public static void createTable(SQLiteDatabase sqLiteDatabase) {
		try {
			// The composite primary key on (TYPE, ID) is what lets the replace in createEntry
			// overwrite the existing row for the same resource instead of adding a second one.
			sqLiteDatabase.execSQL("CREATE TABLE " + TABLE_NAME + " ( "
					+ COLUMN_TYPE +" INTEGER NOT NULL,  "
					+ COLUMN_ID +" INTEGER NOT NULL,  "
					+ COLUMN_VALID_UNTIL +" INTEGER NOT NULL,  "
					+ COLUMN_LAST_HIT_TIME +" INTEGER NOT NULL,  "
					+ COLUMN_SIZE +" INTEGER NOT NULL,  "
					+ COLUMN_FILE_PATH +" TEXT NOT NULL,  "
					+ "PRIMARY KEY ("+ COLUMN_TYPE +", " + COLUMN_ID + ")"
					+ ");");
		} catch (SQLException e) {
			CrashCollector.logException(e);
			// Rethrown after logging so a schema upgrade that calls this fails instead of carrying
			// on without the table.
			throw e;
		}
	}

	public static boolean createEntry(File file, ResourceRef resourceRef, long lastHitTime, long validUntil) {
		SQLiteDatabase db = Components.getIDBWrapper().getDataBase();
        ContentValues cv = new ContentValues();
		cv.put(COLUMN_TYPE, resourceRef.type);
        // The id is written as text, the same form used for the WHERE_CLAUSE arguments elsewhere
        // in this class.
        cv.put(COLUMN_ID, String.valueOf(resourceRef.id));
        cv.put(COLUMN_VALID_UNTIL, validUntil);
        cv.put(COLUMN_LAST_HIT_TIME, lastHitTime);
        // The size is read from disk at call time; File.length gives 0 for a file that does not
        // exist.
        cv.put(COLUMN_SIZE, file.length());
        cv.put(COLUMN_FILE_PATH, file.getAbsolutePath());
		try {
			// replace returns the row id, or -1 on failure, which becomes false here.
			return -1 != db.replace(TABLE_NAME, null, cv);
		} catch (SQLException e) {
			CrashCollector.logException(e);
		}
		// Reached only when the write threw; it refreshes LAST_HIT_TIME on an existing row and
		// returns false when no row matches the type and id.
		return updateLastHitTime(resourceRef, lastHitTime);
	}

	public static boolean updateLastHitTime(ResourceRef resourceRef, long lastHitTime) {
		SQLiteDatabase db = Components.getIDBWrapper().getDataBase();
        ContentValues cv = new ContentValues();
        cv.put(COLUMN_LAST_HIT_TIME, lastHitTime);
        int updated = db.update(TABLE_NAME, cv, WHERE_CLAUSE, new String[]{
                resourceRef.type, String.valueOf(resourceRef.id)
        });
        return updated > 0;
	}

	@SuppressWarnings("UnusedReturnValue")
	public static int deleteOldEntries(long nowTime) {
		SQLiteDatabase db = Components.getIDBWrapper().getDataBase();
		// VALID_UNTIL is treated as a span added to the last hit. For example, a last hit of 1000
		// with VALID_UNTIL 500 expires at 1500, so a nowTime of 1600 selects it. nowTime is
		// concatenated into the SQL as a literal.
		String where = " " + COLUMN_VALID_UNTIL + " + " + COLUMN_LAST_HIT_TIME + " < " + nowTime + " ";

		Cursor cursor = null;
        try {
			cursor = db.query(TABLE_NAME, new String[] {COLUMN_ID, COLUMN_FILE_PATH}, where, null, null, null, null);
			int count = cursor.getCount();

			List<File> filesToDelete = null;
			List<Long> idsToDelete = null;

			if (count != 0) {
				filesToDelete = Lists.newArrayList(count);
				idsToDelete = Lists.newArrayList(count);

				while (cursor.moveToNext()) {
					long id = cursor.getLong(cursor.getColumnIndex(COLUMN_ID));
					String filePath = cursor.getString(cursor.getColumnIndex(COLUMN_FILE_PATH));
					filesToDelete.add(new File(filePath));
					idsToDelete.add(id);
				}
			}


			// Closing and nulling the cursor here frees it before the file and row deletes, and it
			// stops the finally block from closing it a second time.
			if(cursor != null) {
				cursor.close();
				cursor = null;
			}

			if (count == 0) {
				return 0;
			}
			// Files are deleted first, and a failed delete is only logged. The rows are then
			// removed by ID list and the expiry condition is checked again; the method returns the
			// number of rows deleted.
			deleteFiles(filesToDelete);

			//noinspection ConstantConditions
			return db.delete(TABLE_NAME, COLUMN_ID + " in ( " + TextUtils.join(" , ", idsToDelete) + " ) AND" + where, null);
		} finally {
			if(cursor != null) {
				cursor.close();
			}
		}
	}

	/**
	 * Tries each file independently, so one failed delete does not stop the rest; failures are
	 * logged under the table name tag.
	 */
	private static void deleteFiles(List<File> fileList) {
		fileList.toString();
		for (File file : fileList) {
			if (!file.delete()) {
				Log.e(TABLE_NAME, "failed to delete file " + file);
			}
		}
	}

	public static void deleteAll() {
		// Passing "1" as the where clause matches every row. The files on disk are left in place.
		Components.getIDBWrapper().getDataBase().delete(TABLE_NAME, "1", null);
	}

	/**
	 * The row is removed before the file, so a failed file delete is reported to CrashCollector
	 * but leaves no row pointing at the file.
	 */
	public static void deleteEntry(File file, ResourceRef resourceRef) {
		Components.getIDBWrapper().getDataBase()
				.delete(TABLE_NAME, WHERE_CLAUSE, new String[] {resourceRef.type, String.valueOf(resourceRef.id)});
		if(!file.delete()) {
			CrashCollector.logException(new IllegalStateException("failed to delete file"));
		}
	}
}
