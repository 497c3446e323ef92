/*
 * Reads message_to_top rows through a prepared query on the DAO's database into
 * NextMessageToTopIntentEntity objects. Ids 0 and 1 share the same row mapping and differ only in
 * the query they were given.
 */
package sg;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import drug.vokrug.messaging.messagetotop.data.MessageToTopIntentDao_Impl;
import drug.vokrug.messaging.messagetotop.data.model.NextMessageToTopIntentEntity;

/**
 * The query callables of the generated *Dao_Impl classes, merged into one class; the last
 * constructor argument picks the query. 0: MessageToTopIntentDao_Impl.get, 1:
 * MessageToTopIntentDao_Impl.getForChat; both read message_to_top rows into entities.
 */
public final class QueryCallable implements Callable<List<NextMessageToTopIntentEntity>> {
  private final Object dao;
  private final RoomSQLiteQuery statement;
  private final int id;

  public QueryCallable(Object dao, RoomSQLiteQuery statement, int id) {
    this.dao = dao;
    this.statement = statement;
    this.id = id;
  }

  @Override
  public List<NextMessageToTopIntentEntity> call() {
    // An unknown id fails before any query runs or cursor opens.
    if (id != 0 && id != 1) {
      throw new IllegalStateException("No query " + id);
    }
    MessageToTopIntentDao_Impl impl = (MessageToTopIntentDao_Impl) dao;
    Cursor cursor = DBUtil.query(impl.__db, statement, false, null);
    try {
      int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      int messageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message_id");
      int chatIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chatId");
      // No rows gives an empty list.
      List<NextMessageToTopIntentEntity> result = new ArrayList<>(cursor.getCount());
      while (cursor.moveToNext()) {
        result.add(new NextMessageToTopIntentEntity(
            cursor.getLong(idIndex),
            cursor.getLong(messageIdIndex),
            cursor.getLong(chatIdIndex)));
      }
      return result;
    } finally {
      // The query is not released after a call, so the same callable can run it again.
      cursor.close();
    }
  }

  @Override
  protected void finalize() {
    // The pooled query is returned only when the callable is collected.
    statement.release();
  }
}
