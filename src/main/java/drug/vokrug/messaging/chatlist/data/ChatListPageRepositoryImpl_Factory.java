/*
 * Supplies ChatListPageRepositoryImpl through Dagger's Factory interface. It holds a provider for
 * the local data source and resolves it only when get() is called.
 */
package drug.vokrug.messaging.chatlist.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatListPageRepositoryImpl_Factory implements Factory<ChatListPageRepositoryImpl> {
  private final Provider<IChatListPageLocalDataSource> localDataSourceProvider;

  public ChatListPageRepositoryImpl_Factory(
      Provider<IChatListPageLocalDataSource> localDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public ChatListPageRepositoryImpl get() {
    // The provider is consulted on every call, so whether repositories share one data source
    // depends on that provider's scoping.
    return newInstance(localDataSourceProvider.get());
  }

  public static ChatListPageRepositoryImpl_Factory create(
      Provider<IChatListPageLocalDataSource> localDataSourceProvider) {
    return new ChatListPageRepositoryImpl_Factory(localDataSourceProvider);
  }

  public static ChatListPageRepositoryImpl newInstance(
      IChatListPageLocalDataSource localDataSource) {
    return new ChatListPageRepositoryImpl(localDataSource);
  }
}
