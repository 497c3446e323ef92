/*
 * Provides MessageToTopIntentDao to Dagger by resolving the ChatsDataBase provider and letting
 * ChatsDbModule take the DAO from that database, the same source the chat text DAO uses. get
 * delegates to the static provideMessageToTopIntentDao, which keeps the module call and the null
 * check in one place.
 */
package drug.vokrug.messaging.dagger;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import drug.vokrug.messaging.chat.data.messages.local.ChatsDataBase;
import drug.vokrug.messaging.messagetotop.data.MessageToTopIntentDao;

public final class ChatsDbModule_ProvideMessageToTopIntentDaoFactory implements Factory<MessageToTopIntentDao> {
  private final ChatsDbModule module;

  private final Provider<ChatsDataBase> dbProvider;

  public ChatsDbModule_ProvideMessageToTopIntentDaoFactory(ChatsDbModule module,
      Provider<ChatsDataBase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public MessageToTopIntentDao get() {
    // The database provider is queried on each call, so reuse of the DAO follows that provider's
    // scope.
    return provideMessageToTopIntentDao(module, dbProvider.get());
  }

  public static ChatsDbModule_ProvideMessageToTopIntentDaoFactory create(ChatsDbModule module,
      Provider<ChatsDataBase> dbProvider) {
    return new ChatsDbModule_ProvideMessageToTopIntentDaoFactory(module, dbProvider);
  }

  public static MessageToTopIntentDao provideMessageToTopIntentDao(ChatsDbModule instance,
      ChatsDataBase db) {
    MessageToTopIntentDao dao = instance.provideMessageToTopIntentDao(db);
    // A null DAO from the module throws a NullPointerException here instead of being injected.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
