/*
 * Reads and writes unsent chat text messages in the chat_text_messages table of one RoomDatabase.
 * Writes go through adapters and a shared delete statement, all built once in the constructor.
 * Each synchronous write runs inside a transaction that commits only if no exception escapes, so a
 * batch is stored or dropped as a whole. Reads by sender come back either as an Rx Single holding
 * one snapshot or as a Flowable that emits again whenever the table changes. The single-entity
 * insert is deferred as a Completable.
 */
package drug.vokrug.messaging.chat.data.messages.local.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import daosupport.DeleteUnsentChatTextMessageStatement;
import daosupport.EntityDeletionOrUpdateAdapterImpl;
import daosupport.GetUnsentMessagesCallable;
import daosupport.InsertUnsentChatTextMessageCallable;
import daosupport.UnsentChatTextMessageInsertionAdapter;
import daosupport.UnsentChatTextMessageUpdateAdapter;

import drug.vokrug.messaging.chat.data.messages.local.entities.AnswerTypeRoomConverter;
import drug.vokrug.messaging.chat.data.messages.local.entities.UnsentChatTextMessageEntity;

import java.util.Collections;
import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.Maybe;

public final class ChatTextDao_Impl extends ChatTextDao {
    /**
     * These fields are public, and the adapters and callables built here are handed this instance.
     */
    public final AnswerTypeRoomConverter __answerTypeRoomConverter = new AnswerTypeRoomConverter();
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<UnsentChatTextMessageEntity> __insertionAdapterOfUnsentChatTextMessageEntity;
    private final EntityDeletionOrUpdateAdapter<UnsentChatTextMessageEntity> __deletionAdapterOfUnsentChatTextMessageEntity;
    private final EntityDeletionOrUpdateAdapter<UnsentChatTextMessageEntity> __updateAdapterOfUnsentChatTextMessageEntity;
    /**
     * One compiled delete is reused across calls; deleteMessage acquires it and releases it to
     * return it for reuse.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteMessage;

    public ChatTextDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfUnsentChatTextMessageEntity = new UnsentChatTextMessageInsertionAdapter(this, roomDatabase, 0);
        this.__deletionAdapterOfUnsentChatTextMessageEntity = new EntityDeletionOrUpdateAdapterImpl(roomDatabase, 0);
        this.__updateAdapterOfUnsentChatTextMessageEntity = new UnsentChatTextMessageUpdateAdapter(this, roomDatabase, 0);
        this.__preparedStmtOfDeleteMessage = new DeleteUnsentChatTextMessageStatement(roomDatabase, 0);
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override // drug.vokrug.messaging.chat.data.messages.local.dao.ChatTextDao
    public void deleteAll(List<? extends UnsentChatTextMessageEntity> list) {
        // Blocking DAO calls are refused while a suspending Room transaction is active.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Each entity in the list is deleted within the one transaction; an empty list commits
            // with nothing changed.
            this.__deletionAdapterOfUnsentChatTextMessageEntity.handleMultiple(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // drug.vokrug.messaging.chat.data.messages.local.dao.ChatTextDao
    public void deleteMessage(long j) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfDeleteMessage.acquire();
        // Binds j to the statement's first placeholder; for example, deleteMessage(42) runs the
        // delete with 42 in that slot.
        acquire.bindLong(1, j);
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Released in finally so the statement goes back for reuse even when the delete
            // throws.
            this.__preparedStmtOfDeleteMessage.release(acquire);
        }
    }

    @Override // drug.vokrug.messaging.chat.data.messages.local.dao.ChatTextDao
    public Single getUnsentMessages(long j) {
        // The 1 is the number of bind slots, matching the single ?. For example,
        // getUnsentMessages(7) selects every row whose senderId is 7. The query runs when the
        // Single is subscribed, not when this method returns.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM chat_text_messages WHERE senderId= ?", 1);
        acquire.bindLong(1, j);
        return RxRoom.createSingle(new GetUnsentMessagesCallable(this, acquire, 0));
    }

    @Override // drug.vokrug.messaging.chat.data.messages.local.dao.ChatTextDao
    public Flowable getUnsentMessagesFlow(long j) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM chat_text_messages WHERE senderId= ?", 1);
        acquire.bindLong(1, j);
        // false means the query does not run inside a transaction. The table array names what to
        // watch, so each write to chat_text_messages re-runs the query and emits a fresh list.
        return RxRoom.createFlowable(this.__db, false, new String[]{"chat_text_messages"}, new GetUnsentMessagesCallable(this, acquire, 1));
    }

    @Override // drug.vokrug.messaging.chat.data.messages.local.dao.ChatTextDao
    public void insertAll(List<? extends UnsentChatTextMessageEntity> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // All rows of the list are committed together or not at all.
            this.__insertionAdapterOfUnsentChatTextMessageEntity.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // drug.vokrug.messaging.chat.data.messages.local.dao.ChatTextDao
    public void insertChatMessages(List<UnsentChatTextMessageEntity> list) {
        // Wraps the parent's insertChatMessages in one transaction, so every insert it makes
        // commits together. Unlike the other writes, it does not check for a suspending
        // transaction first.
        this.__db.beginTransaction();
        try {
            super.insertChatMessages(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // drug.vokrug.messaging.chat.data.messages.local.dao.ChatTextDao
    public void updateAll(List<? extends UnsentChatTextMessageEntity> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__updateAdapterOfUnsentChatTextMessageEntity.handleMultiple(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // drug.vokrug.messaging.chat.data.messages.local.dao.ChatTextDao
    public void delete(UnsentChatTextMessageEntity unsentChatTextMessageEntity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__deletionAdapterOfUnsentChatTextMessageEntity.handle(unsentChatTextMessageEntity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // drug.vokrug.messaging.chat.data.messages.local.dao.ChatTextDao
    public void update(UnsentChatTextMessageEntity unsentChatTextMessageEntity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__updateAdapterOfUnsentChatTextMessageEntity.handle(unsentChatTextMessageEntity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // drug.vokrug.messaging.chat.data.messages.local.dao.ChatTextDao
    public io.reactivex.Completable insert(UnsentChatTextMessageEntity unsentChatTextMessageEntity) {
        // Nothing is written at call time; the callable runs the insert when the Completable is
        // subscribed.
        return io.reactivex.Completable.fromCallable(new InsertUnsentChatTextMessageCallable(0, this, unsentChatTextMessageEntity));
    }

    @Override // drug.vokrug.messaging.chat.data.messages.local.dao.ChatTextDao
    public void insert(UnsentChatTextMessageEntity... entities) {
        // Calling with no entities still opens and commits a transaction, but inserts nothing.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfUnsentChatTextMessageEntity.insert(entities);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
