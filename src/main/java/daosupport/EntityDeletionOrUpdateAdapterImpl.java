package daosupport;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import drug.vokrug.messaging.chat.data.messages.local.entities.UnsentChatTextMessageEntity;

/**
 * The deletion adapters of the generated *Dao_Impl classes, merged into one class; the last
 * constructor argument picks the adapter. 0: ChatTextDao_Impl's delete of an
 * UnsentChatTextMessageEntity by its id.
 */
public final class EntityDeletionOrUpdateAdapterImpl<T> extends EntityDeletionOrUpdateAdapter<T> {
  private final int id;

  public EntityDeletionOrUpdateAdapterImpl(RoomDatabase database, int id) {
    super(database);
    this.id = id;
  }

  @Override
  protected String createQuery() {
    // Only adapter 0 exists; any other id throws here, at first use, not when the adapter is
    // built.
    if (id != 0) {
      throw new IllegalStateException("No deletion adapter " + id);
    }
    return "DELETE FROM `chat_text_messages` WHERE `id` = ?";
  }

  @Override
  protected void bind(SupportSQLiteStatement statement, T entity) {
    if (id != 0) {
      throw new IllegalStateException("No deletion adapter " + id);
    }
    // The one placeholder is the primary key, so each entity deletes at most one row.
    statement.bindLong(1, ((UnsentChatTextMessageEntity) entity).getId());
  }
}
