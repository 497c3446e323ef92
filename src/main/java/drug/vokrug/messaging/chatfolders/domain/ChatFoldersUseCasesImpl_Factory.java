/*
 * Builds the chat folder use cases for Dagger from the repository and the folder config use cases.
 * The repository arrives through the IChatFoldersRepository interface, while the config is the
 * concrete ChatFoldersConfigUseCases, which has its own factory in this package. get resolves both
 * providers in constructor order, and newInstance calls the constructor with them.
 */
package drug.vokrug.messaging.chatfolders.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatFoldersUseCasesImpl_Factory implements Factory<ChatFoldersUseCasesImpl> {
  private final Provider<IChatFoldersRepository> repositoryProvider;

  private final Provider<ChatFoldersConfigUseCases> foldersConfigUseCasesProvider;

  public ChatFoldersUseCasesImpl_Factory(
      Provider<IChatFoldersRepository> repositoryProvider,
      Provider<ChatFoldersConfigUseCases> foldersConfigUseCasesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.foldersConfigUseCasesProvider = foldersConfigUseCasesProvider;
  }

  @Override
  public ChatFoldersUseCasesImpl get() {
    // The repository is resolved before the config, and both are fetched afresh on every call; the
    // factory keeps no instance of its own.
    return newInstance(repositoryProvider.get(), foldersConfigUseCasesProvider.get());
  }

  public static ChatFoldersUseCasesImpl_Factory create(
      Provider<IChatFoldersRepository> repositoryProvider,
      Provider<ChatFoldersConfigUseCases> foldersConfigUseCasesProvider) {
    return new ChatFoldersUseCasesImpl_Factory(repositoryProvider, foldersConfigUseCasesProvider);
  }

  public static ChatFoldersUseCasesImpl newInstance(IChatFoldersRepository repository,
      ChatFoldersConfigUseCases foldersConfigUseCases) {
    return new ChatFoldersUseCasesImpl(repository, foldersConfigUseCases);
  }
}
