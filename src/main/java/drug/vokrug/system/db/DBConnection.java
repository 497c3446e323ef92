/*
 * Opens the app's SQLite database and runs its schema lifecycle. onCreate builds the region,
 * announcement, enter-count, resource-cache and sticker tables; onUpgrade hands off to
 * DatabaseVersionUpdater, which steps one version at a time; onDowngrade drops every listed table
 * and rebuilds from scratch. The static helpers use the database obtained from
 * Components.getIDBWrapper to keep a single-row enter counter and to reconcile the announcement
 * table against a list passed in.
 */
package drug.vokrug.system.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import drug.vokrug.crash.CrashCollector;
import drug.vokrug.dagger.Components;
import drug.vokrug.objects.system.Announcement;
import drug.vokrug.stickers.data.StickersDB;

import java.util.ArrayList;
import java.util.List;

public class DBConnection extends SQLiteOpenHelper {
	private static final String DB_NAME = "FastFriend";
	/**
	 * Raising this makes SQLiteOpenHelper call onUpgrade with the stored and new versions;
	 * lowering it triggers onDowngrade, which loses all data in the listed tables.
	 */
	public static final int DB_VERSION = 15;
	public static final String ANNOUNCEMENTS_TABLE_V3 = "ANNOUNCEMENTS_V3";
	public static final String ANNOUNCEMENTS_TABLE_COLUMN_ID = "ID";
	public static final String ANNOUNCEMENTS_TABLE_COLUMN_SHOWN = "SHOWN";
	public static final String ANNOUNCEMENTS_TABLE_COLUMN_NEED_TO_SHOW_AGAIN = "NEED_TO_SHOW_AGAIN";
	private static final String ENTER_COUNT_TABLE_NAME = "ENTER_COUNT";
	private static final String ENTER_COUNT_TABLE_COLUMN_COUNT = "COUNT";
	/**
	 * Tables dropped on downgrade. Every table that onCreate makes must be listed here, because
	 * RegionsDB and the two tables below use plain CREATE TABLE, which fails if the table still
	 * exists.
	 */
	private static final String[] ALL_TABLE_NAMES = new String[] {"Conversations", RegionsDB.REGIONS_TABLE_NAME,
			"REGION_PARENTS_V6", ANNOUNCEMENTS_TABLE_V3, ENTER_COUNT_TABLE_NAME,
		"SMILES_V6", "SMILES_CODES", "ResourceCache", "STICKERS"	};

	private final Context context;

	public DBConnection(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		RegionsDB.createTables(db);
		createAnnouncementTableV3(db);
		createEnterCountTable(db);
		ResourceCacheDB.createTable(db);
        StickersDB.createTable(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		DatabaseVersionUpdater dbUpdater = new DatabaseVersionUpdater();
		dbUpdater.update(oldVersion, newVersion, db, context);
	}

	@Override
	public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Dropping and recreating discards all stored data instead of migrating it backwards.
		dropAllTables(db);
		onCreate(db);
	}

	private void dropAllTables(SQLiteDatabase db) {
		for (String tableName : ALL_TABLE_NAMES) {
			// "if exists" lets the drop pass over tables that were never created on this install.
			String dropQuery = "drop table if exists " + tableName + " ;";
			db.execSQL(dropQuery);
		}
	}

	public static void createAnnouncementTableV3(SQLiteDatabase db) {
		// ID is the primary key, so there is at most one row per announcement; new rows start with
		// SHOWN 0 and NEED_TO_SHOW_AGAIN 1 unless set otherwise.
		String annSQL = new StringBuilder().append("CREATE TABLE ").append(ANNOUNCEMENTS_TABLE_V3).append(" (")
				.append(ANNOUNCEMENTS_TABLE_COLUMN_ID).append(" INTEGER DEFAULT 0 NOT NULL, ")
				.append(ANNOUNCEMENTS_TABLE_COLUMN_NEED_TO_SHOW_AGAIN).append(" INTEGER(1) DEFAULT 1 NOT NULL, ")
				.append(ANNOUNCEMENTS_TABLE_COLUMN_SHOWN).append(" INTEGER DEFAULT 0 NOT NULL, ").append(" PRIMARY KEY (")
				.append(ANNOUNCEMENTS_TABLE_COLUMN_ID).append(")").append(");").toString();
		db.execSQL(annSQL);
	}

	public static void createEnterCountTable(SQLiteDatabase db) {
		String createQuery = new StringBuilder().append("CREATE TABLE ").append(ENTER_COUNT_TABLE_NAME).append(" (")
				.append(ENTER_COUNT_TABLE_COLUMN_COUNT).append(" INTEGER DEFAULT 0 NOT NULL").append(");").toString();
		db.execSQL(createQuery);
		ContentValues values = new ContentValues();
		values.put(ENTER_COUNT_TABLE_COLUMN_COUNT, 0);
		// Seeds the single row that addEnter and getCurrentEnter rely on; the update in addEnter
		// has no where clause, so it touches every row.
		db.insert(ENTER_COUNT_TABLE_NAME, null, values);
	}

	@Deprecated
	public static int addEnter() {
		try {
			ContentValues values = new ContentValues();
			// Reads, increments, then writes back the same value it returns; e.g. stored 4 becomes
			// 5, and 5 is returned. If the table has no row, getCurrentEnter gives -1, so 0 is
			// written and the update matches nothing.
			int currentCount = getCurrentEnter();
			currentCount++;
			values.put(ENTER_COUNT_TABLE_COLUMN_COUNT, currentCount);
			SQLiteDatabase db = getDataBase();
			db.update(ENTER_COUNT_TABLE_NAME, values, null, null);
			return currentCount;
		} catch (SQLException e) {
			// SQL errors are logged and reported as 0.
			CrashCollector.logException(e);
			return 0;
		} 
	}

	public static int getCurrentEnter() {
		SQLiteDatabase db = getDataBase();
		Cursor enterCountCursor = db.query(ENTER_COUNT_TABLE_NAME, new String[] { ENTER_COUNT_TABLE_COLUMN_COUNT },
				null, null, null, null, null);
		// -1 is returned when the table has no row.
		int result = -1;
		if (enterCountCursor.moveToFirst()) {
			result = enterCountCursor.getInt(enterCountCursor.getColumnIndex(ENTER_COUNT_TABLE_COLUMN_COUNT));
		}
		enterCountCursor.close();
		return result;
	}

	private static SQLiteDatabase getDataBase() {
		return Components.getIDBWrapper().getDataBase();
	}

	private static Cursor getFullAnnouncementTable(SQLiteDatabase db) {
		Cursor cursor = null;
		cursor = db.query(ANNOUNCEMENTS_TABLE_V3, new String[] { ANNOUNCEMENTS_TABLE_COLUMN_ID,
				ANNOUNCEMENTS_TABLE_COLUMN_SHOWN, ANNOUNCEMENTS_TABLE_COLUMN_NEED_TO_SHOW_AGAIN }, null, null, null,
				null, null);
		return cursor;
	}

	/**
	 * Reconciles stored rows with the given list. Rows whose id is absent from the list are
	 * deleted, matching announcements get their stored SHOWN value copied in, and list entries
	 * never stored are inserted. E.g. stored 1,2 and list 2,3: row 1 is deleted, announcement 2
	 * gets its stored count, and 3 is inserted. The list is changed in place.
	 */
	public static void syncAnnouncements(List<Announcement> announcements) {
		List<Integer> idsFromDB = new ArrayList<Integer>();
		SQLiteDatabase db = getDataBase();
		Cursor cursor = getFullAnnouncementTable(db);
		int columnIndex = cursor.getColumnIndex(ANNOUNCEMENTS_TABLE_COLUMN_ID);

		while (cursor.moveToNext()) {
			int idFromDB = cursor.getInt(columnIndex);
			idsFromDB.add(idFromDB);
			boolean announcementExistInDB = false;
			// Stops at the first announcement with this id.
			for (int i = 0; announcementExistInDB == false && i < announcements.size(); i++) {
				Announcement ad = announcements.get(i);
				if (ad.getId() == idFromDB) {
					announcementExistInDB = true;
					announcements.get(i).setAlreadyShown(
							cursor.getInt(cursor.getColumnIndex(ANNOUNCEMENTS_TABLE_COLUMN_SHOWN)));
				}
			}
			// remove announcements from db that are not present in the given list
			if (announcementExistInDB == false) {
				db.delete(ANNOUNCEMENTS_TABLE_V3, ANNOUNCEMENTS_TABLE_COLUMN_ID + " = " + idFromDB, null);
			}

		}
		cursor.close();

		// now add announcements to db that are not there yet
		for (Announcement announcement : announcements) {
			// idsFromDB holds every id seen, including deleted ones; those cannot match here,
			// since they were absent from the list.
			if (idsFromDB.contains(announcement.getId()) == false) {
				ContentValues values = new ContentValues();
				values.put(ANNOUNCEMENTS_TABLE_COLUMN_ID, announcement.getId());
				values.put(ANNOUNCEMENTS_TABLE_COLUMN_SHOWN, announcement.getAlreadyShown());
				// NEED_TO_SHOW_AGAIN is left to its column default of 1.
				db.insert(ANNOUNCEMENTS_TABLE_V3, null, values);
			}
		}

	}

	public static void updateAnnouncementInfo(int id, int alreadyShown, boolean needToShowAgain) {
		ContentValues values = new ContentValues();
		values.put(ANNOUNCEMENTS_TABLE_COLUMN_SHOWN, alreadyShown);
		values.put(ANNOUNCEMENTS_TABLE_COLUMN_NEED_TO_SHOW_AGAIN, needToShowAgain);
		SQLiteDatabase db = getDataBase();
		// The where clause is built from the int id, so it matches at most one row through the
		// primary key.
		String sql = new StringBuilder().append(ANNOUNCEMENTS_TABLE_COLUMN_ID).append(" = ").append(id).toString();
		db.update(ANNOUNCEMENTS_TABLE_V3, values, sql, null);
	}

}
