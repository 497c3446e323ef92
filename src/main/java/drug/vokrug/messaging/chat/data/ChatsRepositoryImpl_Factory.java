/*
 * Wires ChatsRepositoryImpl together from three providers: a chats server data source, an
 * RxSchedulersDataSource and user use cases. The constructor and create only store the providers.
 * Each get call forwards them to provideInstance, which resolves each one and calls the repository
 * constructor. A new repository is produced on every get, so sharing a single repository is up to
 * whoever holds this factory.
 */
package drug.vokrug.messaging.chat.data;

import dagger.internal.Factory;

import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

public final class ChatsRepositoryImpl_Factory implements Factory<ChatsRepositoryImpl> {
  private final Provider<IChatsServerDataSource> serverDataSourceProvider;

  private final Provider<RxSchedulersDataSource> rxSchedulersDataSourceProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  public ChatsRepositoryImpl_Factory(Provider<IChatsServerDataSource> serverDataSourceProvider,
      Provider<RxSchedulersDataSource> rxSchedulersDataSourceProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
    this.rxSchedulersDataSourceProvider = rxSchedulersDataSourceProvider;
    this.userUseCasesProvider = userUseCasesProvider;
  }

  @Override
  public ChatsRepositoryImpl get() {
    // Argument order matches the constructor: server source, schedulers, then user use cases.
    return provideInstance(serverDataSourceProvider, rxSchedulersDataSourceProvider, userUseCasesProvider);
  }

  public static ChatsRepositoryImpl provideInstance(
      Provider<IChatsServerDataSource> serverDataSourceProvider,
      Provider<RxSchedulersDataSource> rxSchedulersDataSourceProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    // The three provider get calls run left to right, once for each repository built.
    return new ChatsRepositoryImpl(serverDataSourceProvider.get(), rxSchedulersDataSourceProvider.get(), userUseCasesProvider.get());
  }

  public static ChatsRepositoryImpl_Factory create(
      Provider<IChatsServerDataSource> serverDataSourceProvider,
      Provider<RxSchedulersDataSource> rxSchedulersDataSourceProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    return new ChatsRepositoryImpl_Factory(serverDataSourceProvider, rxSchedulersDataSourceProvider, userUseCasesProvider);
  }

  /**
   * Direct constructor path for callers that already have all three dependencies.
   */
  public static ChatsRepositoryImpl newChatsRepositoryImpl(
      IChatsServerDataSource serverDataSource, RxSchedulersDataSource rxSchedulersDataSource,
      IUserUseCases userUseCases) {
    return new ChatsRepositoryImpl(serverDataSource, rxSchedulersDataSource, userUseCases);
  }
}
