/*
 * Builds the chat folder config use cases for Dagger on top of the app-wide config use cases.
 * create keeps the provider without resolving it. get asks the provider only when an instance is
 * requested and routes the result through newInstance, so each call builds a new object.
 */
package drug.vokrug.messaging.chatfolders.domain;

import dagger.internal.Factory;

import drug.vokrug.config.IConfigUseCases;

import javax.inject.Provider;

public final class ChatFoldersConfigUseCases_Factory implements Factory<ChatFoldersConfigUseCases> {
  private final Provider<IConfigUseCases> configUseCasesProvider;

  public ChatFoldersConfigUseCases_Factory(Provider<IConfigUseCases> configUseCasesProvider) {
    this.configUseCasesProvider = configUseCasesProvider;
  }

  @Override
  public ChatFoldersConfigUseCases get() {
    return newInstance(configUseCasesProvider.get());
  }

  public static ChatFoldersConfigUseCases_Factory create(
      Provider<IConfigUseCases> configUseCasesProvider) {
    return new ChatFoldersConfigUseCases_Factory(configUseCasesProvider);
  }

  public static ChatFoldersConfigUseCases newInstance(IConfigUseCases configUseCases) {
    return new ChatFoldersConfigUseCases(configUseCases);
  }
}
