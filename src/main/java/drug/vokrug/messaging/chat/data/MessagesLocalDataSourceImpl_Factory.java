/*
 * Builds MessagesLocalDataSourceImpl around the preferences use cases. The field is named
 * settingsProvider but holds a Provider of IPrefsUseCases. It is resolved on each get call, so
 * each data source receives whatever object the provider returns at that call.
 */
package drug.vokrug.messaging.chat.data;

import dagger.internal.Factory;

import drug.vokrug.prefs.domain.IPrefsUseCases;

import javax.inject.Provider;

public final class MessagesLocalDataSourceImpl_Factory implements Factory<MessagesLocalDataSourceImpl> {
  private final Provider<IPrefsUseCases> settingsProvider;

  public MessagesLocalDataSourceImpl_Factory(Provider<IPrefsUseCases> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public MessagesLocalDataSourceImpl get() {
    return provideInstance(settingsProvider);
  }

  public static MessagesLocalDataSourceImpl provideInstance(
      Provider<IPrefsUseCases> settingsProvider) {
    return new MessagesLocalDataSourceImpl(settingsProvider.get());
  }

  /**
   * Wraps the provider without resolving it, so the preferences object does not need to exist
   * until get is called.
   */
  public static MessagesLocalDataSourceImpl_Factory create(
      Provider<IPrefsUseCases> settingsProvider) {
    return new MessagesLocalDataSourceImpl_Factory(settingsProvider);
  }

  public static MessagesLocalDataSourceImpl newMessagesLocalDataSourceImpl(IPrefsUseCases settings) {
    return new MessagesLocalDataSourceImpl(settings);
  }
}
