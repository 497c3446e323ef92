package cg;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import drug.vokrug.messaging.messagetotop.data.model.NextMessageToTopIntentEntity;

/**
 * The deletion and update adapters of the generated *Dao_Impl classes, merged into one class; the
 * last constructor argument picks the adapter. 1: MessageToTopIntentDao_Impl's delete of a
 * NextMessageToTopIntentEntity by its primary key.
 */
public final class EntityDeletionOrUpdateAdapterImpl<T> extends EntityDeletionOrUpdateAdapter<T> {
  private final int id;

  public EntityDeletionOrUpdateAdapterImpl(RoomDatabase database, int id) {
    super(database);
    this.id = id;
  }

  @Override
  protected String createQuery() {
    // createQuery and bind must list the same ids; an id missing from either throws when the
    // adapter is used.
    switch (id) {
      case 1:
        return "DELETE FROM `message_to_top` WHERE `id` = ?";
      default:
        throw new IllegalStateException("No deletion adapter " + id);
    }
  }

  @Override
  protected void bind(SupportSQLiteStatement statement, T entity) {
    switch (id) {
      case 1:
        // SQLite parameter indexes start at 1, so the entity's id fills the single placeholder of
        // the query above.
        statement.bindLong(1, ((NextMessageToTopIntentEntity) entity).getId());
        return;
      default:
        throw new IllegalStateException("No deletion adapter " + id);
    }
  }
}
