/*
 * Stores and reads stream gift lists in a Room database, filtered by the receiverSexIsMale and
 * vipOnlyList columns. Writes go through insertion, deletion and update adapters built once in the
 * constructor. Each call runs inside its own transaction, which commits only if the adapter
 * returns normally. The insertion and update adapters receive this DAO as well as the database,
 * and the DAO exposes the database and a SimpleTypeConverters instance as public fields. The two
 * queries bind the same pair of flags: one reads once as a Single, the other keeps emitting as the
 * table changes.
 */
package drug.vokrug.video.data.local;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.Collections;
import java.util.List;

import localsupport.StreamGiftsQuery;

import roomadapters.EntityDeletionOrUpdateAdapterImpl;
import roomadapters.ListColumnInsertionAdapter;
import roomhelpers.ListColumnUpdateAdapter;

@SuppressWarnings("unchecked")
public final class StreamGiftListDao_Impl implements StreamGiftListDao {
  public final RoomDatabase __db;

  /**
   * Created along with the DAO, and reachable through this public field by the adapters and query
   * helpers that are given this DAO.
   */
  public final SimpleTypeConverters __simpleTypeConverters = new SimpleTypeConverters();

  private final EntityInsertionAdapter<StreamGiftListEntity> __insertionAdapterOfStreamGiftListEntity;

  private final EntityDeletionOrUpdateAdapter<StreamGiftListEntity> __deletionAdapterOfStreamGiftListEntity;

  private final EntityDeletionOrUpdateAdapter<StreamGiftListEntity> __updateAdapterOfStreamGiftListEntity;

  public StreamGiftListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The shared helper classes pick their entity variant by the int argument
    this.__insertionAdapterOfStreamGiftListEntity = new ListColumnInsertionAdapter(this, __db, 1);
    this.__deletionAdapterOfStreamGiftListEntity = new EntityDeletionOrUpdateAdapterImpl(__db, 8);
    this.__updateAdapterOfStreamGiftListEntity = new ListColumnUpdateAdapter(this, __db, 1);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final StreamGiftListEntity giftList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A thrown insert skips setTransactionSuccessful, so endTransaction rolls the row back.
      __insertionAdapterOfStreamGiftListEntity.insert(giftList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final StreamGiftListEntity... giftList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All varargs lists are written in one transaction, so one failure discards the rest.
      __insertionAdapterOfStreamGiftListEntity.insert(giftList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<? extends StreamGiftListEntity> giftLists) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list shares one transaction, keeping a batch insert all-or-nothing.
      __insertionAdapterOfStreamGiftListEntity.insert(giftLists);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final StreamGiftListEntity giftList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfStreamGiftListEntity.handle(giftList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<? extends StreamGiftListEntity> giftLists) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every listed entity is removed within this one transaction.
      __deletionAdapterOfStreamGiftListEntity.handleMultiple(giftLists);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final StreamGiftListEntity giftList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The update adapter, like the insertion adapter, was also given this DAO in the
      // constructor.
      __updateAdapterOfStreamGiftListEntity.handle(giftList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<? extends StreamGiftListEntity> giftLists) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfStreamGiftListEntity.handleMultiple(giftLists);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single getStreamGiftsByType(final boolean receiverSexIsMale,
      final boolean vipOnlyList) {
    final String _sql = "SELECT * from stream_gifts_list_by_type WHERE receiverSexIsMale = ? AND vipOnlyList = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // SQLite has no boolean type, so each flag is bound as 1 or 0; for example,
    // receiverSexIsMale=true and vipOnlyList=false bind 1 at index 1 and 0 at index 2.
    final int _tmp = receiverSexIsMale ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    final int _tmp_1 = vipOnlyList ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    // The Single runs the bound query once per subscription; unlike the flowable below, nothing
    // watches the table.
    return RxRoom.createSingle(new StreamGiftsQuery(this, _statement, 0));
  }

  @Override
  public Flowable getStreamGiftsByTypeFlowable(
      final boolean receiverSexIsMale, final boolean vipOnlyList) {
    final String _sql = "SELECT * from stream_gifts_list_by_type WHERE receiverSexIsMale = ? AND vipOnlyList = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final int _tmp = receiverSexIsMale ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    final int _tmp_1 = vipOnlyList ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    // Room re-runs the query and emits again whenever stream_gifts_list_by_type is invalidated,
    // for example after any insert, update or delete above; false keeps the read outside a
    // transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"stream_gifts_list_by_type"}, new StreamGiftsQuery(this, _statement, 1));
  }

}
