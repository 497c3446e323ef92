/*
 * Room data-access implementation for the stream_paid table, bound to one RoomDatabase. Inserts,
 * deletes and updates each run one adapter call inside their own transaction, committing only when
 * the adapter returns normally. deleteForStream binds a stream id into a shared compiled statement
 * and runs it the same way. Two Flowables read the table: one over all rows and one limited to a
 * single stream. Both re-query whenever the invalidation tracker reports a write to stream_paid.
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

import io.reactivex.Flowable;

import java.util.Collections;
import java.util.List;

import roomadapters.EntityInsertionAdapterImpl;

import dbsupport.StreamPaidQueryCallable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StreamPaidDao_Impl extends StreamPaidDao {
  public final RoomDatabase __db;

  private final EntityInsertionAdapter<StreamPaidEntity> __insertionAdapterOfStreamPaidEntity;

  private final EntityDeletionOrUpdateAdapter<StreamPaidEntity> __deletionAdapterOfStreamPaidEntity;

  private final EntityDeletionOrUpdateAdapter<StreamPaidEntity> __updateAdapterOfStreamPaidEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteForStream;

  public StreamPaidDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // the numeric argument selects the entity-specific variant of each shared helper
    this.__insertionAdapterOfStreamPaidEntity = new EntityInsertionAdapterImpl(__db, 7);
    this.__deletionAdapterOfStreamPaidEntity = new EntityDeletionOrUpdateAdapterImpl(__db, 14);
    this.__updateAdapterOfStreamPaidEntity = new EntityDeletionOrUpdateAdapterImpl(__db, 15);
    this.__preparedStmtOfDeleteForStream = new StreamDeleteStatement(__db, 3);
  }

  @Override
  public void insert(final StreamPaidEntity info) {
    // Throws if called from inside a suspending coroutine transaction, which this blocking call
    // could not take part in.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStreamPaidEntity.insert(info);
      // Without this mark, endTransaction rolls back, which is what happens when the adapter
      // throws.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final StreamPaidEntity... infos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every varargs entity is inserted in one transaction, so the batch is kept whole or not at
      // all.
      __insertionAdapterOfStreamPaidEntity.insert(infos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<? extends StreamPaidEntity> infos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Even an empty list still runs the begin and commit pair.
      __insertionAdapterOfStreamPaidEntity.insert(infos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final StreamPaidEntity info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfStreamPaidEntity.handle(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<? extends StreamPaidEntity> infos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is deleted under one transaction, so an exception on any entity undoes the
      // earlier deletions too.
      __deletionAdapterOfStreamPaidEntity.handleMultiple(infos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final StreamPaidEntity info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfStreamPaidEntity.handle(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<? extends StreamPaidEntity> infos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfStreamPaidEntity.handleMultiple(infos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteForStream(final long streamId) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement; it must go back through release in the finally block so
    // the next call can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteForStream.acquire();
    int _argIndex = 1;
    // The id is bound to placeholder 1 before the transaction opens; only the execution runs
    // inside it.
    _stmt.bindLong(_argIndex, streamId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, whether it committed or rolled back.
      __preparedStmtOfDeleteForStream.release(_stmt);
    }
  }

  @Override
  public Flowable<List<StreamPaidEntity>> getAllPaidEntityFlow() {
    final String _sql = "SELECT * FROM stream_paid";
    // Zero argument slots: the query has no placeholders, so nothing is bound before it is handed
    // to the callable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Emits the full table at subscription and again after any write to stream_paid, including
    // those made through this DAO's own insert, update and delete methods.
    return RxRoom.createFlowable(__db, false, new String[]{"stream_paid"}, new StreamPaidQueryCallable(this, _statement, 0));
  }

  @Override
  public Flowable<List<StreamPaidEntity>> getListForStreamFlow(final long streamId) {
    final String _sql = "SELECT * FROM stream_paid WHERE streamId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // For streamId 7 only rows with streamId 7 are emitted, yet writes to other streams' rows
    // still trigger a re-query because invalidation is tracked per table, not per row.
    _statement.bindLong(_argIndex, streamId);
    return RxRoom.createFlowable(__db, false, new String[]{"stream_paid"}, new StreamPaidQueryCallable(this, _statement, 1));
  }

  // No type converters are needed, so StreamsDataBase_Impl records an empty list for this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
