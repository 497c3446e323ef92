/*
 * Keeps smiles in SQLite as two tables: one row per smile with optional small and big image blobs,
 * a sort order and a rating, and one row per text code linked by smile ID. createTables must run
 * before the other methods can work. loadSmiles rebuilds Smile objects in stored order and
 * attaches their codes. replaceAllSmiles wipes both tables and reinserts a list in one
 * transaction, while the update methods rewrite the pictures or rating of an existing row. Most
 * methods use the shared DBWrapper connection; clearSmiles can open its own when that is absent.
 */
package drug.vokrug.system.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import drug.vokrug.system.DBWrapper;
import drug.vokrug.utils.crash.CrashCollector;
import drug.vokrug.utils.image.BitmapUtils;
import drug.vokrug.objects.business.Smile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SmilesDB {
	/**
	 * The smile table is keyed by ID. SMILE_ORDER is NOT NULL and drives the load order, and both
	 * picture columns may hold NULL.
	 */
	static final private String createSmilesTableSql = String.format("CREATE TABLE %s (%s INTEGER NOT NULL, %s BLOB, %s BLOB, %s INTEGER NOT NULL, %s INTEGER, PRIMARY KEY(%s));", SmilesDB.Descriptor.TABLE_NAME, SmilesDB.Descriptor.ID, SmilesDB.Descriptor.SMALL_PICTURE, SmilesDB.Descriptor.BIG_PICTURE, SmilesDB.Descriptor.SMILE_ORDER, SmilesDB.Descriptor.RATING, SmilesDB.Descriptor.ID);
	/**
	 * The codes table has no key, so one smile ID can appear in many rows, one per code; SQLite
	 * does not enforce the VARCHAR(10) length.
	 */
	static final private String createSmilesCodesTableSql = String.format("CREATE TABLE %s (%s INTEGER NOT NULL,%s VARCHAR(10) NOT NULL);", Descriptor.TABLE_NAME_TAGS, SmilesDB.Descriptor.ID, SmilesDB.Descriptor.SMILESCODE);

	public static void createTables(SQLiteDatabase db) {
		// SQL errors, such as a table that already exists, are logged and not rethrown; if the
		// first statement fails, the second never runs.
		try {
			db.execSQL(createSmilesTableSql);
			db.execSQL(createSmilesCodesTableSql);
		} catch (SQLException e) {
            CrashCollector.logException(e);
		}
	}

	public static List<Smile> loadSmiles() {
		Cursor cursor = DBWrapper.getInstance().getDataBase().query(Descriptor.TABLE_NAME, new String[] { Descriptor.ID, Descriptor.SMALL_PICTURE, Descriptor.BIG_PICTURE, Descriptor.RATING }, null, null, null, null, Descriptor.SMILE_ORDER);

		Cursor cursorTag = DBWrapper.getInstance().getDataBase().query(Descriptor.TABLE_NAME_TAGS, new String[] { Descriptor.ID, Descriptor.SMILESCODE }, null, null, null, null, null);

		// smileMap lets the code pass find a smile by ID, while smiles keeps the ordered result
		// that is returned.
		Map<Long, Smile> smileMap = new HashMap<Long, Smile>();
		List<Smile> smiles = new ArrayList<Smile>();
		try {
			int idInd = cursor.getColumnIndex(Descriptor.ID);
			int smallPicInd = cursor.getColumnIndex(Descriptor.SMALL_PICTURE);
			int bigPicInd = cursor.getColumnIndex(Descriptor.BIG_PICTURE);
			int ratingInd = cursor.getColumnIndex(Descriptor.RATING);
			// Order is renumbered from zero in query order, so stored SMILE_ORDER values 3, 7, 9
			// become 0, 1, 2 on the loaded objects.
			int order = 0;
			while (cursor.moveToNext()) {
				long id = cursor.getLong(idInd);
				Bitmap smallImg = null;
				{
					byte[] smallImgBytes = cursor.getBlob(smallPicInd);
					// A NULL blob leaves the image null; decodeByteArray also returns null for
					// bytes it cannot decode.
					if (smallImgBytes != null) {
						smallImg = BitmapFactory.decodeByteArray(smallImgBytes, 0, smallImgBytes.length);
					}
				}

				Bitmap bigImg = null;
				{
					byte[] bigImgBytes = cursor.getBlob(bigPicInd);
					if (bigImgBytes != null) {
						bigImg = BitmapFactory.decodeByteArray(bigImgBytes, 0, bigImgBytes.length);
					}
				}
				int rating = cursor.getInt(ratingInd);
				Smile smile = new Smile(id, smallImg, bigImg, order++, rating);
				smiles.add(smile);
				smileMap.put(id, smile);
			}

			int idTagInd = cursorTag.getColumnIndex(Descriptor.ID);
			int smilesCodeInd = cursorTag.getColumnIndex(Descriptor.SMILESCODE);
			while (cursorTag.moveToNext()) {
				long id = cursorTag.getLong(idTagInd);
				// Relies on every code row's ID matching a smile loaded by the first query; a
				// smile with several code rows gets one addCode call per row.
				smileMap.get(id).addCode(cursorTag.getString(smilesCodeInd));
			}
		} finally {
			cursor.close();
			cursorTag.close();
		}
		return smiles;
	}

	static class Descriptor {

		private static final String TABLE_NAME = "SMILES_V6";
		private static final String TABLE_NAME_TAGS = "SMILES_CODES";
		private static final String SMILESCODE = "CODE";
		private static final String ID = "ID";
		private static final String RATING = "RATING";

		private static final String SMALL_PICTURE = "SMALL_PICTURE";
		private static final String BIG_PICTURE = "BIG_PICTURE";
		private static final String SMILE_ORDER = "SMILE_ORDER";
	}

	public static void updateSmilePictures(Smile smile, Bitmap big, Bitmap small) {
		SQLiteDatabase db = DBWrapper.getInstance().getDataBase();
		db.beginTransaction();
		try {
			ContentValues values = new ContentValues();
			// A null bitmap leaves its column out of the update, so the stored picture stays as it
			// was rather than being cleared.
			if (small != null) {
				values.put(Descriptor.SMALL_PICTURE, BitmapUtils.toByteArray(small));
			}
			if (big != null) {
				values.put(Descriptor.BIG_PICTURE, BitmapUtils.toByteArray(big));
			}
			db.update(Descriptor.TABLE_NAME, values, Descriptor.ID + "=" + smile.getId(), null);
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}

	public static void updateSmileRating(Smile smile, SQLiteDatabase db) {
		db.beginTransaction();
		try {
			ContentValues values = new ContentValues();
			values.put(Descriptor.RATING, smile.getRating());
			// The ID is bound as a selection argument, and only RATING is written.
			db.update(Descriptor.TABLE_NAME, values, String.format("%s = ?", Descriptor.ID), new String[] { String.valueOf(smile.getId()) });
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}

	}

	/**
	 * Opens its own transaction. When called from replaceAllSmiles this nests inside the outer
	 * one, and nothing is committed until the outer transaction is marked successful.
	 */
	static void insertSmile(Smile smile, SQLiteDatabase db) {
		db.beginTransaction();
		try {
			ContentValues values = new ContentValues();
			values.put(Descriptor.ID, smile.getId());
			values.put(Descriptor.SMILE_ORDER, smile.getOrder());
			Bitmap smallPic = smile.getSmallImage();
			if (smallPic != null) {
				values.put(Descriptor.SMALL_PICTURE, BitmapUtils.toByteArray(smallPic));
			}
			Bitmap bigPic = smile.getBigImage(false);
			if (bigPic != null) {
				values.put(Descriptor.BIG_PICTURE, BitmapUtils.toByteArray(bigPic));
			}
			db.insert(Descriptor.TABLE_NAME, null, values);

			// Each code becomes its own row in the codes table, carrying the smile's ID.
			for (String code : smile.getCodes()) {
				values = new ContentValues();
				values.put(Descriptor.ID, smile.getId());
				values.put(Descriptor.SMILESCODE, code);
				db.insert(Descriptor.TABLE_NAME_TAGS, null, values);
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}

	public static void replaceAllSmiles(List<Smile> smiles) {
		SQLiteDatabase db = DBWrapper.getInstance().getDataBase();
		db.beginTransaction();
		try {
			// WHERE 1 matches every row. Because the deletes run inside the transaction, a failure
			// during the inserts leaves the previous contents in place.
			db.execSQL("DELETE FROM " + Descriptor.TABLE_NAME + " WHERE 1");
			db.execSQL("DELETE FROM " + Descriptor.TABLE_NAME_TAGS + " WHERE 1");
			for (Smile smile : smiles) {
				insertSmile(smile, db);
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}

	public static void clearSmiles(Context context) {
		SQLiteDatabase db = null;
		if (DBWrapper.getInstance() != null) {
			db = DBWrapper.getInstance().getDataBase();
		}
		// without a shared connection, open a temporary one and close it afterwards
		boolean needCloseDB = false;
		if (db == null) {
			DBConnection dbHelper = new DBConnection(context);
			db = dbHelper.getWritableDatabase();
			needCloseDB = true;
		}
		db.execSQL("DELETE FROM " + Descriptor.TABLE_NAME + " WHERE 1");
		db.execSQL("DELETE FROM " + Descriptor.TABLE_NAME_TAGS + " WHERE 1");
		if (needCloseDB) {
			db.close();
		}
	}

}
