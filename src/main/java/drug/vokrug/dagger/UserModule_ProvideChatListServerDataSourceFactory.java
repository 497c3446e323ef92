/*
 * Exposes a ChatListServerDataSourceImpl as IChatListServerDataSource through UserModule. Each get
 * call takes an implementation from the provider and routes it through
 * provideChatListServerDataSource. Whether that object is new each time depends on how the
 * provider is bound.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.messaging.chatlist.data.ChatListServerDataSourceImpl;
import drug.vokrug.messaging.chatlist.data.IChatListServerDataSource;

import javax.inject.Provider;

public final class UserModule_ProvideChatListServerDataSourceFactory implements Factory<IChatListServerDataSource> {
  private final UserModule module;

  private final Provider<ChatListServerDataSourceImpl> dataSourceProvider;

  public UserModule_ProvideChatListServerDataSourceFactory(UserModule module,
      Provider<ChatListServerDataSourceImpl> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public IChatListServerDataSource get() {
    return provideChatListServerDataSource(module, dataSourceProvider.get());
  }

  public static UserModule_ProvideChatListServerDataSourceFactory create(UserModule module,
      Provider<ChatListServerDataSourceImpl> dataSourceProvider) {
    return new UserModule_ProvideChatListServerDataSourceFactory(module, dataSourceProvider);
  }

  public static IChatListServerDataSource provideChatListServerDataSource(UserModule instance,
      ChatListServerDataSourceImpl dataSource) {
    // The module's result is checked for null before it is returned; a null fails here with
    // NullPointerException rather than later at the point of use.
    return Preconditions.checkNotNullFromProvides(instance.provideChatListServerDataSource(dataSource));
  }
}
