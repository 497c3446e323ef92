package daosupport;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import drug.vokrug.messaging.chat.data.messages.local.dao.ChatTextDao_Impl;
import drug.vokrug.messaging.chat.data.messages.local.entities.UnsentChatTextMessageEntity;

/**
 * The update adapters of the generated *Dao_Impl classes, merged into one class; the last
 * constructor argument picks the adapter. 0: ChatTextDao_Impl's update of every column of an
 * UnsentChatTextMessageEntity, found by its id.
 */
public final class UnsentChatTextMessageUpdateAdapter<T> extends EntityDeletionOrUpdateAdapter<T> {
  private final Object dao;
  private final int id;

  public UnsentChatTextMessageUpdateAdapter(Object dao, RoomDatabase database, int id) {
    super(database);
    this.dao = dao;
    this.id = id;
  }

  @Override
  protected String createQuery() {
    if (id != 0) {
      throw new IllegalStateException("No update adapter " + id);
    }
    // Eleven placeholders: the ten SET values, then the WHERE id. OR ABORT stops the statement on
    // a constraint conflict instead of replacing a row.
    return "UPDATE OR ABORT `chat_text_messages` SET `id` = ?,`peerType` = ?,`peerId` = ?,`senderId` = ?,`time` = ?,`messagesTtl` = ?,`text` = ?,`link` = ?,`answer` = ?,`to_top` = ? WHERE `id` = ?";
  }

  @Override
  protected void bind(SupportSQLiteStatement statement, T entity) {
    if (id != 0) {
      throw new IllegalStateException("No update adapter " + id);
    }
    UnsentChatTextMessageEntity value = (UnsentChatTextMessageEntity) entity;
    int next = UnsentChatTextMessages.bindAll(statement, (ChatTextDao_Impl) dao, value);
    // bindAll returns 11, the WHERE placeholder. The row is matched by the entity's own id, which
    // SET writes back unchanged.
    statement.bindLong(next, value.getId());
  }
}
