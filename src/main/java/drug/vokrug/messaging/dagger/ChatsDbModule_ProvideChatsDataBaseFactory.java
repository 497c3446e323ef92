/*
 * Hands Dagger the ChatsDataBase that ChatsDbModule creates from the Context supplied by its
 * provider. Every get call goes through provideChatsDataBase, which asks the module for a database
 * and rejects a null result; whether one database is shared across calls is decided by the module
 * or the binding's scope, not by this factory.
 */
package drug.vokrug.messaging.dagger;

import dagger.internal.Factory;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import drug.vokrug.messaging.chat.data.messages.local.ChatsDataBase;

public final class ChatsDbModule_ProvideChatsDataBaseFactory implements Factory<ChatsDataBase> {
  private final ChatsDbModule module;

  private final Provider<Context> contextProvider;

  public ChatsDbModule_ProvideChatsDataBaseFactory(ChatsDbModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ChatsDataBase get() {
    return provideChatsDataBase(module, contextProvider.get());
  }

  public static ChatsDbModule_ProvideChatsDataBaseFactory create(ChatsDbModule module,
      Provider<Context> contextProvider) {
    return new ChatsDbModule_ProvideChatsDataBaseFactory(module, contextProvider);
  }

  public static ChatsDataBase provideChatsDataBase(ChatsDbModule instance, Context context) {
    ChatsDataBase base = instance.provideChatsDataBase(context);
    // A null from the module becomes a NullPointerException here instead of a null database being
    // handed on to the DAO factories that depend on it.
    Preconditions.checkNotNullFromProvides(base);
    return base;
  }
}
