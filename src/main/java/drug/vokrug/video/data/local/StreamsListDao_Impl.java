/*
 * Implements the Room DAO for the streams list on top of one shared RoomDatabase, writing
 * StreamListElementEntity, StreamInfoEntity and StreamAuthEntity rows through insertion, deletion
 * and update adapters built in the constructor. Each write runs inside its own transaction that
 * commits only if the adapter call returns normally. Reads by type run lazily: getListMaybe yields
 * one result through a Maybe, and getStreamsList joins three tables and re-emits through RxRoom
 * whenever any of them changes. insertStreamsList wraps the inherited combined write in one outer
 * transaction, so the list, info and auth inserts either all land or all roll back.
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
import roomadapters.ListColumnInsertionAdapter;

import java.util.Collections;
import java.util.List;

import roomadapters.EntityInsertionAdapterImpl;

import roomcallables.StreamsListQueryCallable;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

public final class StreamsListDao_Impl extends StreamsListDao {
  /**
   * Shared by every method here; it is public, and the query callables and the stream-info
   * insertion adapter are handed this DAO instance.
   */
  public final RoomDatabase __db;

  private final EntityInsertionAdapter<StreamListElementEntity> __insertionAdapterOfStreamListElementEntity;

  private final EntityInsertionAdapter<StreamInfoEntity> __insertionAdapterOfStreamInfoEntity;

  private final EntityInsertionAdapter<StreamAuthEntity> __insertionAdapterOfStreamAuthEntity;

  /**
   * Created once per DAO instance and public, so helpers that receive this DAO can use the same
   * converters.
   */
  public final SimpleTypeConverters __simpleTypeConverters = new SimpleTypeConverters();

  private final EntityDeletionOrUpdateAdapter<StreamListElementEntity> __deletionAdapterOfStreamListElementEntity;

  private final EntityDeletionOrUpdateAdapter<StreamListElementEntity> __updateAdapterOfStreamListElementEntity;

  /**
   * One reusable prepared statement; deleteAllForType acquires it on each call and releases it
   * when finished.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllForType;

  public StreamsListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // All adapters are bound to the same database as the transactions opened below, so their
    // writes join those transactions.
    this.__insertionAdapterOfStreamListElementEntity = new EntityInsertionAdapterImpl(__db, 9);
    this.__insertionAdapterOfStreamInfoEntity = new ListColumnInsertionAdapter(this, __db, 3);
    this.__insertionAdapterOfStreamAuthEntity = new EntityInsertionAdapterImpl(__db, 10);
    this.__deletionAdapterOfStreamListElementEntity = new EntityDeletionOrUpdateAdapterImpl(__db, 18);
    this.__updateAdapterOfStreamListElementEntity = new EntityDeletionOrUpdateAdapterImpl(__db, 19);
    this.__preparedStmtOfDeleteAllForType = new StreamDeleteStatement(__db, 4);
  }

  /**
   * This DAO asks for no externally supplied type converters, so the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertAll(List<? extends StreamListElementEntity> streams) {
    // The same pattern is used by every write: setTransactionSuccessful is reached only if the
    // adapter call does not throw, and endTransaction in finally then commits, or otherwise rolls
    // back, so a failing element leaves none of the list written.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStreamListElementEntity.insert(streams);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertStreamInfo(List<StreamInfoEntity> streams) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStreamInfoEntity.insert(streams);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAuthList(List<StreamAuthEntity> auths) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStreamAuthEntity.insert(auths);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertStreamsList(long type, List<StreamListElementEntity> streams,
      List<StreamInfoEntity> infos, List<StreamAuthEntity> auths) {
    // Runs the base implementation inside a single transaction.
    __db.beginTransaction();
    try {
      // Unlike the other writes, this method makes no assertNotSuspendingTransaction check; if the
      // base method throws partway, the skipped setTransactionSuccessful makes endTransaction undo
      // every write already made.
      super.insertStreamsList(type, streams, infos, auths);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(List<? extends StreamListElementEntity> streams) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple applies the delete to each entity in the list within the one transaction
      // opened above.
      __deletionAdapterOfStreamListElementEntity.handleMultiple(streams);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(List<? extends StreamListElementEntity> streams) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfStreamListElementEntity.handleMultiple(streams);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllForType(long type) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction starts and is released in finally
    // after endTransaction, so it returns for reuse even when the delete throws.
    SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllForType.acquire();
    // SQLite bind indexes start at 1, matching the single placeholder in the delete statement.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, type);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllForType.release(_stmt);
    }
  }

  @Override
  public Maybe getListMaybe(long type) {
    final String _sql = "SELECT * FROM streams_list WHERE type = ?";
    // The query object is sized for one bind argument, which is the type placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    // Nothing is queried until subscription; the callable then runs the bound statement, and if it
    // returns null the Maybe completes empty.
    return Maybe.fromCallable(new StreamsListQueryCallable( this, _statement, 0));
  }

  @Override
  public Flowable getStreamsList(long type) {
    // Inner joins keep only list rows that have both a stream_info row and a stream_auth row with
    // the same id. For example, streamId 5 with an info row but no auth row is left out, and
    // streamersIds comes back under the alias hosters.
    final String _sql = "SELECT streams_list.streamId AS streamId , stream_info.streamersIds AS hosters, stream_auth.uuid AS uuid, stream_info.category AS category, stream_info.streamFeature as streamFeature, stream_info.viewersCount as viewersCount FROM streams_list INNER JOIN stream_info ON stream_info.id = streams_list.streamId INNER JOIN stream_auth ON stream_auth.id = streams_list.streamId WHERE streams_list.type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    // Listing all three joined tables makes the Flowable re-run the query when any of them
    // changes; false means the query is not run inside a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"streams_list","stream_info","stream_auth"}, new StreamsListQueryCallable( this, _statement, 1));
  }

  @Override
  public void insert(StreamListElementEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts every entity in the varargs array in one transaction; an empty array commits
      // nothing.
      __insertionAdapterOfStreamListElementEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(StreamListElementEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStreamListElementEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(StreamListElementEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes one entity, matched by the deletion adapter, inside its own transaction.
      __deletionAdapterOfStreamListElementEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(StreamListElementEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Updates one entity through the update adapter; it has the same commit-or-rollback handling
      // as the list form.
      __updateAdapterOfStreamListElementEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
