/*
 * Keeps one saved login, password and country in an SQLite table and reads them back. getLastAuth
 * returns the first row as a three-element array, or an empty array when there are no rows.
 * setAuth keeps the table at a single row. isFirstEnter reports whether no row exists yet. Every
 * read goes through getFullAuttentificationTable, which returns an EmptyCursor in place of a query
 * when no database is given. createAuthTable and addCountryColumn are package-private schema
 * steps, and UpdaterTo6 calls addCountryColumn.
 */
package drug.vokrug.system.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import drug.vokrug.system.DBWrapper;

/**
 * Класс предоставляет доступ к таблице с данными авторизации
 */
public class AuthDB {
    
    private static final String AUTENTIFICATION_TABLE_NAME = "AUTENTIFICATION_INFO";
    private static final String AUTENTIFICATION_TABLE_COLUMN_LOGIN = "LOGIN";
    private static final String AUTENTIFICATION_TABLE_COLUMN_PASS = "PASS";
    private static final String AUTENTIFICATION_TABLE_COLUMN_COUNTRY = "COUNTRY";

    /**
     * The query asks for all three columns, so every method here finds each value by its column
     * name.
     */
    private static final String[] ALL_COLUMNS = {
            AUTENTIFICATION_TABLE_COLUMN_LOGIN,
            AUTENTIFICATION_TABLE_COLUMN_PASS,
            AUTENTIFICATION_TABLE_COLUMN_COUNTRY
    };
    
    /**
     * A table made by this query already has the COUNTRY column. Older tables get it through
     * addCountryColumn instead.
     */
    private static final String CREATE_QUERY = "CREATE TABLE "+ AUTENTIFICATION_TABLE_NAME +" ("
            + AUTENTIFICATION_TABLE_COLUMN_LOGIN + " VARCHAR(30), "
            + AUTENTIFICATION_TABLE_COLUMN_PASS + " VARCHAR(100), "
            + AUTENTIFICATION_TABLE_COLUMN_COUNTRY + " VARCHAR(100));";
    
    static void createAuthTable(SQLiteDatabase db) {
        db.execSQL(CREATE_QUERY);
    }

    /**
     * Called by UpdaterTo6 during the upgrade to version 6.
     */
    static void addCountryColumn(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE "+ AUTENTIFICATION_TABLE_NAME +" ADD COLUMN " + AUTENTIFICATION_TABLE_COLUMN_COUNTRY
            + " VARCHAR(100);");
    }

    /**
     * Reads from the shared database held by DBWrapper.
     */
    public static String[] getLastAuth() {
        return getLastAuth(DBWrapper.getInstance().getDataBase());
    }
    
    /**
     * Callers tell "no saved login" from a saved one by the array's length, 0 or 3. If several
     * rows exist, only the first is read.
     */
    public static String[] getLastAuth(SQLiteDatabase database) {
        String[] res;
        Cursor cursor = getFullAuttentificationTable(database);
        if (cursor.getCount() == 0) {
            res = new String[0];
        } else {
            cursor.moveToFirst();

            int numberLogin = cursor.getColumnIndex(AUTENTIFICATION_TABLE_COLUMN_LOGIN);
            int numberPass = cursor.getColumnIndex(AUTENTIFICATION_TABLE_COLUMN_PASS);
            int numberCountry = cursor.getColumnIndex(AUTENTIFICATION_TABLE_COLUMN_COUNTRY);
            String country = null;
            // getColumnIndex gives -1 for a column the cursor lacks. In that case the country is
            // reported as an empty string, and getString is never called with -1.
            if(numberCountry == -1){
                country = "";
            } else {
                country = cursor.getString(numberCountry);
            }

            res = new String[]{
                    cursor.getString(numberLogin),
                    cursor.getString(numberPass),
                    country
            };
        }
        // The cursor is closed on both paths, with rows or without, before the result is returned.
        cursor.close();
        return res;
    }

    /*
     * записать данные авторизации
     */
    public static void setAuth(String login, String password, String country) {
        setAuth(login, password, country, DBWrapper.getInstance().getDataBase());
    }
    
    /**
     * Update when exactly one row exists, otherwise clear and insert, so one row is left. With 0
     * rows it only inserts. With 1 row it updates. With 3 rows it deletes all three and inserts,
     * leaving 1.
     */
    public static void setAuth(String login, String password, String country, SQLiteDatabase dataBase) {

        Cursor cursor = getFullAuttentificationTable(dataBase);
        
        ContentValues valuesToInsert = new ContentValues();
        valuesToInsert.put(AUTENTIFICATION_TABLE_COLUMN_LOGIN, login);
        valuesToInsert.put(AUTENTIFICATION_TABLE_COLUMN_PASS, password);
        valuesToInsert.put(AUTENTIFICATION_TABLE_COLUMN_COUNTRY, country);

        if (cursor.getCount() == 1) {
            // The null where clause updates every row, and here that is the single row.
            dataBase.update(AUTENTIFICATION_TABLE_NAME, valuesToInsert, null, null);
        } else {
            if (cursor.getCount() > 1) {
                dataBase.delete(AUTENTIFICATION_TABLE_NAME, null, null);
            }
            dataBase.insert(AUTENTIFICATION_TABLE_NAME, null, valuesToInsert);
        }
        cursor.close();
    }
    
    /**
     * Returns false when no DBWrapper instance exists. It returns true only when the table was
     * read and had zero rows.
     */
    public static boolean isFirstEnter() {
        boolean res = false;
        if (DBWrapper.getInstance() != null) {
            Cursor cursor = getFullAuttentificationTable(DBWrapper.getInstance().getDataBase());
            if (cursor.getCount() == 0) {
                res = true;
            }
            cursor.close();
        }
        return res;
    }

    /**
     * A null database yields an EmptyCursor, so the callers can call getCount and close without
     * checking for null.
     */
    private static Cursor getFullAuttentificationTable(SQLiteDatabase dataBase) {
        return  dataBase == null ?
                new EmptyCursor() :
                dataBase.query(AUTENTIFICATION_TABLE_NAME, ALL_COLUMNS, null, null, null, null, null);
    }
}
