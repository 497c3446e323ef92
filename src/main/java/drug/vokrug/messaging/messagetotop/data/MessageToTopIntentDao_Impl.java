/*
 * Reads and writes NextMessageToTopIntentEntity rows in the message_to_top table through Room and
 * RxJava. Insert and delete each build a Completable from a write callable that holds this DAO and
 * the entity, so no database work runs until the Completable is subscribed. Both reads return
 * Flowables tied to the message_to_top table, so Room queries again whenever that table changes.
 */
package drug.vokrug.messaging.messagetotop.data;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import cg.EntityDeletionOrUpdateAdapterImpl;

import drug.vokrug.messaging.messagetotop.data.model.NextMessageToTopIntentEntity;

import java.util.Collections;
import java.util.List;

import sg.EntityInsertionAdapterImpl;
import sg.EntityWriteCallable;
import sg.QueryCallable;

import io.reactivex.Flowable;

/**
 * DAO for the message_to_top table. Writes return a Completable built around an EntityWriteCallable, and
 * reads return Flowables that follow the table.
 */
public final class MessageToTopIntentDao_Impl implements MessageToTopIntentDao {
  public final RoomDatabase __db;

  /**
   * The insertion adapter, like the deletion adapter below, is built once in the constructor and
   * shared by every write through this DAO.
   */
  public final EntityInsertionAdapter<NextMessageToTopIntentEntity> __insertionAdapterOfNextMessageToTopIntentEntity;

  public final EntityDeletionOrUpdateAdapter<NextMessageToTopIntentEntity> __deletionAdapterOfNextMessageToTopIntentEntity;

  // The int arguments below select which generated operation the shared helper class performs.
  public MessageToTopIntentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNextMessageToTopIntentEntity = new EntityInsertionAdapterImpl(__db, 0);
    this.__deletionAdapterOfNextMessageToTopIntentEntity = new EntityDeletionOrUpdateAdapterImpl(__db, 1);
  }

  @Override
  public io.reactivex.Completable insert(final NextMessageToTopIntentEntity intent) {
    // Operation code 0 is used for insert here and 1 for delete below, matching the adapter codes
    // set in the constructor.
    EntityWriteCallable callable = new EntityWriteCallable(this, intent, 0);
    // fromCallable defers the write until subscription and passes any exception from the callable
    // to the subscriber as an error.
    return io.reactivex.Completable.fromCallable(callable);
  }

  @Override
  public io.reactivex.Completable delete(final NextMessageToTopIntentEntity intent) {
    EntityWriteCallable callable = new EntityWriteCallable(this, intent, 1);
    return io.reactivex.Completable.fromCallable(callable);
  }

  @Override
  public Flowable<List<NextMessageToTopIntentEntity>> get() {
    final String _sql = "SELECT * FROM message_to_top";
    // The second argument is the number of bound parameters, which is 0 for this query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false flag means the query does not run in a transaction, and the table array lists the
    // only table whose changes cause a new emission.
    return RxRoom.createFlowable(__db, false, new String[]{"message_to_top"}, new QueryCallable(this, _statement, 0));
  }

  @Override
  public Flowable<List<NextMessageToTopIntentEntity>> getForChat(final long chatId) {
    final String _sql = "SELECT * FROM message_to_top WHERE chatId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // SQLite parameter indexes start at 1, so the single placeholder in the WHERE clause is index
    // 1.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, chatId);
    return RxRoom.createFlowable(__db, false, new String[]{"message_to_top"}, new QueryCallable(this, _statement, 1));
  }

  /**
   * Returns an empty list because this DAO needs no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
