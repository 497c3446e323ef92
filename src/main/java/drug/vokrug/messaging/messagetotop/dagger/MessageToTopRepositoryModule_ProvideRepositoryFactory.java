/*
 * Supplies IMessageToTopRepository for Dagger by passing a MessageToTopRepositoryImpl from its
 * provider to the module's provideRepository method. The static provideRepository method holds the
 * real logic, so get and any direct caller share the same null check.
 */
package drug.vokrug.messaging.messagetotop.dagger;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.messaging.messagetotop.data.MessageToTopRepositoryImpl;
import drug.vokrug.messaging.messagetotop.domain.IMessageToTopRepository;

public final class MessageToTopRepositoryModule_ProvideRepositoryFactory implements Factory<IMessageToTopRepository> {
  private final MessageToTopRepositoryModule module;

  private final Provider<MessageToTopRepositoryImpl> implProvider;

  public MessageToTopRepositoryModule_ProvideRepositoryFactory(MessageToTopRepositoryModule module,
      Provider<MessageToTopRepositoryImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public IMessageToTopRepository get() {
    // The implementation provider is read on every call, so whether instances are reused depends
    // on that provider's scope, not on this factory.
    return provideRepository(module, implProvider.get());
  }

  public static MessageToTopRepositoryModule_ProvideRepositoryFactory create(
      MessageToTopRepositoryModule module,
      Provider<MessageToTopRepositoryImpl> implProvider) {
    return new MessageToTopRepositoryModule_ProvideRepositoryFactory(module, implProvider);
  }

  public static IMessageToTopRepository provideRepository(MessageToTopRepositoryModule module,
      MessageToTopRepositoryImpl impl) {
    // The module decides which object is exposed as the repository interface, given the concrete
    // implementation.
    IMessageToTopRepository repository = module.provideRepository(impl);
    // null check on the provided value
    dagger.internal.Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
