/*
 * Room shared statement whose query text depends on the index given at construction; only index 0
 * has a statement.
 */
package daosupport;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * The prepared statements of the generated *Dao_Impl classes, merged into one class; the last
 * constructor argument picks the statement. 0: ChatTextDao_Impl.deleteMessage, one row of
 * chat_text_messages by id.
 */
public final class DeleteUnsentChatTextMessageStatement extends SharedSQLiteStatement {
  private final int id;

  public DeleteUnsentChatTextMessageStatement(RoomDatabase database, int id) {
    super(database);
    this.id = id;
  }

  @Override
  protected String createQuery() {
    // Any other index throws when the query text is first asked for, not when the object is built.
    if (id != 0) {
      throw new IllegalStateException("No statement " + id);
    }
    return "DELETE FROM chat_text_messages WHERE id = ?";
  }
}
