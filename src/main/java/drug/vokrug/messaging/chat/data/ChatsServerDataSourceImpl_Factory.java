/*
 * Creates ChatsServerDataSourceImpl from an IServerDataSource and user use cases. Both come in as
 * providers and are kept unresolved in final fields. Each get call makes provideInstance call each
 * provider in turn and pass the results to the constructor, giving a new instance per call.
 */
package drug.vokrug.messaging.chat.data;

import dagger.internal.Factory;

import drug.vokrug.server.data.IServerDataSource;
import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

public final class ChatsServerDataSourceImpl_Factory implements Factory<ChatsServerDataSourceImpl> {
  private final Provider<IServerDataSource> serverDataSourceProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  public ChatsServerDataSourceImpl_Factory(Provider<IServerDataSource> serverDataSourceProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
    this.userUseCasesProvider = userUseCasesProvider;
  }

  @Override
  public ChatsServerDataSourceImpl get() {
    // Goes through the static path, so get and outside callers of provideInstance build instances
    // the same way.
    return provideInstance(serverDataSourceProvider, userUseCasesProvider);
  }

  public static ChatsServerDataSourceImpl provideInstance(
      Provider<IServerDataSource> serverDataSourceProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    return new ChatsServerDataSourceImpl(serverDataSourceProvider.get(), userUseCasesProvider.get());
  }

  public static ChatsServerDataSourceImpl_Factory create(
      Provider<IServerDataSource> serverDataSourceProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    return new ChatsServerDataSourceImpl_Factory(serverDataSourceProvider, userUseCasesProvider);
  }

  /**
   * Skips the providers entirely and forwards the given objects to the constructor.
   */
  public static ChatsServerDataSourceImpl newChatsServerDataSourceImpl(
      IServerDataSource serverDataSource, IUserUseCases userUseCases) {
    return new ChatsServerDataSourceImpl(serverDataSource, userUseCases);
  }
}
