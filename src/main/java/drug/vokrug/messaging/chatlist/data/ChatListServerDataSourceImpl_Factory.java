package drug.vokrug.messaging.chatlist.data;

import ad.c_2;

import dn.a_2;

import drug.vokrug.server.data.IServerDataSource;
import drug.vokrug.user.IUserUseCases;

public final class ChatListServerDataSourceImpl_Factory implements c_2<ChatListServerDataSourceImpl> {
  private final a_2<IServerDataSource> serverDataSourceProvider;

  private final a_2<IUserUseCases> userUseCasesProvider;

  public ChatListServerDataSourceImpl_Factory(
      a_2<IServerDataSource> serverDataSourceProvider,
      a_2<IUserUseCases> userUseCasesProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
    this.userUseCasesProvider = userUseCasesProvider;
  }

  @Override
  public ChatListServerDataSourceImpl get() {
    // Both providers are read on every call, server source first and then user use cases, and each
    // call returns a new data source.
    return newInstance(serverDataSourceProvider.get(), userUseCasesProvider.get());
  }

  public static ChatListServerDataSourceImpl_Factory create(
      a_2<IServerDataSource> serverDataSourceProvider,
      a_2<IUserUseCases> userUseCasesProvider) {
    return new ChatListServerDataSourceImpl_Factory(serverDataSourceProvider, userUseCasesProvider);
  }

  /**
   * The two parameters have different interface types, so passing them in the wrong order fails to
   * compile rather than wiring the wrong object.
   */
  public static ChatListServerDataSourceImpl newInstance(IServerDataSource serverDataSource,
      IUserUseCases userUseCases) {
    return new ChatListServerDataSourceImpl(serverDataSource, userUseCases);
  }
}
