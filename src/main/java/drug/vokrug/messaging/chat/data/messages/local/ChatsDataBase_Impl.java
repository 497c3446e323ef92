/*
 * Backs the Room database that holds the chat_text_messages and message_to_top tables.
 * createOpenHelper wires a RoomOpenHelper around ChatsDataBaseOpenHelperDelegate, which receives
 * this instance. The invalidation tracker watches both tables, so observing queries refresh after
 * writes. The two DAOs are created lazily and then shared, and clearAllTables empties both tables
 * in one transaction.
 */
package drug.vokrug.messaging.chat.data.messages.local;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dbdelegates.ChatsDataBaseOpenHelperDelegate;

import drug.vokrug.messaging.chat.data.messages.local.dao.ChatTextDao;
import drug.vokrug.messaging.chat.data.messages.local.dao.ChatTextDao_Impl;
import drug.vokrug.messaging.messagetotop.data.MessageToTopIntentDao;
import drug.vokrug.messaging.messagetotop.data.MessageToTopIntentDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ChatsDataBase_Impl extends ChatsDataBase {
    /**
     * Volatile so that the unlocked first read in each accessor sees a DAO fully built by another
     * thread.
     */
    private volatile ChatTextDao _chatTextDao;
    private volatile MessageToTopIntentDao _messageToTopIntentDao;

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // The deletes and the VACUUM block on disk, so calls from the main thread are rejected.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `chat_text_messages`");
            writableDatabase.execSQL("DELETE FROM `message_to_top`");
            super.setTransactionSuccessful();
        } finally {
            // If either delete throws, setTransactionSuccessful is never reached and ending the
            // transaction rolls both deletes back.
            super.endTransaction();
            // The full checkpoint moves the write-ahead log into the main file, and VACUUM then
            // rebuilds that file to free the space. SQLite refuses VACUUM inside a transaction, so
            // it is skipped when this call is nested in an outer one. Both steps run even after a
            // failed delete.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    /** For ChatsDataBaseOpenHelperDelegate.onOpen: the invalidation tracker's tables on the opened database. */
    public void initInvalidationTracker(androidx.sqlite.db.SupportSQLiteDatabase db) {
        internalInitInvalidationTracker(db);
    }

    @Override // androidx.room.RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        // The empty maps mean no shadow tables and no views, so only the two named tables are
        // tracked.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "chat_text_messages", "message_to_top");
    }

    @Override // androidx.room.RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The two strings are schema identity hashes that RoomOpenHelper compares with the one
        // recorded in an existing database file.
        return databaseConfiguration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(new RoomOpenHelper(databaseConfiguration, new ChatsDataBaseOpenHelperDelegate(this), "87d74ed92fa55759212a1e7459ff6d85", "ca65f5f0e8a9b8942b296bc40474d9ae")).build());
    }

    @Override // androidx.room.RoomDatabase
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        return Arrays.asList(new Migration[0]);
    }

    @Override // androidx.room.RoomDatabase
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each DAO is mapped to the type converters it requires; ChatTextDao's list is empty.
        HashMap hashMap = new HashMap();
        hashMap.put(ChatTextDao.class, ChatTextDao_Impl.getRequiredConverters());
        hashMap.put(MessageToTopIntentDao.class, MessageToTopIntentDao_Impl.getRequiredConverters());
        return hashMap;
    }

    @Override // drug.vokrug.messaging.chat.data.messages.local.ChatsDataBase
    public ChatTextDao chatTextDao() {
        ChatTextDao chatTextDao;
        // Double-checked creation: the first check skips the lock once the DAO exists, and the
        // second, taken under the lock, ensures that racing threads still end up with a single
        // instance.
        if (this._chatTextDao != null) {
            return this._chatTextDao;
        }
        synchronized (this) {
            if (this._chatTextDao == null) {
                this._chatTextDao = new ChatTextDao_Impl(this);
            }
            chatTextDao = this._chatTextDao;
        }
        return chatTextDao;
    }

    @Override // drug.vokrug.messaging.chat.data.messages.local.ChatsDataBase
    public MessageToTopIntentDao messageToTopIntentDao() {
        MessageToTopIntentDao messageToTopIntentDao;
        // Same lazy, locked creation as chatTextDao, backed by its own volatile field.
        if (this._messageToTopIntentDao != null) {
            return this._messageToTopIntentDao;
        }
        synchronized (this) {
            if (this._messageToTopIntentDao == null) {
                this._messageToTopIntentDao = new MessageToTopIntentDao_Impl(this);
            }
            messageToTopIntentDao = this._messageToTopIntentDao;
        }
        return messageToTopIntentDao;
    }
}
