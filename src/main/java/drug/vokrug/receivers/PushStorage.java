/*
 * Keeps received push notifications in a local SQLite table so they can be read back later as
 * PushRecord objects. insertRecord writes a record's ContentValues together with its PushType
 * name. getRecords rebuilds every row into a PushRecord and tags the final one, getRecordCounter
 * counts rows and clearDb empties the table. Each method opens the database itself, closes it in
 * finally, and on any Throwable logs it and returns -1 or the list built so far instead of
 * throwing.
 */
package drug.vokrug.receivers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class PushStorage extends SQLiteOpenHelper {
	
	private static final String TAG = "PushStorage";
	private static final String DATABASE_NAME = "push_storage.db";
	/**
	 * Raising this makes onUpgrade drop and recreate the table, so every stored push is discarded.
	 */
	private static final int DATABASE_VERSION = 1;

	/**
	 * The column names double as ContentValues keys, so a PushRecord's value keys must be among
	 * them for its insert to succeed.
	 */
	private static final String PUSH_RECORD_TABLE_NAME = "push_events_table";
	private static final String PUSH_TYPE = "push_type";
	private static final String USER_ID = "user_id";
	private static final String USER_NICK = "user_nick";
	private static final String USER_PHOTO_ID = "user_photo_id";
	private static final String USER_SEX = "user_sex";
	private static final String USER_AGE = "user_age";
	private static final String MESSAGE_TEXT = "message_text";
	private static final String MESSAGE_COUNTER = "message_counter";
	
	public PushStorage(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		logDebug("PushStorage()");
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		
		logDebug("onCreate()");
		
		// Numeric columns may hold NULL; getRecords keeps that NULL instead of turning it into 0.
		String sqlCreateCommand = 
			"CREATE TABLE " + PUSH_RECORD_TABLE_NAME + " (" +
			BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
			PUSH_TYPE + " TEXT," +
			USER_ID + " NUMERIC," +
			USER_NICK + " TEXT," +
			USER_SEX + " TEXT," +
			USER_AGE + " NUMERIC," +
			USER_PHOTO_ID + " NUMERIC," +
			MESSAGE_TEXT + " TEXT," +
			MESSAGE_COUNTER + " NUMERIC" +
			");";
			
		db.execSQL(sqlCreateCommand);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {	
		
		logDebug("onUpgrade() " + oldVersion + " -> " + newVersion);
		db.execSQL("DROP TABLE IF EXISTS " + PUSH_RECORD_TABLE_NAME);
		onCreate(db);
	}
	
	public long insertRecord(PushRecord pr) {
		
		logDebug("insertPushRecord() ->");

		// Stays -1 if the insert fails or anything throws; otherwise it becomes the new row id.
		long insertResult = -1;
		
		SQLiteDatabase database = null;
		
		ContentValues values = pr.getValues();
		// The type is stored by enum name so getRecords can hand the same string back to the
		// PushRecord constructor.
		values.put(PUSH_TYPE, pr.getType().name());

		try {
			database = getWritableDatabase();
			insertResult = database.insert(PUSH_RECORD_TABLE_NAME, null, values);
		} catch (Throwable t) {
			logError(t.toString());
		} finally {
			if (database != null) database.close();
		}
		
		return insertResult;
	}
	
	public long getRecordCounter() {
		
		logDebug("getRecordCounter() ->");

		// -1 marks a failure, so it can be told apart from an empty table, which gives 0.
		long recordCounter = -1;
		
		SQLiteDatabase database = null;

		try {
			database = getReadableDatabase();
			recordCounter = DatabaseUtils.queryNumEntries(database, PUSH_RECORD_TABLE_NAME);
		} catch (Throwable t) {
			logError(t.toString());
		} finally {
			if (database != null) database.close();
		}
		
		return recordCounter;
	}

	public List<PushRecord> getRecords() {
		
		logDebug("getRecords() ->");
		
		// Stays null if opening or querying fails; an error partway through the loop returns the
		// records read so far.
		List<PushRecord> pushRecords = null;
		
		SQLiteDatabase database = null;
		Cursor cursor = null;

		try {
			database = getReadableDatabase();
			
			String[] cols = { 
					BaseColumns._ID, PUSH_TYPE, USER_ID, USER_NICK, USER_PHOTO_ID, 
					USER_SEX, USER_AGE, MESSAGE_TEXT, MESSAGE_COUNTER };
			
			cursor = database.query(PUSH_RECORD_TABLE_NAME, cols, null, null, null, null, null);
			
			PushRecord lastRecord = null;
			pushRecords = new ArrayList<PushRecord>(cursor.getCount());
			// One ContentValues is reused for all rows: clear() drops the previous row's entries
			// and putAll copies the current ones into each record.
			ContentValues values = new ContentValues();
			
			// Indexes are resolved once before the loop; a missing column throws here and the
			// whole read is abandoned.
			int columnIndexPushType = cursor.getColumnIndexOrThrow(PUSH_TYPE);
			int columnIndexUserId = cursor.getColumnIndexOrThrow(USER_ID);
			int columnIndexUserNick = cursor.getColumnIndexOrThrow(USER_NICK);
			int columnIndexUserPhotoId = cursor.getColumnIndexOrThrow(USER_PHOTO_ID);
			int columnIndexUserSex = cursor.getColumnIndexOrThrow(USER_SEX);
			int columnIndexUserAge = cursor.getColumnIndexOrThrow(USER_AGE);
			int columnIndexMessageText = cursor.getColumnIndexOrThrow(MESSAGE_TEXT);
			int columnIndexMessageCounter = cursor.getColumnIndexOrThrow(MESSAGE_COUNTER);
			
			while (cursor.moveToNext()) {
				
				long rowId = cursor.getLong(cursor.getColumnIndexOrThrow(BaseColumns._ID));

				String userNick = null;
				Long userId = null;
				Long userPhotoId = null;
				String userSex = null;
				Long userAge = null;
				String messageText = null;
				Long messageCounter = null;

				String pushType = cursor.getString(columnIndexPushType);
				userNick = cursor.getString(columnIndexUserNick);
				userSex = cursor.getString(columnIndexUserSex);
				messageText = cursor.getString(columnIndexMessageText);
				
				// Checked with isNull so an absent number stays null rather than becoming the 0
				// that getLong returns.
				userId = cursor.isNull(columnIndexUserId) ? null : cursor.getLong(columnIndexUserId);
				userPhotoId = cursor.isNull(columnIndexUserPhotoId) ? null : cursor.getLong(columnIndexUserPhotoId);
				userAge = cursor.isNull(columnIndexUserAge) ? null : cursor.getLong(columnIndexUserAge);
				messageCounter = cursor.isNull(columnIndexMessageCounter) ? null : cursor.getLong(columnIndexMessageCounter);
				
				values.clear();
				values.put(BaseColumns._ID, rowId);
				values.put(USER_ID, userId);
				values.put(USER_NICK, userNick);
				values.put(USER_PHOTO_ID, userPhotoId);
				values.put(USER_SEX, userSex);
				values.put(USER_AGE, userAge);
				values.put(MESSAGE_TEXT, messageText);
				values.put(MESSAGE_COUNTER, messageCounter);
				
				// A row whose type string the PushRecord constructor rejects is logged and
				// skipped, and lastRecord keeps pointing at the last record actually added.
				try {
					lastRecord = new PushRecord(pushType);
				} catch (IllegalArgumentException e) {
					logError("PushRecord() " + e.toString());
					continue;
				}
				
				lastRecord.getValues().putAll(values);
				
				pushRecords.add(lastRecord);
			}
			
			// Only the final record in the list gets record_last, stored as the string "true"; an
			// empty result gets none.
			if (lastRecord != null) {
				lastRecord.getValues().put("record_last", Boolean.TRUE.toString());
			}

		} catch (Throwable t) {
			logError(t.toString());
		} finally {
			if (cursor != null) cursor.close();
			if (database != null) database.close();
		}

		return pushRecords;
	}

	public long clearDb() {
		
		logDebug("clearDb() ->");

		long result = -1;
		
		SQLiteDatabase database = null;
		
		try {
			database = getWritableDatabase();
			// Passing "1" as the where clause deletes every row and makes delete report how many
			// rows it removed.
			int deletedRows = database.delete(PUSH_RECORD_TABLE_NAME, "1", null);
			result = deletedRows;
			logDebug("clearDb() result = " + result);
		} catch (Throwable t) {
			logError(t.toString());
		} finally {
			if (database != null) database.close();
		}

		return result;
	}
	
	private static void logDebug(String text) {
		Log.d(TAG, text);
	}
	
	private static void logError(String text) {
		Log.e(TAG, text);
	}
}
