package drug.vokrug.system;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.jetbrains.annotations.NotNull;

import drug.vokrug.system.db.DBConnection;

/**
 * Holds the app's one SQLite connection (DBConnection, database "FastFriend"). The last instance
 * built is the one the static DB helpers reach through getInstance().
 */
public class DBWrapper implements drug.vokrug.dbwrapper.IDBWrapper, IDBWrapper {

    /**
     * This is volatile so that getInstance on another thread sees the instance the constructor
     * stored.
     */
    private static volatile DBWrapper instance;

    private final DBConnection connection;

    public DBWrapper(Context context) {
        // The application context keeps the connection from holding on to whatever context was
        // passed in.
        connection = new DBConnection(context.getApplicationContext());
        // Each new DBWrapper replaces the one getInstance returns. getInstance returns null until
        // one is built.
        instance = this;
    }

    public static DBWrapper getInstance() {
        return instance;
    }

    /**
     * Opens the database on the first call, creating or upgrading it through DBConnection.
     */
    @NotNull
    @Override
    public SQLiteDatabase getDataBase() {
        return connection.getWritableDatabase();
    }
}
