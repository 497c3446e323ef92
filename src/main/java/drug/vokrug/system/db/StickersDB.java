/*
 * Stores sticker ratings in a STICKERS table keyed by sticker id. createTable defines the schema,
 * and updateRating upserts one sticker's rating. getRatings reads the six highest ratings,
 * flattens them so each step up grows by at most 5, and rewrites the table to hold only that
 * result. All methods except createTable use the database from DBWrapper.
 */
package drug.vokrug.system.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import drug.vokrug.system.DBWrapper;
import drug.vokrug.utils.sticker.Sticker;

import java.util.HashMap;
import java.util.Map;

public class StickersDB {

    private static final String TABLE_NAME = "STICKERS";
    private static final String COLUMN_ID = "ID";
    private static final String COLUMN_RATING = "RATING";
    private static final String CREATION_SQL = String.format("CREATE TABLE %s (" +
                    "%s INTEGER NOT NULL PRIMARY KEY, " +
                    "%s INTEGER NOT NULL" +
                    ");",
            TABLE_NAME,
            COLUMN_ID,
            COLUMN_RATING);

    public static void createTable(SQLiteDatabase db) {
        db.execSQL(CREATION_SQL);
    }

    /**
     * Rows are read from the last one (the lowest of the top six) toward the highest, so each
     * rating builds on the one below it. Stored ratings 20, 8 and 3 come out as 3, 8 and 13,
     * because the jump from 8 to 20 is cut to 5.
     */
    public static Map<Long, Integer> getRatings() {
        HashMap<Long, Integer> ratings = new HashMap<>();
        SQLiteDatabase dataBase = DBWrapper.getInstance().getDataBase();

        String[] columns = new String[]{COLUMN_ID, COLUMN_RATING};
        Cursor cursor = dataBase.query(TABLE_NAME,
                columns,
                null,
                null,
                null,
                null,
                String.format("%s DESC", COLUMN_RATING),
                String.valueOf(6));

        int id_index = cursor.getColumnIndex(COLUMN_ID);
        int rating_index = cursor.getColumnIndex(COLUMN_RATING);
        // An empty table returns an empty map and leaves the table untouched.
        if (!cursor.moveToLast()) {
            cursor.close();
            return ratings;
        }

        // ratings are compressed so that neighbouring entries differ by at most 5
        int rating = 0;
        do {
            long id = cursor.getInt(id_index);
            rating += Math.min(5, cursor.getInt(rating_index) - rating);
            ratings.put(id, rating);
        } while (cursor.moveToPrevious());

        cursor.close();
        // Saving the flattened values means later reads start from them, and stickers outside the
        // top six are removed from the table.
        saveNewRatingList(ratings);
        return ratings;
    }

    public static void updateRating(Sticker sticker) {
        SQLiteDatabase db = DBWrapper.getInstance().getDataBase();
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put(COLUMN_ID, sticker.getId());
            values.put(COLUMN_RATING, sticker.getRating());
            // INSERT OR REPLACE overwrites an existing row with the same primary-key ID instead of
            // failing.
            db.execSQL(String.format("INSERT OR REPLACE INTO %s(%s,%s) VALUES (%s,%s);",
                    TABLE_NAME,
                    COLUMN_ID,
                    COLUMN_RATING,
                    sticker.getId(),
                    sticker.getRating()));
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private static void saveNewRatingList(Map<Long, Integer> ratings) {
        SQLiteDatabase db = DBWrapper.getInstance().getDataBase();
        db.beginTransaction();
        try {
            // The "1" where clause deletes every row before the new list is inserted. Everything
            // runs in one transaction, so an exception leaves the old rows in place.
            db.delete(TABLE_NAME, "1", null);
            for (Map.Entry<Long, Integer> entry : ratings.entrySet()) {
                ContentValues values = new ContentValues();
                values.put(COLUMN_ID, entry.getKey());
                values.put(COLUMN_RATING, entry.getValue());
                db.insert(TABLE_NAME, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
