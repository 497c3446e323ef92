/*
 * Assembles ChatsListRepositoryImpl from three dependencies: a chat-list server data source, chat
 * folder use cases and an Rx schedulers provider, each kept as a javax.inject Provider. Nothing is
 * resolved when the factory is built. Every get() asks each provider afresh and forwards the
 * results, in order, to newInstance() and so to the constructor.
 */
package drug.vokrug.messaging.chatlist.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.messaging.chat.data.RxSchedulersProvider;
import drug.vokrug.messaging.chatfolders.domain.IChatFoldersUseCases;

public final class ChatsListRepositoryImpl_Factory implements Factory<ChatsListRepositoryImpl> {
  private final Provider<IChatListServerDataSource> serverDataSourceProvider;

  private final Provider<IChatFoldersUseCases> chatFoldersUseCasesProvider;

  /**
   * The outer Provider is the injection wrapper; the inner RxSchedulersProvider is the dependency
   * the repository actually receives.
   */
  private final Provider<RxSchedulersProvider> rxSchedulersProvider;

  public ChatsListRepositoryImpl_Factory(
      Provider<IChatListServerDataSource> serverDataSourceProvider,
      Provider<IChatFoldersUseCases> chatFoldersUseCasesProvider,
      Provider<RxSchedulersProvider> rxSchedulersProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
    this.chatFoldersUseCasesProvider = chatFoldersUseCasesProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public ChatsListRepositoryImpl get() {
    return newInstance(serverDataSourceProvider.get(), chatFoldersUseCasesProvider.get(), rxSchedulersProvider.get());
  }

  public static ChatsListRepositoryImpl_Factory create(
      Provider<IChatListServerDataSource> serverDataSourceProvider,
      Provider<IChatFoldersUseCases> chatFoldersUseCasesProvider,
      Provider<RxSchedulersProvider> rxSchedulersProvider) {
    return new ChatsListRepositoryImpl_Factory(serverDataSourceProvider, chatFoldersUseCasesProvider, rxSchedulersProvider);
  }

  /**
   * Callable directly with already built objects, bypassing the providers entirely.
   */
  public static ChatsListRepositoryImpl newInstance(IChatListServerDataSource serverDataSource,
      IChatFoldersUseCases chatFoldersUseCases, RxSchedulersProvider rxSchedulersProvider) {
    return new ChatsListRepositoryImpl(serverDataSource, chatFoldersUseCases, rxSchedulersProvider);
  }
}
