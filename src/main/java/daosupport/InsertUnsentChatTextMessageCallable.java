package daosupport;

import java.util.concurrent.Callable;

import drug.vokrug.messaging.chat.data.messages.local.dao.ChatTextDao_Impl;
import drug.vokrug.messaging.chat.data.messages.local.entities.UnsentChatTextMessageEntity;

/**
 * The write callables of the generated *Dao_Impl classes, merged into one class; the first
 * constructor argument picks the write. 0: ChatTextDao_Impl.insert of one
 * UnsentChatTextMessageEntity, in its own transaction.
 */
public final class InsertUnsentChatTextMessageCallable implements Callable<Object> {
  private final int id;
  private final Object dao;
  private final Object entity;

  public InsertUnsentChatTextMessageCallable(int id, Object dao, Object entity) {
    this.id = id;
    this.dao = dao;
    this.entity = entity;
  }

  @Override
  public Object call() {
    if (id != 0) {
      throw new IllegalStateException("No write " + id);
    }
    ChatTextDao_Impl impl = (ChatTextDao_Impl) dao;
    // The insert and its success mark share one transaction; if the insert throws, endTransaction
    // rolls back with nothing written.
    impl.__db.beginTransaction();
    try {
      impl.__insertionAdapterOfUnsentChatTextMessageEntity.insert((UnsentChatTextMessageEntity) entity);
      impl.__db.setTransactionSuccessful();
      // The write has no result to hand back.
      return null;
    } finally {
      impl.__db.endTransaction();
    }
  }
}
