/*
 * Constructs MessagesRepositoryImpl from three collaborators: a messages server data source, a
 * messages local data source and an RxSchedulersDataSource. Each is held as a Provider, so
 * building the factory itself creates no dependency. Each get call routes through provideInstance,
 * which resolves the three providers in field order and returns a new repository. No instance is
 * remembered between calls.
 */
package drug.vokrug.messaging.chat.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessagesRepositoryImpl_Factory implements Factory<MessagesRepositoryImpl> {
  private final Provider<IMessagesServerDataSource> serverDataSourceProvider;

  private final Provider<IMessagesLocalDataSource> messagesLocalDataSourceProvider;

  private final Provider<RxSchedulersDataSource> rxSchedulersDataSourceProvider;

  public MessagesRepositoryImpl_Factory(
      Provider<IMessagesServerDataSource> serverDataSourceProvider,
      Provider<IMessagesLocalDataSource> messagesLocalDataSourceProvider,
      Provider<RxSchedulersDataSource> rxSchedulersDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
    this.messagesLocalDataSourceProvider = messagesLocalDataSourceProvider;
    this.rxSchedulersDataSourceProvider = rxSchedulersDataSourceProvider;
  }

  @Override
  public MessagesRepositoryImpl get() {
    // Passes the providers rather than their values, so resolution happens inside provideInstance.
    return provideInstance(serverDataSourceProvider, messagesLocalDataSourceProvider, rxSchedulersDataSourceProvider);
  }

  public static MessagesRepositoryImpl provideInstance(
      Provider<IMessagesServerDataSource> serverDataSourceProvider,
      Provider<IMessagesLocalDataSource> messagesLocalDataSourceProvider,
      Provider<RxSchedulersDataSource> rxSchedulersDataSourceProvider) {
    // Because arguments are evaluated left to right, the server source is fetched first, then the
    // local source, then the schedulers.
    return new MessagesRepositoryImpl(serverDataSourceProvider.get(), messagesLocalDataSourceProvider.get(), rxSchedulersDataSourceProvider.get());
  }

  public static MessagesRepositoryImpl_Factory create(
      Provider<IMessagesServerDataSource> serverDataSourceProvider,
      Provider<IMessagesLocalDataSource> messagesLocalDataSourceProvider,
      Provider<RxSchedulersDataSource> rxSchedulersDataSourceProvider) {
    return new MessagesRepositoryImpl_Factory(serverDataSourceProvider, messagesLocalDataSourceProvider, rxSchedulersDataSourceProvider);
  }

  /**
   * Makes the same constructor call as provideInstance for callers that hold ready objects. The
   * argument order must stay server, local, schedulers.
   */
  public static MessagesRepositoryImpl newMessagesRepositoryImpl(
      IMessagesServerDataSource serverDataSource, IMessagesLocalDataSource messagesLocalDataSource,
      RxSchedulersDataSource rxSchedulersDataSource) {
    return new MessagesRepositoryImpl(serverDataSource, messagesLocalDataSource, rxSchedulersDataSource);
  }
}
