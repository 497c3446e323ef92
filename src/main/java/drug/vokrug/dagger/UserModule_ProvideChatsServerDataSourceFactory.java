/*
 * Exposes a ChatsServerDataSourceImpl as IChatsServerDataSource via UserModule. get asks the
 * provider for the implementation on each call and forwards it, with the module, to
 * provideChatsServerDataSource.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.messaging.chat.data.chats.ChatsServerDataSourceImpl;
import drug.vokrug.messaging.chat.data.chats.IChatsServerDataSource;

import javax.inject.Provider;

public final class UserModule_ProvideChatsServerDataSourceFactory implements Factory<IChatsServerDataSource> {
  private final UserModule module;

  private final Provider<ChatsServerDataSourceImpl> dataSourceProvider;

  public UserModule_ProvideChatsServerDataSourceFactory(UserModule module,
      Provider<ChatsServerDataSourceImpl> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public IChatsServerDataSource get() {
    return provideChatsServerDataSource(module, dataSourceProvider.get());
  }

  public static UserModule_ProvideChatsServerDataSourceFactory create(UserModule module,
      Provider<ChatsServerDataSourceImpl> dataSourceProvider) {
    return new UserModule_ProvideChatsServerDataSourceFactory(module, dataSourceProvider);
  }

  public static IChatsServerDataSource provideChatsServerDataSource(UserModule instance,
      ChatsServerDataSourceImpl dataSource) {
    // Whatever the module returns is passed on unchanged if it is non-null. A null return fails at
    // once with NullPointerException from checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideChatsServerDataSource(dataSource));
  }
}
