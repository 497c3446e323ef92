/*
 * Builds the chat folder repository for Dagger from a local and a server data source. create and
 * the constructor only store the two providers. get resolves both, local first, and hands them to
 * newInstance, which calls the repository constructor in that same order. Each call to get
 * constructs a new repository; whether the data sources themselves are shared depends on what the
 * providers return.
 */
package drug.vokrug.messaging.chatfolders.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatFoldersRepositoryImpl_Factory implements Factory<ChatFoldersRepositoryImpl> {
  private final Provider<IChatFoldersLocalDataSource> localDataSourceProvider;

  private final Provider<IChatFoldersServerDataSource> serverDataSourceProvider;

  public ChatFoldersRepositoryImpl_Factory(
      Provider<IChatFoldersLocalDataSource> localDataSourceProvider,
      Provider<IChatFoldersServerDataSource> serverDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public ChatFoldersRepositoryImpl get() {
    // Argument order matches the constructor: the local source first, then the server source. Both
    // providers are queried again on every call.
    return newInstance(localDataSourceProvider.get(), serverDataSourceProvider.get());
  }

  public static ChatFoldersRepositoryImpl_Factory create(
      Provider<IChatFoldersLocalDataSource> localDataSourceProvider,
      Provider<IChatFoldersServerDataSource> serverDataSourceProvider) {
    return new ChatFoldersRepositoryImpl_Factory(localDataSourceProvider, serverDataSourceProvider);
  }

  public static ChatFoldersRepositoryImpl newInstance(
      IChatFoldersLocalDataSource localDataSource,
      IChatFoldersServerDataSource serverDataSource) {
    return new ChatFoldersRepositoryImpl(localDataSource, serverDataSource);
  }
}
