package dbsupport;

import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Schema of a Room database as its entities declare it: creates and drops its tables and checks on
 * open that each table holds its entity's columns with their types, nullability and key positions.
 * Room's open helper keeps the identity hash itself; on open the database's invalidation tracker
 * starts (its tables on the opened database), as Room's generated delegates do.
 */
public abstract class EntitySchemaDelegate extends RoomOpenHelper.Delegate {
    private final String identityHash;
    private final String entityPackage;
    /** Table name, its CREATE statement, then each column as name, type, not null, primary key position. */
    private final Object[][] tables;
    private final Consumer<SupportSQLiteDatabase> initInvalidationTracker;

    protected EntitySchemaDelegate(int version, String identityHash, String entityPackage, Object[][] tables,
            Consumer<SupportSQLiteDatabase> initInvalidationTracker) {
        super(version);
        this.identityHash = identityHash;
        this.entityPackage = entityPackage;
        this.tables = tables;
        this.initInvalidationTracker = initInvalidationTracker;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // The shown statements use IF NOT EXISTS, so an existing table and its rows are left as
        // they are.
        for (Object[] table : tables) {
            db.execSQL((String) table[1]);
        }
        // The hash lives in a single row with id 42. INSERT OR REPLACE keeps it one row when the
        // tables are created again.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + identityHash + "')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        for (Object[] table : tables) {
            // Only the entity tables are dropped; room_master_table stays.
            db.execSQL("DROP TABLE IF EXISTS `" + table[0] + "`");
        }
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // Observed queries rerun only after the invalidation tracker has started on this database.
        initInvalidationTracker.accept(db);
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onPostMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        for (Object[] table : tables) {
            final String name = (String) table[0];
            final Map<String, TableInfo.Column> columns = new LinkedHashMap<>();
            // A LinkedHashMap keeps the declared order for the message. Map equality ignores
            // order, so only names and attributes must match.
            for (Object[] column : (Object[][]) table[2]) {
                columns.put((String) column[0], new TableInfo.Column((String) column[0], (String) column[1], (Boolean) column[2],
                        (Integer) column[3], null, TableInfo.CREATED_FROM_ENTITY));
            }
            final TableInfo found = TableInfo.read(db, name);
            // Only columns are compared, not indices or foreign keys. The first mismatching table
            // ends the check, and its message lists both column maps.
            if (!found.columns.equals(columns)) {
                return new RoomOpenHelper.ValidationResult(false, name
                        + "(" + entityPackage + ").\n Expected:\n" + columns + "\n Found:\n" + found.columns);
            }
        }
        // Every table matched.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
