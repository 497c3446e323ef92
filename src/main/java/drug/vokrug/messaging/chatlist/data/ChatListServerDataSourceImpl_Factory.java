/*
 * Produces ChatListServerDataSourceImpl objects from a server data source and user use cases, both
 * held as providers. get() resolves the two providers at call time and hands the results to
 * newInstance(), which calls the two-argument constructor. create() is the static way to build the
 * factory itself.
 */
package drug.vokrug.messaging.chatlist.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.server.data.IServerDataSource;
import drug.vokrug.user.IUserUseCases;

public final class ChatListServerDataSourceImpl_Factory implements Factory<ChatListServerDataSourceImpl> {
  private final Provider<IServerDataSource> serverDataSourceProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  public ChatListServerDataSourceImpl_Factory(
      Provider<IServerDataSource> serverDataSourceProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
    this.userUseCasesProvider = userUseCasesProvider;
  }

  @Override
  public ChatListServerDataSourceImpl get() {
    // Providers are read in the constructor's parameter order: the server source first, then the
    // user use cases.
    return newInstance(serverDataSourceProvider.get(), userUseCasesProvider.get());
  }

  public static ChatListServerDataSourceImpl_Factory create(
      Provider<IServerDataSource> serverDataSourceProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    return new ChatListServerDataSourceImpl_Factory(serverDataSourceProvider, userUseCasesProvider);
  }

  public static ChatListServerDataSourceImpl newInstance(IServerDataSource serverDataSource,
      IUserUseCases userUseCases) {
    return new ChatListServerDataSourceImpl(serverDataSource, userUseCases);
  }
}
