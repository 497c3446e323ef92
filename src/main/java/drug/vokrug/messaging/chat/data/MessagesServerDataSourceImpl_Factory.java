/*
 * Supplies MessagesServerDataSourceImpl, which depends on five collaborators: the general server
 * data source, IFakeIdUseCases, date-time use cases, a paid messages server data source and user
 * use cases. Each collaborator is held as its own Provider, set once through the constructor or
 * create. On each get call, provideInstance resolves all five and calls the constructor with them
 * in the declared order. It produces a new data source each time, and the factory keeps no
 * reference to what it built.
 */
package drug.vokrug.messaging.chat.data;

import dagger.internal.Factory;

import drug.vokrug.datetime.domain.IDateTimeUseCases;
import drug.vokrug.fakeIds.IFakeIdUseCases;
import drug.vokrug.server.data.IServerDataSource;
import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

public final class MessagesServerDataSourceImpl_Factory implements Factory<MessagesServerDataSourceImpl> {
  private final Provider<IServerDataSource> serverDataSourceProvider;

  private final Provider<IFakeIdUseCases> fakeIdUseCasesProvider;

  /**
   * Named timeUseCasesProvider but typed as a provider of IDateTimeUseCases. It fills the third
   * constructor slot.
   */
  private final Provider<IDateTimeUseCases> timeUseCasesProvider;

  private final Provider<IPaidMessagesServerDataSource> paidMessagesServerDataSourceProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  public MessagesServerDataSourceImpl_Factory(
      Provider<IServerDataSource> serverDataSourceProvider,
      Provider<IFakeIdUseCases> fakeIdUseCasesProvider,
      Provider<IDateTimeUseCases> timeUseCasesProvider,
      Provider<IPaidMessagesServerDataSource> paidMessagesServerDataSourceProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
    this.fakeIdUseCasesProvider = fakeIdUseCasesProvider;
    this.timeUseCasesProvider = timeUseCasesProvider;
    this.paidMessagesServerDataSourceProvider = paidMessagesServerDataSourceProvider;
    this.userUseCasesProvider = userUseCasesProvider;
  }

  @Override
  public MessagesServerDataSourceImpl get() {
    // All five providers are passed through unchanged. None is resolved here, so a provider that
    // fails does so inside provideInstance.
    return provideInstance(serverDataSourceProvider, fakeIdUseCasesProvider, timeUseCasesProvider, paidMessagesServerDataSourceProvider, userUseCasesProvider);
  }

  public static MessagesServerDataSourceImpl provideInstance(
      Provider<IServerDataSource> serverDataSourceProvider,
      Provider<IFakeIdUseCases> fakeIdUseCasesProvider,
      Provider<IDateTimeUseCases> timeUseCasesProvider,
      Provider<IPaidMessagesServerDataSource> paidMessagesServerDataSourceProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    // Providers are called left to right: server, IFakeIdUseCases, date-time, paid messages, then
    // user use cases. If one throws, the later ones are not called and no instance is created.
    return new MessagesServerDataSourceImpl(serverDataSourceProvider.get(), fakeIdUseCasesProvider.get(), timeUseCasesProvider.get(), paidMessagesServerDataSourceProvider.get(), userUseCasesProvider.get());
  }

  public static MessagesServerDataSourceImpl_Factory create(
      Provider<IServerDataSource> serverDataSourceProvider,
      Provider<IFakeIdUseCases> fakeIdUseCasesProvider,
      Provider<IDateTimeUseCases> timeUseCasesProvider,
      Provider<IPaidMessagesServerDataSource> paidMessagesServerDataSourceProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    return new MessagesServerDataSourceImpl_Factory(serverDataSourceProvider, fakeIdUseCasesProvider, timeUseCasesProvider, paidMessagesServerDataSourceProvider, userUseCasesProvider);
  }

  /**
   * Bypasses all providers, so callers must supply all five objects in constructor order.
   */
  public static MessagesServerDataSourceImpl newMessagesServerDataSourceImpl(
      IServerDataSource serverDataSource, IFakeIdUseCases fakeIdUseCases,
      IDateTimeUseCases timeUseCases, IPaidMessagesServerDataSource paidMessagesServerDataSource,
      IUserUseCases userUseCases) {
    return new MessagesServerDataSourceImpl(serverDataSource, fakeIdUseCases, timeUseCases, paidMessagesServerDataSource, userUseCases);
  }
}
