/*
 * Exposes the ChatTextDao from ChatsDbModule to Dagger by first obtaining a ChatsDataBase from its
 * provider and then asking the module instance for the DAO. The static provideChatTextDao makes
 * the module call and rejects a null result, so get and any direct caller share the same null
 * check.
 */
package drug.vokrug.messaging.dagger;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import drug.vokrug.messaging.chat.data.messages.local.ChatsDataBase;
import drug.vokrug.messaging.chat.data.messages.local.dao.ChatTextDao;

public final class ChatsDbModule_ProvideChatTextDaoFactory implements Factory<ChatTextDao> {
  private final ChatsDbModule module;

  private final Provider<ChatsDataBase> dbProvider;

  public ChatsDbModule_ProvideChatTextDaoFactory(ChatsDbModule module,
      Provider<ChatsDataBase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public ChatTextDao get() {
    return provideChatTextDao(module, dbProvider.get());
  }

  public static ChatsDbModule_ProvideChatTextDaoFactory create(ChatsDbModule module,
      Provider<ChatsDataBase> dbProvider) {
    return new ChatsDbModule_ProvideChatTextDaoFactory(module, dbProvider);
  }

  public static ChatTextDao provideChatTextDao(ChatsDbModule instance, ChatsDataBase db) {
    ChatTextDao dao = instance.provideChatTextDao(db);
    // Throws a NullPointerException if the module method returned null, so a null DAO never
    // reaches injected code.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
