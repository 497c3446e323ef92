package dbdelegates;

import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.LinkedHashMap;
import java.util.Map;

import drug.vokrug.messaging.chat.data.messages.local.ChatsDataBase_Impl;

/**
 * Schema of ChatsDataBase (version 5), as its entities declare it: creates and drops the
 * chat_text_messages and message_to_top tables and checks on open that each table holds its
 * entity's columns with their types, nullability and key positions. Room's open helper keeps the
 * identity hash itself; on each open this delegate starts the database's invalidation tracker.
 */
public final class ChatsDataBaseOpenHelperDelegate extends RoomOpenHelper.Delegate {
    private static final String IDENTITY_HASH = "87d74ed92fa55759212a1e7459ff6d85";

    /** Table name, its CREATE statement, then each column as name, type, not null, primary key position. */
    private static final Object[][] TABLES = {
        {"chat_text_messages", "CREATE TABLE IF NOT EXISTS `chat_text_messages` (`id` INTEGER NOT NULL, `peerType` INTEGER NOT NULL, `peerId` INTEGER NOT NULL, `senderId` INTEGER NOT NULL, `time` INTEGER NOT NULL, `messagesTtl` INTEGER NOT NULL, `text` TEXT NOT NULL, `link` TEXT, `answer` TEXT NOT NULL, `to_top` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            new Object[][] {{"id", "INTEGER", true, 1}, {"peerType", "INTEGER", true, 0}, {"peerId", "INTEGER", true, 0}, {"senderId", "INTEGER", true, 0}, {"time", "INTEGER", true, 0}, {"messagesTtl", "INTEGER", true, 0}, {"text", "TEXT", true, 0}, {"link", "TEXT", false, 0}, {"answer", "TEXT", true, 0}, {"to_top", "INTEGER", true, 0}}},
        {"message_to_top", "CREATE TABLE IF NOT EXISTS `message_to_top` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `message_id` INTEGER NOT NULL, `chatId` INTEGER NOT NULL)",
            new Object[][] {{"id", "INTEGER", true, 1}, {"message_id", "INTEGER", true, 0}, {"chatId", "INTEGER", true, 0}}},
    };

    private final ChatsDataBase_Impl database;

    public ChatsDataBaseOpenHelperDelegate(ChatsDataBase_Impl database) {
        super(5);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        for (Object[] table : TABLES) {
            db.execSQL((String) table[1]);
        }
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        for (Object[] table : TABLES) {
            db.execSQL("DROP TABLE IF EXISTS `" + table[0] + "`");
        }
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        database.internalInitInvalidationTracker(db);
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onPostMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        for (Object[] table : TABLES) {
            final String name = (String) table[0];
            final Map<String, TableInfo.Column> columns = new LinkedHashMap<>();
            for (Object[] column : (Object[][]) table[2]) {
                columns.put((String) column[0], new TableInfo.Column((String) column[0], (String) column[1], (Boolean) column[2],
                        (Integer) column[3], null, TableInfo.CREATED_FROM_ENTITY));
            }
            final TableInfo found = TableInfo.read(db, name);
            if (!found.columns.equals(columns)) {
                return new RoomOpenHelper.ValidationResult(false, name
                        + "(drug.vokrug.messaging.chat.data.messages.local).\n Expected:\n" + columns + "\n Found:\n" + found.columns);
            }
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
