/*
 * Persists stream info rows in a Room database and queries them by one id, by a list of ids, all
 * at once, or as a row count. Each write method wraps its adapter call in a transaction that
 * commits only when the call returns normally. Each read acquires a pooled RoomSQLiteQuery, binds
 * any arguments and passes it with this DAO to a StreamInfoQuery callable, whose int argument
 * differs per method. Observable reads are re-run by Room whenever stream_info changes, while
 * one-shot reads run once per subscription.
 */
package drug.vokrug.video.data.local;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.StringUtil;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.Collections;
import java.util.List;

import localsupport.StreamInfoQuery;

import roomadapters.EntityDeletionOrUpdateAdapterImpl;
import roomadapters.ListColumnInsertionAdapter;
import roomhelpers.ListColumnUpdateAdapter;

@SuppressWarnings("unchecked")
public final class StreamInfoDao_Impl implements StreamInfoDao {
  public final RoomDatabase __db;

  /**
   * Created along with the DAO, and reachable through this public field by the helpers that
   * receive this DAO.
   */
  public final SimpleTypeConverters __simpleTypeConverters = new SimpleTypeConverters();

  private final EntityInsertionAdapter<StreamInfoEntity> __insertionAdapterOfStreamInfoEntity;

  private final EntityDeletionOrUpdateAdapter<StreamInfoEntity> __deletionAdapterOfStreamInfoEntity;

  private final EntityDeletionOrUpdateAdapter<StreamInfoEntity> __updateAdapterOfStreamInfoEntity;

  public StreamInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The shared helper classes pick their entity variant by the int argument
    this.__insertionAdapterOfStreamInfoEntity = new ListColumnInsertionAdapter(this, __db, 2);
    this.__deletionAdapterOfStreamInfoEntity = new EntityDeletionOrUpdateAdapterImpl(__db, 11);
    this.__updateAdapterOfStreamInfoEntity = new ListColumnUpdateAdapter(this, __db, 2);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final StreamInfoEntity streamInfoEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the row
      // back.
      __insertionAdapterOfStreamInfoEntity.insert(streamInfoEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final StreamInfoEntity... streamInfoEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All varargs rows go in one transaction, so one failure discards the others.
      __insertionAdapterOfStreamInfoEntity.insert(streamInfoEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<? extends StreamInfoEntity> streamsInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStreamInfoEntity.insert(streamsInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final StreamInfoEntity streamInfoEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfStreamInfoEntity.handle(streamInfoEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<? extends StreamInfoEntity> streamsInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All listed rows are removed in one transaction, so a single failure leaves every row in
      // place.
      __deletionAdapterOfStreamInfoEntity.handleMultiple(streamsInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final StreamInfoEntity streamInfoEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfStreamInfoEntity.handle(streamInfoEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<? extends StreamInfoEntity> streamsInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The same single-transaction rule applies to a batch update.
      __updateAdapterOfStreamInfoEntity.handleMultiple(streamsInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable getStreamInfoFlow(final long streamId) {
    final String _sql = "SELECT * FROM stream_info WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, streamId);
    // Re-emits whenever stream_info is invalidated; the false flag runs the read outside a
    // transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"stream_info"}, new StreamInfoQuery(this, _statement, 0));
  }

  @Override
  public Flowable getStreamsInfoListFlow() {
    final String _sql = "SELECT * FROM stream_info";
    // The query has no placeholders, so the pooled query is sized for zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{"stream_info"}, new StreamInfoQuery(this, _statement, 4));
  }

  @Override
  public Flowable getStreamInfoListFlow(final List<Long> streamsIds) {
    // The IN list is built with one placeholder per id, because its length is only known at call
    // time.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM stream_info WHERE id IN (");
    // A null list throws NullPointerException here, before any query is built.
    final int _inputSize = streamsIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Example: streamsIds [5, 9] gives "SELECT * FROM stream_info WHERE id IN (?,?)" with two
    // arguments.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : streamsIds) {
      // A null element is bound as SQL NULL, which never equals any id in an IN test, so it
      // matches no row.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      // Arguments are numbered from 1 in list order, so [5, 9] binds 5 at index 1 and 9 at index
      // 2.
      _argIndex++;
    }
    return RxRoom.createFlowable(__db, false, new String[]{"stream_info"}, new StreamInfoQuery(this, _statement, 2));
  }

  @Override
  public Maybe getStreamInfoMaybe(final long streamId) {
    final String _sql = "SELECT * FROM stream_info WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, streamId);
    // If the callable returns null, the Maybe completes empty instead of signalling an error.
    return Maybe.fromCallable(new StreamInfoQuery(this, _statement, 1));
  }

  @Override
  public Single getStreamInfoCountSingle(final long streamId) {
    // COUNT(*) yields one row even when nothing matches, giving 0 for an id that is not stored.
    final String _sql = "SELECT COUNT(*) from stream_info WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, streamId);
    // createSingle runs the count once per subscription, and nothing watches the table afterwards.
    return RxRoom.createSingle(new StreamInfoQuery(this, _statement, 3));
  }
}
