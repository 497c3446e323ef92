package sg;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import drug.vokrug.messaging.messagetotop.data.model.NextMessageToTopIntentEntity;

/**
 * The insertion adapters of the generated *Dao_Impl classes, merged into one class; the last
 * constructor argument picks the adapter. 0: MessageToTopIntentDao_Impl's insert of
 * NextMessageToTopIntentEntity into message_to_top (REPLACE on conflict, id generated when 0).
 */
public final class EntityInsertionAdapterImpl<T> extends EntityInsertionAdapter<T> {
  private final int id;

  public EntityInsertionAdapterImpl(RoomDatabase database, int id) {
    super(database);
    this.id = id;
  }

  @Override
  protected String createQuery() {
    switch (id) {
      case 0:
        // nullif turns an id of 0 into NULL, so SQLite assigns a new rowid. Any other id replaces
        // the row that has that id.
        return "INSERT OR REPLACE INTO `message_to_top` (`id`,`message_id`,`chatId`) VALUES (nullif(?, 0),?,?)";
      default:
        throw new IllegalStateException("No insertion adapter " + id);
    }
  }

  @Override
  protected void bind(SupportSQLiteStatement statement, T entity) {
    switch (id) {
      case 0: {
        NextMessageToTopIntentEntity value = (NextMessageToTopIntentEntity) entity;
        // The bind order must follow the column list: id 1, message_id 2, chatId 3.
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getMessageId());
        statement.bindLong(3, value.getChatId());
        return;
      }
      default:
        throw new IllegalStateException("No insertion adapter " + id);
    }
  }
}
