/*
 * Room-backed access to the stream_available_gifts table, keyed by giftId. Single-row reads bind
 * one giftId into a pooled query and wrap a shared StreamAvailableGiftQueryCallable in a Single or
 * Maybe that runs once per subscription. The whole-table read is a Flowable that Room re-runs
 * whenever stream_available_gifts is invalidated. Insert, update and delete block the caller and
 * each run in a transaction that rolls back if the adapter throws.
 */
package drug.vokrug.video.data.local;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import roomadapters.EntityDeletionOrUpdateAdapterImpl;

import java.util.Collections;
import java.util.List;

import roomadapters.EntityInsertionAdapterImpl;

import queries.StreamAvailableGiftQueryCallable;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Flowable;
import io.reactivex.Single;

public final class StreamAvailableGiftsDao_Impl implements StreamAvailableGiftsDao {
    /**
     * Public, and every query callable is handed this DAO instance.
     */
    public final RoomDatabase __db;
    private final EntityDeletionOrUpdateAdapter<StreamAvailableGiftEntity> __deletionAdapterOfStreamAvailableGiftEntity;
    private final EntityInsertionAdapter<StreamAvailableGiftEntity> __insertionAdapterOfStreamAvailableGiftEntity;
    private final EntityDeletionOrUpdateAdapter<StreamAvailableGiftEntity> __updateAdapterOfStreamAvailableGiftEntity;

    @Override
    public void delete(StreamAvailableGiftEntity streamAvailableGiftEntity) {
        // Refuses to run while a suspending transaction is active, before the transaction below is
        // opened.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // A throw here skips setTransactionSuccessful, so endTransaction in the finally block
            // rolls back and the exception propagates.
            this.__deletionAdapterOfStreamAvailableGiftEntity.handle(streamAvailableGiftEntity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteAll(List<? extends StreamAvailableGiftEntity> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // One transaction covers the whole list, so a failure midway undoes the earlier
            // deletions.
            this.__deletionAdapterOfStreamAvailableGiftEntity.handleMultiple(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public Maybe<StreamAvailableGiftEntity> getStreamAvailableGiftMaybe(long j) {
        // The query has one ? and acquire reserves exactly one bind slot, filled with the gift id
        // below.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * from stream_available_gifts WHERE giftId = ?", 1);
        acquire.bindLong(1, j);
        // If no row has this giftId and the callable returns null, the Maybe completes empty
        // instead of signalling an error.
        return Maybe.fromCallable(new StreamAvailableGiftQueryCallable(this, acquire, 1));
    }

    @Override
    public Single<StreamAvailableGiftEntity> getStreamAvailableGiftSingle(long j) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * from stream_available_gifts WHERE giftId = ?", 1);
        acquire.bindLong(1, j);
        // Same SQL as the Maybe read, but a different trailing int on the callable. That int is
        // the only difference between the callables built in this DAO.
        return RxRoom.createSingle(new StreamAvailableGiftQueryCallable(this, acquire, 0));
    }

    @Override
    public Flowable<List<StreamAvailableGiftEntity>> getStreamAvailableGiftsFlow() {
        // No bind arguments, so acquire reserves 0 slots. The Flowable re-emits the full list each
        // time Room invalidates stream_available_gifts, and the query runs outside a transaction.
        return RxRoom.createFlowable(this.__db, false, new String[]{"stream_available_gifts"}, new StreamAvailableGiftQueryCallable(this, RoomSQLiteQuery.acquire("SELECT * from stream_available_gifts", 0), 2));
    }

    @Override
    public void insert(StreamAvailableGiftEntity streamAvailableGiftEntity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfStreamAvailableGiftEntity.insert(streamAvailableGiftEntity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void insert(StreamAvailableGiftEntity... streamAvailableGiftEntities) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // All entities in the array are written in one transaction and committed together.
            this.__insertionAdapterOfStreamAvailableGiftEntity.insert(streamAvailableGiftEntities);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void insertAll(List<? extends StreamAvailableGiftEntity> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The List overload keeps the same all-or-nothing transaction behaviour.
            this.__insertionAdapterOfStreamAvailableGiftEntity.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void update(StreamAvailableGiftEntity streamAvailableGiftEntity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Uses the update adapter, which is the delete adapter's class built with a different
            // int.
            this.__updateAdapterOfStreamAvailableGiftEntity.handle(streamAvailableGiftEntity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void updateAll(List<? extends StreamAvailableGiftEntity> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Every entity in the list is updated in one transaction, so a failure leaves none of
            // them changed.
            this.__updateAdapterOfStreamAvailableGiftEntity.handleMultiple(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * The delete and update adapters share a class and database and differ only in the ints 4 and
     * 5. Exchanging those values would exchange delete and update behaviour.
     */
    public StreamAvailableGiftsDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfStreamAvailableGiftEntity = new EntityInsertionAdapterImpl(roomDatabase, 2);
        this.__deletionAdapterOfStreamAvailableGiftEntity = new EntityDeletionOrUpdateAdapterImpl(roomDatabase, 4);
        this.__updateAdapterOfStreamAvailableGiftEntity = new EntityDeletionOrUpdateAdapterImpl(roomDatabase, 5);
    }

    /**
     * This DAO needs no type converters, so the list is empty.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
