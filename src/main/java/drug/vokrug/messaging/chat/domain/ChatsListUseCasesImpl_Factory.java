/*
 * Creates ChatsListUseCasesImpl objects for Dagger from four providers: the chats-list repository,
 * config use cases, chats use cases and an RxSchedulersDataSource. create builds the factory from
 * these providers, and each get runs provideInstance, which resolves every provider and passes the
 * results in that order to a new ChatsListUseCasesImpl. newChatsListUseCasesImpl skips the
 * providers when the caller already holds the four objects.
 */
package drug.vokrug.messaging.chat.domain;

import dagger.internal.Factory;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.messaging.chat.data.RxSchedulersDataSource;

import javax.inject.Provider;

public final class ChatsListUseCasesImpl_Factory implements Factory<ChatsListUseCasesImpl> {
  private final Provider<IChatsListRepository> chatsListRepositoryProvider;

  private final Provider<IConfigUseCases> configRepositoryProvider;

  /**
   * IChatsUseCases is also a dependency of MessagesUseCasesImpl_Factory, and each factory resolves
   * it separately through its own provider.
   */
  private final Provider<IChatsUseCases> chatsUseCasesProvider;

  private final Provider<RxSchedulersDataSource> rxSchedulersDataSourceProvider;

  public ChatsListUseCasesImpl_Factory(
      Provider<IChatsListRepository> chatsListRepositoryProvider,
      Provider<IConfigUseCases> configRepositoryProvider,
      Provider<IChatsUseCases> chatsUseCasesProvider,
      Provider<RxSchedulersDataSource> rxSchedulersDataSourceProvider) {
    this.chatsListRepositoryProvider = chatsListRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.chatsUseCasesProvider = chatsUseCasesProvider;
    this.rxSchedulersDataSourceProvider = rxSchedulersDataSourceProvider;
  }

  @Override
  public ChatsListUseCasesImpl get() {
    // The fields are passed in constructor order because provideInstance matches them by position.
    return provideInstance(chatsListRepositoryProvider, configRepositoryProvider, chatsUseCasesProvider, rxSchedulersDataSourceProvider);
  }

  public static ChatsListUseCasesImpl provideInstance(
      Provider<IChatsListRepository> chatsListRepositoryProvider,
      Provider<IConfigUseCases> configRepositoryProvider, Provider<IChatsUseCases> chatsUseCasesProvider,
      Provider<RxSchedulersDataSource> rxSchedulersDataSourceProvider) {
    // Providers are asked left to right; one that throws stops construction before the later
    // providers are called. Because each call resolves afresh, two results share a dependency only
    // if that provider returns a shared object.
    return new ChatsListUseCasesImpl(chatsListRepositoryProvider.get(), configRepositoryProvider.get(), chatsUseCasesProvider.get(), rxSchedulersDataSourceProvider.get());
  }

  public static ChatsListUseCasesImpl_Factory create(
      Provider<IChatsListRepository> chatsListRepositoryProvider,
      Provider<IConfigUseCases> configRepositoryProvider, Provider<IChatsUseCases> chatsUseCasesProvider,
      Provider<RxSchedulersDataSource> rxSchedulersDataSourceProvider) {
    return new ChatsListUseCasesImpl_Factory(chatsListRepositoryProvider, configRepositoryProvider, chatsUseCasesProvider, rxSchedulersDataSourceProvider);
  }

  /**
   * Takes the dependencies already built, in the same order as provideInstance, so no provider is
   * touched.
   */
  public static ChatsListUseCasesImpl newChatsListUseCasesImpl(
      IChatsListRepository chatsListRepository, IConfigUseCases configRepository,
      IChatsUseCases chatsUseCases, RxSchedulersDataSource rxSchedulersDataSource) {
    return new ChatsListUseCasesImpl(chatsListRepository, configRepository, chatsUseCases, rxSchedulersDataSource);
  }
}
