/*
 * Produces ChatsListRepositoryImpl instances that combine a chat-list server data source with an
 * RxSchedulersDataSource. Both arrive as providers that are stored at construction. Nothing is
 * resolved until get, which routes through provideInstance and builds a new repository each time.
 */
package drug.vokrug.messaging.chat.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatsListRepositoryImpl_Factory implements Factory<ChatsListRepositoryImpl> {
  private final Provider<IChatListServerDataSource> serverDataSourceProvider;

  private final Provider<RxSchedulersDataSource> rxSchedulersDataSourceProvider;

  public ChatsListRepositoryImpl_Factory(
      Provider<IChatListServerDataSource> serverDataSourceProvider,
      Provider<RxSchedulersDataSource> rxSchedulersDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
    this.rxSchedulersDataSourceProvider = rxSchedulersDataSourceProvider;
  }

  @Override
  public ChatsListRepositoryImpl get() {
    // provideInstance keeps no memo, so calling get twice returns two repositories, each holding
    // whatever the providers return at that moment.
    return provideInstance(serverDataSourceProvider, rxSchedulersDataSourceProvider);
  }

  public static ChatsListRepositoryImpl provideInstance(
      Provider<IChatListServerDataSource> serverDataSourceProvider,
      Provider<RxSchedulersDataSource> rxSchedulersDataSourceProvider) {
    return new ChatsListRepositoryImpl(serverDataSourceProvider.get(), rxSchedulersDataSourceProvider.get());
  }

  public static ChatsListRepositoryImpl_Factory create(
      Provider<IChatListServerDataSource> serverDataSourceProvider,
      Provider<RxSchedulersDataSource> rxSchedulersDataSourceProvider) {
    return new ChatsListRepositoryImpl_Factory(serverDataSourceProvider, rxSchedulersDataSourceProvider);
  }

  /**
   * Arguments must follow the constructor order: server data source first, then schedulers.
   */
  public static ChatsListRepositoryImpl newChatsListRepositoryImpl(
      IChatListServerDataSource serverDataSource, RxSchedulersDataSource rxSchedulersDataSource) {
    return new ChatsListRepositoryImpl(serverDataSource, rxSchedulersDataSource);
  }
}
