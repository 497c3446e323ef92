/*
 * Builds ChatFoldersOpenChatSourceUseCase for Dagger, with the folder use cases as its only
 * dependency. The factory depends on the IChatFoldersUseCases interface rather than a concrete
 * class, so it uses whichever binding the graph supplies. get resolves that binding on each call,
 * and newInstance constructs the use case from it.
 */
package drug.vokrug.messaging.chatfolders.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatFoldersOpenChatSourceUseCase_Factory implements Factory<ChatFoldersOpenChatSourceUseCase> {
  private final Provider<IChatFoldersUseCases> foldersUseCasesProvider;

  public ChatFoldersOpenChatSourceUseCase_Factory(
      Provider<IChatFoldersUseCases> foldersUseCasesProvider) {
    this.foldersUseCasesProvider = foldersUseCasesProvider;
  }

  @Override
  public ChatFoldersOpenChatSourceUseCase get() {
    return newInstance(foldersUseCasesProvider.get());
  }

  public static ChatFoldersOpenChatSourceUseCase_Factory create(
      Provider<IChatFoldersUseCases> foldersUseCasesProvider) {
    return new ChatFoldersOpenChatSourceUseCase_Factory(foldersUseCasesProvider);
  }

  public static ChatFoldersOpenChatSourceUseCase newInstance(
      IChatFoldersUseCases foldersUseCases) {
    return new ChatFoldersOpenChatSourceUseCase(foldersUseCases);
  }
}
