/*
 * Room data-access implementation for the stream_info_messages table, bound to one RoomDatabase.
 * Each write method wraps a single adapter call in its own transaction, so a failure inside the
 * adapter rolls back every row of that call. deleteForStream does the same with a shared compiled
 * statement bound to one stream id. getListFlow returns an RxJava Flowable that re-runs its query
 * whenever the database's invalidation tracker reports a change to stream_info_messages.
 * streamInfoMessagesDao in StreamsDataBase_Impl creates instances lazily, one per database.
 */
package drug.vokrug.video.data.local;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import roomadapters.StreamDeleteStatement;
import roomadapters.EntityDeletionOrUpdateAdapterImpl;
import roomhelpers.StreamRowsQueryCallable;

import io.reactivex.Flowable;

import java.util.Collections;
import java.util.List;

import roomadapters.EntityInsertionAdapterImpl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StreamInfoMessagesDao_Impl extends StreamInfoMessagesDao {
  public final RoomDatabase __db;

  private final EntityInsertionAdapter<StreamInfoMessageEntity> __insertionAdapterOfStreamInfoMessageEntity;

  private final EntityDeletionOrUpdateAdapter<StreamInfoMessageEntity> __deletionAdapterOfStreamInfoMessageEntity;

  private final EntityDeletionOrUpdateAdapter<StreamInfoMessageEntity> __updateAdapterOfStreamInfoMessageEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteForStream;

  public StreamInfoMessagesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // the numeric argument selects the entity-specific variant of each shared helper
    this.__insertionAdapterOfStreamInfoMessageEntity = new EntityInsertionAdapterImpl(__db, 6);
    this.__deletionAdapterOfStreamInfoMessageEntity = new EntityDeletionOrUpdateAdapterImpl(__db, 12);
    this.__updateAdapterOfStreamInfoMessageEntity = new EntityDeletionOrUpdateAdapterImpl(__db, 13);
    this.__preparedStmtOfDeleteForStream = new StreamDeleteStatement(__db, 2);
  }

  @Override
  public void insert(final StreamInfoMessageEntity info) {
    // Fails fast when called from within a coroutine-based suspending transaction, which a
    // blocking DAO call like this one cannot join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStreamInfoMessageEntity.insert(info);
      // Reached only when the adapter returns normally; endTransaction then commits, and without
      // this mark it rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final StreamInfoMessageEntity... infos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All varargs rows go in under one transaction, so if any insert throws, none of them are
      // kept.
      __insertionAdapterOfStreamInfoMessageEntity.insert(infos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<? extends StreamInfoMessageEntity> infos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStreamInfoMessageEntity.insert(infos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final StreamInfoMessageEntity info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfStreamInfoMessageEntity.handle(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<? extends StreamInfoMessageEntity> infos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple walks the whole list inside this one transaction, so a failure partway
      // through leaves no row deleted.
      __deletionAdapterOfStreamInfoMessageEntity.handleMultiple(infos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final StreamInfoMessageEntity info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfStreamInfoMessageEntity.handle(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<? extends StreamInfoMessageEntity> infos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfStreamInfoMessageEntity.handleMultiple(infos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteForStream(final long streamId) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out this DAO's reusable compiled statement; unless it is released in the
    // finally block below, later calls compile a fresh one instead of reusing it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteForStream.acquire();
    // SQLite placeholders are numbered from 1.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, streamId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction on both success and failure, so the statement is back in
      // place for the next deleteForStream call.
      __preparedStmtOfDeleteForStream.release(_stmt);
    }
  }

  @Override
  public Flowable<List<StreamInfoMessageEntity>> getListFlow(final long streamId) {
    final String _sql = "SELECT * FROM stream_info_messages WHERE  streamId = ?";
    // Borrows a pooled query with room for one argument; for streamId 42 the bound query reads
    // only rows whose streamId is 42.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, streamId);
    // Nothing is queried yet: the callable runs on subscription and again after each write the
    // invalidation tracker sees on stream_info_messages, and false means the query is not wrapped
    // in a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"stream_info_messages"}, new StreamRowsQueryCallable(2, this, _statement));
  }

  // Empty because this DAO needs no type converters;
  // StreamsDataBase_Impl.getRequiredTypeConverters collects this list.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
