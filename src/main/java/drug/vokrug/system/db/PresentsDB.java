/*
 * Caches present pictures as PNG blobs, one for each pair of present id and size code.
 * getPresentPicture reads the first matching blob and decodes it with BitmapUtils.
 * setPresentPicture updates the matching rows and inserts a row only when none matched. clearCache
 * deletes every row. It opens and later closes its own DBConnection when no shared database is
 * available. UpdaterTo5 creates the table through createTable.
 */
package drug.vokrug.system.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;

import drug.vokrug.system.DBWrapper;
import drug.vokrug.utils.BitmapUtils;

/**
 * Класс предоставляет доступ к таблице с подарками
 */
public class PresentsDB {

    /**
     * UpdaterTo5 creates this table after it drops the older PRESENTS table.
     */
    private static final String PRESENTS_TABLE_NAME = "PRESENTS_V5";
    private static final String PRESENTS_TABLE_COLUMN_PRESENT_ID = "PRESENT_ID";
    private static final String PRESENTS_TABLE_COLUMN_PICTURE = "PICTURE";
    private static final String PRESENTS_TABLE_COLUMN_SIZE_CODE = "SIZE_CODE";


    /**
     * The table has no primary key and no unique constraint on the id and size pair. The
     * update-then-insert in setPresentPicture is what keeps a single row for each pair.
     */
    static void createTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + PRESENTS_TABLE_NAME + " ("
                + PRESENTS_TABLE_COLUMN_PRESENT_ID + " INTEGER NOT NULL,"
                + PRESENTS_TABLE_COLUMN_PICTURE + " BLOB,"
                + PRESENTS_TABLE_COLUMN_SIZE_CODE + " INTEGER NOT NULL);");
    }

    /**
     * Возвращает картинку подарка
     */
    public static Bitmap getPresentPicture(Long presentId, int sizeCode) {
        // Stays null when no row matches, so callers must handle a missing picture.
        Bitmap res = null;
        SQLiteDatabase dataBase = DBWrapper.getInstance().getDataBase();
        String[] filterColumn = {PRESENTS_TABLE_COLUMN_PICTURE};
        String where = getWhere(presentId, sizeCode);
        Cursor cursor = dataBase.query(PRESENTS_TABLE_NAME, filterColumn, where, null, null, null, null);
        // The finally block closes the cursor even if reading the blob or decoding it throws.
        try {
            if (cursor.moveToFirst()) {
                byte[] picture = cursor.getBlob(cursor.getColumnIndex(PRESENTS_TABLE_COLUMN_PICTURE));
                res = BitmapUtils.getPictureFromBytes(picture);
            }
        } finally {
            cursor.close();
        }
        return res;
    }
    
    /**
     * The values are joined straight into the SQL. For presentId 42 and sizeCode 1 this gives
     * "PRESENT_ID = 42 AND SIZE_CODE = 1". A null presentId gives "PRESENT_ID = null", which in
     * SQL matches no row.
     */
    private static String getWhere(Long presentId, int sizeCode) {
        return PRESENTS_TABLE_COLUMN_PRESENT_ID + " = " + presentId
                + " AND " + PRESENTS_TABLE_COLUMN_SIZE_CODE + " = " + sizeCode;
    }

    /**
     * записывает новую пикчу для подарка
     */
    public static void setPresentPicture(Long presentId, int sizeCode, Bitmap picture) {
        SQLiteDatabase dataBase = DBWrapper.getInstance().getDataBase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(PRESENTS_TABLE_COLUMN_PICTURE, BitmapUtils.getPNGBytesOfPicture(picture));
        // Only the picture column is changed. rowsCount is the number of existing rows that
        // matched the pair.
        int rowsCount = dataBase.update(PRESENTS_TABLE_NAME, contentValues, getWhere(presentId, sizeCode), null);
        // When nothing matched, the key columns are added to the same values before the insert.
        // Both columns are NOT NULL, so the insert needs them.
        if (rowsCount == 0) {
            contentValues.put(PRESENTS_TABLE_COLUMN_PRESENT_ID, presentId);
            contentValues.put(PRESENTS_TABLE_COLUMN_SIZE_CODE, sizeCode);
            dataBase.insert(PRESENTS_TABLE_NAME, null, contentValues);
        }
    }

    /**
     * Позволяет очистить таблицу с подарками
     */
    public static void clearCache(Context context) {
        // The shared database is used when DBWrapper has one. Otherwise a writable connection is
        // opened only for this delete.
        SQLiteDatabase dataBase = null;
        if (DBWrapper.getInstance() != null) {
            dataBase = DBWrapper.getInstance().getDataBase();
        }
        boolean closeDatabase = false;
        if (dataBase == null) {
            DBConnection connection = new DBConnection(context);
            dataBase = connection.getWritableDatabase();
            closeDatabase = true;
        }
        dataBase.delete(PRESENTS_TABLE_NAME, null, null);
        // Only a connection opened here is closed. The shared database stays open for its other
        // users.
        if (closeDatabase) {
            dataBase.close();
        }
    }

}
