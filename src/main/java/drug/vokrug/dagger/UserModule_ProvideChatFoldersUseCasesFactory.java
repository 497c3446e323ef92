/*
 * Supplies IChatFoldersUseCases to Dagger by delegating to UserModule. get asks the stored
 * provider for a ChatFoldersUseCasesImpl and passes it, together with the module, to the static
 * provide method. That method returns whatever the module method returns, typed as the interface.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.messaging.chatfolders.domain.ChatFoldersUseCasesImpl;
import drug.vokrug.messaging.chatfolders.domain.IChatFoldersUseCases;

import javax.inject.Provider;

public final class UserModule_ProvideChatFoldersUseCasesFactory implements Factory<IChatFoldersUseCases> {
  private final UserModule module;

  private final Provider<ChatFoldersUseCasesImpl> useCaseProvider;

  public UserModule_ProvideChatFoldersUseCasesFactory(UserModule module,
      Provider<ChatFoldersUseCasesImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public IChatFoldersUseCases get() {
    return provideChatFoldersUseCases(module, useCaseProvider.get());
  }

  public static UserModule_ProvideChatFoldersUseCasesFactory create(UserModule module,
      Provider<ChatFoldersUseCasesImpl> useCaseProvider) {
    return new UserModule_ProvideChatFoldersUseCasesFactory(module, useCaseProvider);
  }

  public static IChatFoldersUseCases provideChatFoldersUseCases(UserModule instance,
      ChatFoldersUseCasesImpl useCase) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // null never enters the object graph.
    return Preconditions.checkNotNullFromProvides(instance.provideChatFoldersUseCases(useCase));
  }
}
