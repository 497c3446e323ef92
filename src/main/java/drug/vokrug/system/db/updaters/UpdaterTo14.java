/*
 * Moves the stored login, password and country out of the AUTENTIFICATION_INFO table into
 * AuthStorage, then drops that table. Only the first row is read. Any exception is printed and
 * swallowed so the upgrade continues, but a failure before the drop leaves the table in place.
 */
package drug.vokrug.system.db.updaters;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import drug.vokrug.system.auth.AuthCredentials;
import drug.vokrug.system.auth.AuthStorage;

public class UpdaterTo14 implements IDbUpdater {
    public static final String AUTENTIFICATION_TABLE_COLUMN_LOGIN = "LOGIN";
    public static final String AUTENTIFICATION_TABLE_COLUMN_PASS = "PASS";
    public static final String AUTENTIFICATION_TABLE_COLUMN_COUNTRY = "COUNTRY";
    public static final String AUTENTIFICATION_TABLE_NAME =  "AUTENTIFICATION_INFO";
    /**
     * The column order here does not matter, because values are later read by column name.
     */
    private static final String[] ALL_COLUMNS = new String[]{AUTENTIFICATION_TABLE_COLUMN_LOGIN, AUTENTIFICATION_TABLE_COLUMN_PASS,
            AUTENTIFICATION_TABLE_COLUMN_COUNTRY};

    @Override
    public void update(int oldV, int newV, SQLiteDatabase db, Context context) {
        try {
            // copy auth information from the old table to AuthStorage
            Cursor cursor = db.query(AUTENTIFICATION_TABLE_NAME, ALL_COLUMNS, null, null, null, null, null);
            // With zero rows nothing is saved, but the table is still dropped below.
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();

                String login = cursor.getString(cursor.getColumnIndex(
                        UpdaterTo14.AUTENTIFICATION_TABLE_COLUMN_LOGIN));
                String pass = cursor.getString(cursor.getColumnIndex(
                        UpdaterTo14.AUTENTIFICATION_TABLE_COLUMN_PASS));
                String country = cursor.getString(cursor.getColumnIndex(
                        UpdaterTo14.AUTENTIFICATION_TABLE_COLUMN_COUNTRY));

                // The three column values become credentials through
                // AuthCredentials.createWithPlainPasswordPhone and are saved through a new
                // AuthStorage bound to the upgrade's Context.
                AuthStorage authStorage = new AuthStorage(context);
                authStorage.save(AuthCredentials.createWithPlainPasswordPhone(login, pass, country));
            }

            // remove old table
            db.execSQL("DROP TABLE " + AUTENTIFICATION_TABLE_NAME);
        } catch (Exception e) {
            // For example, if the query fails because the table is missing, the save and the drop
            // are both skipped.
            e.printStackTrace();
        }
    }
}
