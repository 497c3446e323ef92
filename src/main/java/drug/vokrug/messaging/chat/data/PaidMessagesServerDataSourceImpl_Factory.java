/*
 * Creates PaidMessagesServerDataSourceImpl from the server data source and user use cases, both
 * obtained through providers. The providers are only stored when the factory is made. Each get
 * call resolves them through provideInstance and builds a fresh instance.
 */
package drug.vokrug.messaging.chat.data;

import dagger.internal.Factory;

import drug.vokrug.server.data.IServerDataSource;
import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

public final class PaidMessagesServerDataSourceImpl_Factory implements Factory<PaidMessagesServerDataSourceImpl> {
  private final Provider<IServerDataSource> serverDataSourceProvider;

  /**
   * Named userUseCaseProvider (singular), unlike userUseCasesProvider in the other factories here,
   * but it is still a provider of IUserUseCases.
   */
  private final Provider<IUserUseCases> userUseCaseProvider;

  public PaidMessagesServerDataSourceImpl_Factory(
      Provider<IServerDataSource> serverDataSourceProvider,
      Provider<IUserUseCases> userUseCaseProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
    this.userUseCaseProvider = userUseCaseProvider;
  }

  @Override
  public PaidMessagesServerDataSourceImpl get() {
    return provideInstance(serverDataSourceProvider, userUseCaseProvider);
  }

  public static PaidMessagesServerDataSourceImpl provideInstance(
      Provider<IServerDataSource> serverDataSourceProvider,
      Provider<IUserUseCases> userUseCaseProvider) {
    // The server data source is fetched before the user use cases, matching the constructor's
    // parameter order.
    return new PaidMessagesServerDataSourceImpl(serverDataSourceProvider.get(), userUseCaseProvider.get());
  }

  public static PaidMessagesServerDataSourceImpl_Factory create(
      Provider<IServerDataSource> serverDataSourceProvider,
      Provider<IUserUseCases> userUseCaseProvider) {
    return new PaidMessagesServerDataSourceImpl_Factory(serverDataSourceProvider, userUseCaseProvider);
  }

  /**
   * Builds directly from objects that are already resolved.
   */
  public static PaidMessagesServerDataSourceImpl newPaidMessagesServerDataSourceImpl(
      IServerDataSource serverDataSource, IUserUseCases userUseCase) {
    return new PaidMessagesServerDataSourceImpl(serverDataSource, userUseCase);
  }
}
