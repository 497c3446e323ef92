package daosupport;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.List;
import java.util.concurrent.Callable;

import drug.vokrug.messaging.chat.data.messages.local.dao.ChatTextDao_Impl;
import drug.vokrug.messaging.chat.data.messages.local.entities.UnsentChatTextMessageEntity;

/**
 * The query callables of the generated *Dao_Impl classes, merged into one class; the last
 * constructor argument picks the query. 0: ChatTextDao_Impl.getUnsentMessages (one read; the
 * statement is released after it), 1: getUnsentMessagesFlow (read again on each change of
 * chat_text_messages; the statement is released with the callable).
 */
public final class GetUnsentMessagesCallable implements Callable<List<UnsentChatTextMessageEntity>> {
  private final Object dao;
  private final RoomSQLiteQuery statement;
  private final int id;

  public GetUnsentMessagesCallable(Object dao, RoomSQLiteQuery statement, int id) {
    this.dao = dao;
    this.statement = statement;
    this.id = id;
  }

  @Override
  public List<UnsentChatTextMessageEntity> call() {
    if (id != 0 && id != 1) {
      throw new IllegalStateException("No query " + id);
    }
    ChatTextDao_Impl impl = (ChatTextDao_Impl) dao;
    // The cursor is not copied into memory first, and no cancellation signal is passed.
    Cursor cursor = DBUtil.query(impl.__db, statement, false, null);
    try {
      return UnsentChatTextMessages.readAll(cursor, impl);
    } finally {
      cursor.close();
      // Query 0 runs once, so its statement returns to the pool as soon as the read ends. Query 1
      // reruns and keeps it until finalize.
      if (id == 0) {
        statement.release();
      }
    }
  }

  @Override
  protected void finalize() {
    // Only query 1 releases here; query 0 already released in call.
    if (id == 1) {
      statement.release();
    }
  }
}
