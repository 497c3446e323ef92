package drug.vokrug.messaging.chatfolders.presentation.viewmodel;

import ad.c_2;

import dn.a_2;

import drug.vokrug.messaging.chatfolders.domain.IChatFoldersUseCases;

/**
 * Builds ChatFoldersSettingsViewModelImpl from one provider. Each get() asks the provider again
 * and constructs a new view model.
 */
public final class ChatFoldersSettingsViewModelImpl_Factory implements c_2 {
  private final a_2 chatFoldersUseCasesProvider;

  public ChatFoldersSettingsViewModelImpl_Factory(
      a_2 chatFoldersUseCasesProvider) {
    this.chatFoldersUseCasesProvider = chatFoldersUseCasesProvider;
  }

  @Override
  public ChatFoldersSettingsViewModelImpl get() {
    // If the provider yields anything but IChatFoldersUseCases, this cast throws
    // ClassCastException at get() time rather than when the factory is created.
    return newInstance((IChatFoldersUseCases) chatFoldersUseCasesProvider.get());
  }

  public static ChatFoldersSettingsViewModelImpl_Factory create(
      a_2 chatFoldersUseCasesProvider) {
    return new ChatFoldersSettingsViewModelImpl_Factory(chatFoldersUseCasesProvider);
  }

  public static ChatFoldersSettingsViewModelImpl newInstance(
      IChatFoldersUseCases chatFoldersUseCases) {
    return new ChatFoldersSettingsViewModelImpl(chatFoldersUseCases);
  }
}
