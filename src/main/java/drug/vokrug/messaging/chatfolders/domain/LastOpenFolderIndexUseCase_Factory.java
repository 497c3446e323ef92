/*
 * Builds the last-open-folder-index use case for Dagger from three dependencies: the preference
 * use cases, the folder use cases and the folder config use cases. The constructor and create only
 * keep the three providers. get resolves them in that order and passes them to newInstance, which
 * calls the use case constructor with the same order. The folder config comes from a concrete
 * class, while the other two come through interfaces.
 */
package drug.vokrug.messaging.chatfolders.domain;

import dagger.internal.Factory;

import drug.vokrug.prefs.domain.IPrefsUseCases;

import javax.inject.Provider;

public final class LastOpenFolderIndexUseCase_Factory implements Factory<LastOpenFolderIndexUseCase> {
  private final Provider<IPrefsUseCases> prefsUseCasesProvider;

  private final Provider<IChatFoldersUseCases> chatFoldersUseCasesProvider;

  private final Provider<ChatFoldersConfigUseCases> chatFoldersConfigUseCasesProvider;

  public LastOpenFolderIndexUseCase_Factory(Provider<IPrefsUseCases> prefsUseCasesProvider,
      Provider<IChatFoldersUseCases> chatFoldersUseCasesProvider,
      Provider<ChatFoldersConfigUseCases> chatFoldersConfigUseCasesProvider) {
    this.prefsUseCasesProvider = prefsUseCasesProvider;
    this.chatFoldersUseCasesProvider = chatFoldersUseCasesProvider;
    this.chatFoldersConfigUseCasesProvider = chatFoldersConfigUseCasesProvider;
  }

  @Override
  public LastOpenFolderIndexUseCase get() {
    // All three providers are resolved afresh on each call, preferences first, and a new use case
    // is built every time. The factory itself holds no instance between calls.
    return newInstance(prefsUseCasesProvider.get(), chatFoldersUseCasesProvider.get(), chatFoldersConfigUseCasesProvider.get());
  }

  public static LastOpenFolderIndexUseCase_Factory create(
      Provider<IPrefsUseCases> prefsUseCasesProvider,
      Provider<IChatFoldersUseCases> chatFoldersUseCasesProvider,
      Provider<ChatFoldersConfigUseCases> chatFoldersConfigUseCasesProvider) {
    return new LastOpenFolderIndexUseCase_Factory(prefsUseCasesProvider, chatFoldersUseCasesProvider, chatFoldersConfigUseCasesProvider);
  }

  public static LastOpenFolderIndexUseCase newInstance(IPrefsUseCases prefsUseCases,
      IChatFoldersUseCases chatFoldersUseCases,
      ChatFoldersConfigUseCases chatFoldersConfigUseCases) {
    return new LastOpenFolderIndexUseCase(prefsUseCases, chatFoldersUseCases, chatFoldersConfigUseCases);
  }
}
