/*
 * Persists stream hoster info rows in a Room database and reads one row by id, either as a live
 * stream or as a one-shot lookup. Each insert, delete and update runs its adapter call inside a
 * transaction that is marked successful only after the call returns, so a failure rolls it back.
 * The adapters come from shared helper classes built once in the constructor. Both queries hand
 * their bound statement, together with this DAO, to a callable helper.
 */
package drug.vokrug.video.data.local;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.Collections;
import java.util.List;

import localsupport.StreamHosterInfoQuery;

import roomadapters.EntityInsertionAdapterImpl;

import roomadapters.EntityDeletionOrUpdateAdapterImpl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StreamHosterInfoDao_Impl extends StreamHosterInfoDao {
  // Public, and this DAO is passed to the query callables in the two read methods.
  public final RoomDatabase __db;

  private final EntityInsertionAdapter<StreamHosterInfoEntity> __insertionAdapterOfStreamHosterInfoEntity;

  private final EntityDeletionOrUpdateAdapter<StreamHosterInfoEntity> __deletionAdapterOfStreamHosterInfoEntity;

  private final EntityDeletionOrUpdateAdapter<StreamHosterInfoEntity> __updateAdapterOfStreamHosterInfoEntity;

  public StreamHosterInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The shared helper classes pick their entity variant by the int argument
    this.__insertionAdapterOfStreamHosterInfoEntity = new EntityInsertionAdapterImpl(__db, 5);
    this.__deletionAdapterOfStreamHosterInfoEntity = new EntityDeletionOrUpdateAdapterImpl(__db, 9);
    this.__updateAdapterOfStreamHosterInfoEntity = new EntityDeletionOrUpdateAdapterImpl(__db, 10);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final StreamHosterInfoEntity streamHoster) {
    // Fails fast when called from inside a suspending transaction, before a blocking one is
    // opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStreamHosterInfoEntity.insert(streamHoster);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final StreamHosterInfoEntity... streamHoster) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All varargs rows share one transaction, so one failure undoes the others.
      __insertionAdapterOfStreamHosterInfoEntity.insert(streamHoster);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<? extends StreamHosterInfoEntity> streamsHosters) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A batch insert is all-or-nothing, because every row goes through the adapter before the
      // success mark.
      __insertionAdapterOfStreamHosterInfoEntity.insert(streamsHosters);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final StreamHosterInfoEntity streamHoster) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter's affected-row count is ignored, so a missing row gives no error here.
      __deletionAdapterOfStreamHosterInfoEntity.handle(streamHoster);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<? extends StreamHosterInfoEntity> streamsHosters) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfStreamHosterInfoEntity.handleMultiple(streamsHosters);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final StreamHosterInfoEntity streamHoster) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfStreamHosterInfoEntity.handle(streamHoster);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<? extends StreamHosterInfoEntity> streamsHosters) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every listed row is updated within this single transaction.
      __updateAdapterOfStreamHosterInfoEntity.handleMultiple(streamsHosters);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable getStreamHosterInfoFlow(final long streamId) {
    // The row is matched on its id column, which is compared with the given stream id.
    final String _sql = "SELECT * FROM stream_hoster_info WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, streamId);
    // Emits the row again whenever a write invalidates stream_hoster_info; false keeps the read
    // outside a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"stream_hoster_info"}, new StreamHosterInfoQuery(this, _statement, 0));
  }

  @Override
  public Maybe getStreamHosterInfoMaybe(final long streamId) {
    final String _sql = "SELECT * FROM stream_hoster_info WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, streamId);
    // Runs the query once per subscription; if the callable returns null, Maybe.fromCallable
    // completes without a value instead of signalling an error.
    return Maybe.fromCallable(new StreamHosterInfoQuery(this, _statement, 1));
  }
}
