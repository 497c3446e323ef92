/*
 * Assembles ChatListServerDataSourceImpl from a server data source and user use cases, each
 * obtained lazily through its own Provider. The factory keeps only the two providers. Each get
 * call delegates to provideInstance, which resolves both providers and passes the results to the
 * constructor in the same order as the fields.
 */
package drug.vokrug.messaging.chat.data;

import dagger.internal.Factory;

import drug.vokrug.server.data.IServerDataSource;
import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

public final class ChatListServerDataSourceImpl_Factory implements Factory<ChatListServerDataSourceImpl> {
  private final Provider<IServerDataSource> serverDataSourceProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  public ChatListServerDataSourceImpl_Factory(Provider<IServerDataSource> serverDataSourceProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
    this.userUseCasesProvider = userUseCasesProvider;
  }

  @Override
  public ChatListServerDataSourceImpl get() {
    return provideInstance(serverDataSourceProvider, userUseCasesProvider);
  }

  public static ChatListServerDataSourceImpl provideInstance(
      Provider<IServerDataSource> serverDataSourceProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    // Java evaluates arguments left to right, so on every call the server data source is resolved
    // before the user use cases.
    return new ChatListServerDataSourceImpl(serverDataSourceProvider.get(), userUseCasesProvider.get());
  }

  public static ChatListServerDataSourceImpl_Factory create(
      Provider<IServerDataSource> serverDataSourceProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    return new ChatListServerDataSourceImpl_Factory(serverDataSourceProvider, userUseCasesProvider);
  }

  /**
   * Use this when both dependencies are already resolved; no provider is touched.
   */
  public static ChatListServerDataSourceImpl newChatListServerDataSourceImpl(
      IServerDataSource serverDataSource, IUserUseCases userUseCases) {
    return new ChatListServerDataSourceImpl(serverDataSource, userUseCases);
  }
}
