/*
 * Converts between UnsentChatTextMessageEntity objects and chat_text_messages rows. bindAll fills
 * statement parameters for the update adapter. readAll turns a query cursor into entities for the
 * unsent-messages callables. Both use the DAO's converter to keep the answer as text.
 */
package daosupport;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import drug.vokrug.messaging.chat.data.messages.local.dao.ChatTextDao_Impl;
import drug.vokrug.messaging.chat.data.messages.local.entities.UnsentChatTextMessageEntity;

/**
 * Column binding and reading of chat_text_messages shared by the merged ChatTextDao_Impl helpers:
 * the ten columns in table order, the answer stored through the DAO's AnswerTypeRoomConverter.
 */
final class UnsentChatTextMessages {
  private UnsentChatTextMessages() {
  }

  /** Binds the ten columns from index 1; returns the next free index. */
  static int bindAll(SupportSQLiteStatement statement, ChatTextDao_Impl dao, UnsentChatTextMessageEntity value) {
    // SQLite parameters start at 1. This order matches the SET list of the UPDATE in
    // UnsentChatTextMessageUpdateAdapter, so the WHERE id parameter comes next at index 11.
    statement.bindLong(1, value.getId());
    statement.bindLong(2, value.getPeerType());
    statement.bindLong(3, value.getPeerId());
    statement.bindLong(4, value.getSenderId());
    statement.bindLong(5, value.getTime());
    statement.bindLong(6, value.getMessagesTtl());
    statement.bindString(7, value.getText());
    // link is the only nullable column, so a null link gets bindNull instead of bindString.
    if (value.getLink() == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, value.getLink());
    }
    statement.bindString(9, dao.__answerTypeRoomConverter.fromAnswerType(value.getAnswer()));
    // The boolean is stored as 1 or 0; readAll reads any non-zero value back as true.
    statement.bindLong(10, value.getToTop() ? 1L : 0L);
    return 11;
  }

  static List<UnsentChatTextMessageEntity> readAll(Cursor cursor, ChatTextDao_Impl dao) {
    // Columns are found by name, so the query may list them in any order. A missing column throws
    // before any row is read.
    int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
    int peerType = CursorUtil.getColumnIndexOrThrow(cursor, "peerType");
    int peerId = CursorUtil.getColumnIndexOrThrow(cursor, "peerId");
    int senderId = CursorUtil.getColumnIndexOrThrow(cursor, "senderId");
    int time = CursorUtil.getColumnIndexOrThrow(cursor, "time");
    int messagesTtl = CursorUtil.getColumnIndexOrThrow(cursor, "messagesTtl");
    int text = CursorUtil.getColumnIndexOrThrow(cursor, "text");
    int link = CursorUtil.getColumnIndexOrThrow(cursor, "link");
    int answer = CursorUtil.getColumnIndexOrThrow(cursor, "answer");
    int toTop = CursorUtil.getColumnIndexOrThrow(cursor, "to_top");
    List<UnsentChatTextMessageEntity> result = new ArrayList<>(cursor.getCount());
    while (cursor.moveToNext()) {
      result.add(new UnsentChatTextMessageEntity(
          cursor.getLong(id),
          cursor.getInt(peerType),
          cursor.getLong(peerId),
          cursor.getLong(senderId),
          cursor.getLong(time),
          cursor.getLong(messagesTtl),
          cursor.getString(text),
          cursor.isNull(link) ? null : cursor.getString(link),
          dao.__answerTypeRoomConverter.toAnswerType(cursor.getString(answer)),
          cursor.getInt(toTop) != 0));
    }
    return result;
  }
}
