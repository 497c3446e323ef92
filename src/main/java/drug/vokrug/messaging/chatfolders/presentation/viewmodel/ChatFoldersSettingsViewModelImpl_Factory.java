/*
 * Builds ChatFoldersSettingsViewModelImpl objects for Dagger. The factory keeps one provider for
 * the chat-folder use cases, and each get() reads that provider, casts its value and passes it to
 * the constructor through newInstance.
 */
package drug.vokrug.messaging.chatfolders.presentation.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.messaging.chatfolders.domain.IChatFoldersUseCases;

public final class ChatFoldersSettingsViewModelImpl_Factory implements Factory {
  private final Provider chatFoldersUseCasesProvider;

  public ChatFoldersSettingsViewModelImpl_Factory(
      Provider chatFoldersUseCasesProvider) {
    this.chatFoldersUseCasesProvider = chatFoldersUseCasesProvider;
  }

  @Override
  public ChatFoldersSettingsViewModelImpl get() {
    // The provider is raw, so its value is cast here and a value of another type fails with
    // ClassCastException. Each call builds a new view model.
    return newInstance((IChatFoldersUseCases) chatFoldersUseCasesProvider.get());
  }

  public static ChatFoldersSettingsViewModelImpl_Factory create(
      Provider chatFoldersUseCasesProvider) {
    return new ChatFoldersSettingsViewModelImpl_Factory(chatFoldersUseCasesProvider);
  }

  public static ChatFoldersSettingsViewModelImpl newInstance(
      IChatFoldersUseCases chatFoldersUseCases) {
    return new ChatFoldersSettingsViewModelImpl(chatFoldersUseCases);
  }
}
