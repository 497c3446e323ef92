/*
 * Persists stream chat messages and stream info messages in a Room database, and exposes a live
 * query of one stream's chat. Every write method wraps its adapter or statement call in a
 * transaction on the shared database and marks it successful only after that call returns, so a
 * thrown exception leaves endTransaction to roll the write back. The adapters and the
 * delete-by-stream statement are built once in the constructor and reused on every call. The query
 * method hands its bound statement and this DAO to a callable that Room re-runs whenever the
 * stream_chat_messages table changes.
 */
package drug.vokrug.video.data.local;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;

import java.util.Collections;
import java.util.List;

import roomadapters.EntityInsertionAdapterImpl;

import roomadapters.StreamDeleteStatement;
import roomadapters.EntityDeletionOrUpdateAdapterImpl;
import roomhelpers.StreamRowsQueryCallable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StreamChatDao_Impl extends StreamChatDao {
  // Public, and the DAO itself is handed to the row-reading callable in getListFlow.
  public final RoomDatabase __db;

  private final EntityInsertionAdapter<StreamChatMessageEntity> __insertionAdapterOfStreamChatMessageEntity;

  private final EntityInsertionAdapter<StreamInfoMessageEntity> __insertionAdapterOfStreamInfoMessageEntity;

  private final EntityDeletionOrUpdateAdapter<StreamChatMessageEntity> __deletionAdapterOfStreamChatMessageEntity;

  private final EntityDeletionOrUpdateAdapter<StreamChatMessageEntity> __updateAdapterOfStreamChatMessageEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteForStream;

  // Builds every adapter and the shared statement once from the database passed in, so each write
  // below runs against that same database.
  public StreamChatDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The shared helper classes pick their entity/statement variant by the int argument
    this.__insertionAdapterOfStreamChatMessageEntity = new EntityInsertionAdapterImpl(__db, 3);
    this.__insertionAdapterOfStreamInfoMessageEntity = new EntityInsertionAdapterImpl(__db, 4);
    this.__deletionAdapterOfStreamChatMessageEntity = new EntityDeletionOrUpdateAdapterImpl(__db, 6);
    this.__updateAdapterOfStreamChatMessageEntity = new EntityDeletionOrUpdateAdapterImpl(__db, 7);
    this.__preparedStmtOfDeleteForStream = new StreamDeleteStatement(__db, 1);
  }

  // Returns an empty list: this DAO declares no type-converter classes that must be supplied.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final StreamChatMessageEntity message) {
    // Rejects a call made from inside a suspending transaction before a blocking transaction is
    // opened on this thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStreamChatMessageEntity.insert(message);
      // Without this mark endTransaction rolls back, so an exception thrown by the insert discards
      // the write.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final StreamChatMessageEntity... messages) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All varargs messages are written in this one transaction, so a failure on any of them
      // discards the ones before it.
      __insertionAdapterOfStreamChatMessageEntity.insert(messages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<? extends StreamChatMessageEntity> messages) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStreamChatMessageEntity.insert(messages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertChatAndInfoMessages(final List<StreamChatMessageEntity> messages,
      final List<StreamInfoMessageEntity> infoMessages) {
    // Unlike the other writes, this one skips the suspending-transaction check and delegates to
    // the superclass body; wrapping that body here makes every insert it performs commit or roll
    // back together.
    __db.beginTransaction();
    try {
      super.insertChatAndInfoMessages(messages, infoMessages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertInfoMessage(final List<StreamInfoMessageEntity> infoMessages) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStreamInfoMessageEntity.insert(infoMessages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final StreamChatMessageEntity message) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes the row matching the entity; the affected-row count the adapter returns is
      // dropped, so a missing row raises no error here.
      __deletionAdapterOfStreamChatMessageEntity.handle(message);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<? extends StreamChatMessageEntity> messages) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each listed message is deleted within this single transaction.
      __deletionAdapterOfStreamChatMessageEntity.handleMultiple(messages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final StreamChatMessageEntity message) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned count is ignored, so callers cannot tell whether any row matched.
      __updateAdapterOfStreamChatMessageEntity.handle(message);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<? extends StreamChatMessageEntity> messages) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfStreamChatMessageEntity.handleMultiple(messages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteForStream(final long streamId) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled statement; it must be handed back through release, which the
    // finally block does even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteForStream.acquire();
    int _argIndex = 1;
    // Binds streamId at index 1, because SQLite placeholder indexes start at 1.
    _stmt.bindLong(_argIndex, streamId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Runs in finally after endTransaction, so the statement is returned even when the delete or
      // the commit throws.
      __preparedStmtOfDeleteForStream.release(_stmt);
    }
  }

  @Override
  public Flowable getListFlow(final long streamId) {
    final String _sql = "SELECT * FROM stream_chat_messages WHERE streamId = ?";
    // Takes a pooled query object sized for exactly one bound argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, streamId);
    // The false flag runs the read outside a transaction; Room re-invokes the callable and emits a
    // fresh result whenever a write, such as the inserts and deletes above, invalidates
    // stream_chat_messages. For streamId 7, the flowable re-reads the rows with streamId = 7 after
    // each change.
    return RxRoom.createFlowable(__db, false, new String[]{"stream_chat_messages"}, new StreamRowsQueryCallable(1, this, _statement));
  }
}
