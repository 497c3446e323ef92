/*
 * Room insertion adapter that supplies the insert text and binds each entity through
 * UnsentChatTextMessages.bindAll, passing the DAO along. Only index 0 is valid, and both methods
 * check it.
 */
package daosupport;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import drug.vokrug.messaging.chat.data.messages.local.dao.ChatTextDao_Impl;
import drug.vokrug.messaging.chat.data.messages.local.entities.UnsentChatTextMessageEntity;

/**
 * The insertion adapters of the generated *Dao_Impl classes, merged into one class; the last
 * constructor argument picks the adapter. 0: ChatTextDao_Impl's insert of an
 * UnsentChatTextMessageEntity into chat_text_messages, replacing a row with the same id.
 */
public final class UnsentChatTextMessageInsertionAdapter<T> extends EntityInsertionAdapter<T> {
  private final Object dao;
  private final int id;

  public UnsentChatTextMessageInsertionAdapter(Object dao, RoomDatabase database, int id) {
    super(database);
    this.dao = dao;
    this.id = id;
  }

  @Override
  protected String createQuery() {
    if (id != 0) {
      throw new IllegalStateException("No insertion adapter " + id);
    }
    // Ten columns and ten placeholders, so binding positions 1 to 10 follow this column order. OR
    // REPLACE makes a clash on a key delete the old row before the new one is inserted.
    return "INSERT OR REPLACE INTO `chat_text_messages` (`id`,`peerType`,`peerId`,`senderId`,`time`,`messagesTtl`,`text`,`link`,`answer`,`to_top`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  protected void bind(SupportSQLiteStatement statement, T entity) {
    if (id != 0) {
      throw new IllegalStateException("No insertion adapter " + id);
    }
    // Neither cast is checked by the generic type, so a wrong DAO or entity throws
    // ClassCastException here.
    UnsentChatTextMessages.bindAll(statement, (ChatTextDao_Impl) dao, (UnsentChatTextMessageEntity) entity);
  }
}
