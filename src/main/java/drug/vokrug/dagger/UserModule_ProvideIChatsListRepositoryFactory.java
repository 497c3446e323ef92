/*
 * Binds IChatsListRepository for Dagger. get fetches a ChatsListRepositoryImpl from the provider
 * and routes it through the module's provideIChatsListRepository by way of the static method.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.messaging.chatlist.data.ChatsListRepositoryImpl;
import drug.vokrug.messaging.chatlist.data.IChatsListRepository;

import javax.inject.Provider;

public final class UserModule_ProvideIChatsListRepositoryFactory implements Factory<IChatsListRepository> {
  private final UserModule module;

  private final Provider<ChatsListRepositoryImpl> repoProvider;

  public UserModule_ProvideIChatsListRepositoryFactory(UserModule module,
      Provider<ChatsListRepositoryImpl> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  @Override
  public IChatsListRepository get() {
    return provideIChatsListRepository(module, repoProvider.get());
  }

  public static UserModule_ProvideIChatsListRepositoryFactory create(UserModule module,
      Provider<ChatsListRepositoryImpl> repoProvider) {
    return new UserModule_ProvideIChatsListRepositoryFactory(module, repoProvider);
  }

  public static IChatsListRepository provideIChatsListRepository(UserModule instance,
      ChatsListRepositoryImpl repo) {
    // The module's result passes through checkNotNullFromProvides, which throws a
    // NullPointerException on null and otherwise returns the repository.
    return Preconditions.checkNotNullFromProvides(instance.provideIChatsListRepository(repo));
  }
}
