package sg;

import java.util.concurrent.Callable;

import drug.vokrug.messaging.messagetotop.data.MessageToTopIntentDao_Impl;
import drug.vokrug.messaging.messagetotop.data.model.NextMessageToTopIntentEntity;

/**
 * The write callables of the generated *Dao_Impl classes, merged into one class; the last
 * constructor argument picks the write. 0: MessageToTopIntentDao_Impl.insert, 1:
 * MessageToTopIntentDao_Impl.delete. Each runs in one transaction of the DAO's database.
 */
public final class EntityWriteCallable implements Callable<Object> {
  private final Object dao;
  private final Object entity;
  private final int id;

  public EntityWriteCallable(Object dao, Object entity, int id) {
    this.dao = dao;
    this.entity = entity;
    this.id = id;
  }

  @Override
  public Object call() {
    // With another DAO or entity type, these casts throw before any transaction is opened.
    MessageToTopIntentDao_Impl impl = (MessageToTopIntentDao_Impl) dao;
    NextMessageToTopIntentEntity value = (NextMessageToTopIntentEntity) entity;
    impl.__db.beginTransaction();
    try {
      switch (id) {
        case 0:
          impl.__insertionAdapterOfNextMessageToTopIntentEntity.insert(value);
          break;
        case 1:
          impl.__deletionAdapterOfNextMessageToTopIntentEntity.handle(value);
          break;
        default:
          throw new IllegalStateException("No write " + id);
      }
      // This is reached only when the write returned. A throw, including one for an unknown id,
      // skips it, so the write is rolled back.
      impl.__db.setTransactionSuccessful();
      return null;
    } finally {
      // This always runs, so the database is never left inside an open transaction.
      impl.__db.endTransaction();
    }
  }
}
