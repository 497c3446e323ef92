/*
 * Room-backed data access for the stream_auth table. Reads bind their id arguments into pooled
 * RoomSQLiteQuery objects and hand them, with this DAO, to a shared StreamAuthQueryCallable that
 * runs when a subscriber arrives. The Flowable reads query again whenever Room marks stream_auth
 * as changed, while the Single and Maybe reads run once per subscription. Writes run synchronously
 * on the calling thread, each inside its own transaction, so a batch either commits as a whole or
 * not at all.
 */
package drug.vokrug.video.data.local;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.StringUtil;

import roomadapters.EntityDeletionOrUpdateAdapterImpl;

import java.util.Collections;
import java.util.List;

import roomadapters.EntityInsertionAdapterImpl;

import queries.StreamAuthQueryCallable;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Flowable;
import io.reactivex.Single;

public final class StreamAuthDao_Impl extends StreamAuthDao {
    /**
     * Public, and the query callables receive this DAO instance rather than the database itself.
     */
    public final RoomDatabase __db;
    /**
     * The delete and update adapters are the same class and differ only in the int given in the
     * constructor.
     */
    private final EntityDeletionOrUpdateAdapter<StreamAuthEntity> __deletionAdapterOfStreamAuthEntity;
    private final EntityInsertionAdapter<StreamAuthEntity> __insertionAdapterOfStreamAuthEntity;
    private final EntityDeletionOrUpdateAdapter<StreamAuthEntity> __updateAdapterOfStreamAuthEntity;

    @Override
    public void delete(StreamAuthEntity streamAuthEntity) {
        // Rejects a call made while a suspending transaction is active, before any database work
        // begins.
        this.__db.assertNotSuspendingTransaction();
        // If handle throws, setTransactionSuccessful is skipped and endTransaction in the finally
        // block rolls the change back. The exception still reaches the caller.
        this.__db.beginTransaction();
        try {
            this.__deletionAdapterOfStreamAuthEntity.handle(streamAuthEntity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteAll(List<? extends StreamAuthEntity> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Every element goes through one transaction, so a failure on any of them undoes those
            // already deleted.
            this.__deletionAdapterOfStreamAuthEntity.handleMultiple(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public Single<Integer> getStreamAuthCountSingle(long j) {
        // The second argument to acquire is the number of bind arguments and must equal the number
        // of ? marks. Index 1 in bindLong is the first mark.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(*) from stream_auth WHERE id = ?", 1);
        acquire.bindLong(1, j);
        // Each query method passes a different trailing int to the shared callable class; that int
        // is the only thing that sets the callables built here apart.
        return RxRoom.createSingle(new StreamAuthQueryCallable(this, acquire, 3));
    }

    @Override
    public Flowable<StreamAuthEntity> getStreamAuthFlow(long j) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM stream_auth WHERE id = ?", 1);
        acquire.bindLong(1, j);
        // false keeps the query outside a transaction. Listing stream_auth makes the Flowable emit
        // again each time Room sees that table invalidated, for example after an insert or update
        // through this DAO.
        return RxRoom.createFlowable(this.__db, false, new String[]{"stream_auth"}, new StreamAuthQueryCallable(this, acquire, 0));
    }

    @Override
    public Flowable<List<StreamAuthEntity>> getStreamAuthListFlow(List<Long> list) {
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        newStringBuilder.append("SELECT * FROM stream_auth WHERE id IN (");
        int size = list.size();
        // Appends size comma-separated ? marks. For ids [5, 7] the SQL becomes SELECT * FROM
        // stream_auth WHERE id IN (?,?) with 2 bind slots, and an empty list gives IN () with no
        // arguments.
        StringUtil.appendPlaceholders(newStringBuilder, size);
        newStringBuilder.append(")");
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(newStringBuilder.toString(), size);
        int i = 1;
        for (Long l : list) {
            // A null element is bound as SQL NULL. Under SQL comparison rules id IN (NULL) is
            // never true, so that slot matches no row. i still advances, so later ids keep their
            // positions.
            if (l == null) {
                acquire.bindNull(i);
            } else {
                acquire.bindLong(i, l.longValue());
            }
            i++;
        }
        // All values are bound before the Flowable is built, so later changes to the passed list
        // do not affect the query.
        return RxRoom.createFlowable(this.__db, false, new String[]{"stream_auth"}, new StreamAuthQueryCallable(this, acquire, 2));
    }

    @Override
    public Maybe<StreamAuthEntity> getStreamAuthMaybe(long j) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM stream_auth WHERE id = ?", 1);
        acquire.bindLong(1, j);
        // Maybe.fromCallable completes empty when the callable returns null, so an absent id gives
        // an empty Maybe rather than an error. Unlike the Flowable read, it does not watch the
        // table.
        return Maybe.fromCallable(new StreamAuthQueryCallable(this, acquire, 1));
    }

    @Override
    public void insert(StreamAuthEntity streamAuthEntity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfStreamAuthEntity.insert(streamAuthEntity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void insert(StreamAuthEntity... streamAuthEntities) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // All rows in the array share one transaction and are committed together.
            this.__insertionAdapterOfStreamAuthEntity.insert(streamAuthEntities);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void insertAll(List<? extends StreamAuthEntity> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Same single-transaction behaviour as the varargs overload, applied to a List.
            this.__insertionAdapterOfStreamAuthEntity.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void update(StreamAuthEntity streamAuthEntity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Goes through the update adapter, which differs from the delete adapter only by its
            // construction int.
            this.__updateAdapterOfStreamAuthEntity.handle(streamAuthEntity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void updateAll(List<? extends StreamAuthEntity> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Every entity is updated inside one transaction, so either all updates persist or
            // none do.
            this.__updateAdapterOfStreamAuthEntity.handleMultiple(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * The delete and update adapters are the same class on the same database, built with different
     * ints. Swapping 2 and 3 would therefore swap what delete and update do.
     */
    public StreamAuthDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfStreamAuthEntity = new EntityInsertionAdapterImpl(roomDatabase, 1);
        this.__deletionAdapterOfStreamAuthEntity = new EntityDeletionOrUpdateAdapterImpl(roomDatabase, 2);
        this.__updateAdapterOfStreamAuthEntity = new EntityDeletionOrUpdateAdapterImpl(roomDatabase, 3);
    }

    /**
     * No type converters are needed by this DAO, so the list is empty.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
