/*
 * Room data-access implementation for the stream_paid_rating table, bound to one RoomDatabase. Its
 * insert, delete and update methods each wrap one adapter call in a transaction that commits only
 * if the adapter returns normally. Unlike the other DAOs here, it has no shared delete statement
 * and no per-stream delete. getPaidRating returns a Flowable of the rows for one stream id that
 * refreshes on every write to the table.
 */
package drug.vokrug.video.data.local;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import roomadapters.EntityDeletionOrUpdateAdapterImpl;
import roomhelpers.StreamRowsQueryCallable;

import io.reactivex.Flowable;

import java.util.Collections;
import java.util.List;

import roomadapters.EntityInsertionAdapterImpl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StreamPaidRatingDao_Impl extends StreamPaidRatingDao {
  public final RoomDatabase __db;

  private final EntityInsertionAdapter<StreamPaidRatingEntity> __insertionAdapterOfStreamPaidRatingEntity;

  private final EntityDeletionOrUpdateAdapter<StreamPaidRatingEntity> __deletionAdapterOfStreamPaidRatingEntity;

  private final EntityDeletionOrUpdateAdapter<StreamPaidRatingEntity> __updateAdapterOfStreamPaidRatingEntity;

  public StreamPaidRatingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // the numeric argument selects the entity-specific variant of each shared helper
    this.__insertionAdapterOfStreamPaidRatingEntity = new EntityInsertionAdapterImpl(__db, 8);
    this.__deletionAdapterOfStreamPaidRatingEntity = new EntityDeletionOrUpdateAdapterImpl(__db, 16);
    this.__updateAdapterOfStreamPaidRatingEntity = new EntityDeletionOrUpdateAdapterImpl(__db, 17);
  }

  @Override
  public void insert(final StreamPaidRatingEntity info) {
    // Rejects calls made from inside a suspending coroutine transaction, which this blocking
    // method cannot join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStreamPaidRatingEntity.insert(info);
      // Marks the transaction for commit; if the insert throws, this is skipped and endTransaction
      // rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final StreamPaidRatingEntity... infos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All varargs entities share one transaction, so an exception on one discards the whole
      // batch.
      __insertionAdapterOfStreamPaidRatingEntity.insert(infos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<? extends StreamPaidRatingEntity> infos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An empty list still opens and commits a transaction.
      __insertionAdapterOfStreamPaidRatingEntity.insert(infos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final StreamPaidRatingEntity info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The deletion adapter runs inside the transaction, so a failure leaves the row in place.
      __deletionAdapterOfStreamPaidRatingEntity.handle(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<? extends StreamPaidRatingEntity> infos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple processes the whole list in this single transaction, so a failure midway
      // keeps every row.
      __deletionAdapterOfStreamPaidRatingEntity.handleMultiple(infos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final StreamPaidRatingEntity info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfStreamPaidRatingEntity.handle(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<? extends StreamPaidRatingEntity> infos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity in the list is updated under one transaction, committed only after the last
      // one succeeds.
      __updateAdapterOfStreamPaidRatingEntity.handleMultiple(infos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<List<StreamPaidRatingEntity>> getPaidRating(final long id) {
    final String _sql = "SELECT * FROM stream_paid_rating WHERE streamId = ?";
    // A pooled query with one argument slot, filled on the next line.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // For id 9 the query returns only rows whose streamId is 9.
    _statement.bindLong(_argIndex, id);
    // The callable runs on subscription and again after any write to stream_paid_rating, even one
    // touching another stream, because invalidation is per table.
    return RxRoom.createFlowable(__db, false, new String[]{"stream_paid_rating"}, new StreamRowsQueryCallable(3, this, _statement));
  }

  // Empty: StreamsDataBase_Impl records that this DAO needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
