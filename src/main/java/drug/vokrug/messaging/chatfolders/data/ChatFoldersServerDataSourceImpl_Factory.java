/*
 * Builds the chat folder server data source for Dagger by wrapping a general server data source.
 * The constructor and create only keep the provider. get pulls the wrapped source from that
 * provider on each call and passes it to newInstance, which constructs a new instance every time.
 */
package drug.vokrug.messaging.chatfolders.data;

import dagger.internal.Factory;

import drug.vokrug.server.data.IServerDataSource;

import javax.inject.Provider;

public final class ChatFoldersServerDataSourceImpl_Factory implements Factory<ChatFoldersServerDataSourceImpl> {
  private final Provider<IServerDataSource> serverDataSourceProvider;

  public ChatFoldersServerDataSourceImpl_Factory(
      Provider<IServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public ChatFoldersServerDataSourceImpl get() {
    return newInstance(serverDataSourceProvider.get());
  }

  public static ChatFoldersServerDataSourceImpl_Factory create(
      Provider<IServerDataSource> serverDataSourceProvider) {
    return new ChatFoldersServerDataSourceImpl_Factory(serverDataSourceProvider);
  }

  public static ChatFoldersServerDataSourceImpl newInstance(IServerDataSource serverDataSource) {
    return new ChatFoldersServerDataSourceImpl(serverDataSource);
  }
}
