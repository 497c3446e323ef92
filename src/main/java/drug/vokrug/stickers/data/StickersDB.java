/*
 * Keeps per-sticker ratings in a STICKERS table keyed by sticker id, and createTable must run
 * before the other calls. getRatings reads the six best-rated rows and compresses their values. It
 * then rewrites the table so that only those rows remain. updateRating inserts or overwrites one
 * row directly.
 */
package drug.vokrug.stickers.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;
import java.util.Map;

public class StickersDB {
    private static final String TABLE_NAME = "STICKERS";
    private static final String COLUMN_RATING = "RATING";
    private static final String COLUMN_ID = "ID";

    private static final String CREATION_SQL = "CREATE TABLE " + TABLE_NAME + " ("
            + COLUMN_ID + " INTEGER NOT NULL PRIMARY KEY, "
            + COLUMN_RATING + " INTEGER NOT NULL);";

    public static void createTable(SQLiteDatabase database) {
        database.execSQL(CREATION_SQL);
    }

    public static Map<Long, Integer> getRatings(SQLiteDatabase database) {
        Map<Long, Integer> ratings = new HashMap<>();

        // Returns at most six rows, ordered from highest to lowest rating.
        Cursor query = database.query(TABLE_NAME, new String[]{COLUMN_ID, COLUMN_RATING}, null, null, null, null,
                COLUMN_RATING + " DESC", String.valueOf(6));

        int idColumn = query.getColumnIndex(COLUMN_ID);
        int ratingColumn = query.getColumnIndex(COLUMN_RATING);
        int scoreSum = 0;
        // Walks from the lowest-rated row upward. Each row's step over the running sum is capped
        // at 5. Example: ratings 20, 4, 1 give 1→1, then 4−1=3→4, then 20−4=16 capped to 5→9.
        if(query.moveToLast()) {
            do {
                // The id is read with getInt and widened to long. Ids beyond the int range would
                // not survive this read.
                long stickerId = query.getInt(idColumn);
                int rating = query.getInt(ratingColumn);
                rating -= scoreSum;
                rating = Math.min(5, rating);
                scoreSum += rating;
                ratings.put(stickerId, scoreSum);
            } while(query.moveToPrevious());
        } else {
            query.close();
            return ratings;
        }
        query.close();
        // Persists the compressed values, so the next call starts from them, and drops any rows
        // below the top six.
        saveNewRatingList(ratings, database);
        return ratings;
    }

    private static void saveNewRatingList(Map<Long, Integer> ratingMap, SQLiteDatabase database) {
        // Wrapping this in a transaction means the delete and the inserts land together.
        // endTransaction rolls back if setTransactionSuccessful was not reached.
        database.beginTransaction();
        try {
            // The where clause "1" is true for every row, so the whole table is cleared.
            database.delete(TABLE_NAME, "1", null);
            for (Map.Entry<Long, Integer> entry : ratingMap.entrySet()) {
                ContentValues contentValues = new ContentValues();
                contentValues.put(COLUMN_ID, entry.getKey());
                contentValues.put(COLUMN_RATING, entry.getValue());
                database.insert(TABLE_NAME, null, contentValues);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public static void updateRating(long stickerId, int rating, SQLiteDatabase database) {
        database.beginTransaction();
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put(COLUMN_ID, stickerId);
            contentValues.put(COLUMN_RATING, rating);
            // INSERT OR REPLACE overwrites an existing row with the same primary key ID. The
            // numeric values are concatenated straight into the SQL.
            database.execSQL("INSERT OR REPLACE INTO " + TABLE_NAME + "(" + COLUMN_ID + "," + COLUMN_RATING + ") VALUES " +
                    "(" + stickerId + "," + rating + ");");
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
