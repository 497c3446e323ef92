/*
 * Builds TextMessagesLocalDataSourceImpl objects from two injected sources: a preferences use-case
 * object and a ChatTextDao. The providers are stored at construction and are only read when get()
 * runs, so neither dependency is resolved early. Each get() call fetches both dependencies and
 * hands them to newInstance, which runs the constructor with the settings first and the DAO
 * second.
 */
package drug.vokrug.messaging.chat.data.messages.local.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.messaging.chat.data.messages.local.dao.ChatTextDao;
import drug.vokrug.prefs.domain.IPrefsUseCases;

public final class TextMessagesLocalDataSourceImpl_Factory implements Factory<TextMessagesLocalDataSourceImpl> {
    private final Provider<IPrefsUseCases> settingsProvider;
    private final Provider<ChatTextDao> chatTextDaoProvider;

    public TextMessagesLocalDataSourceImpl_Factory(Provider<IPrefsUseCases> settingsProvider, Provider<ChatTextDao> chatTextDaoProvider) {
        this.settingsProvider = settingsProvider;
        this.chatTextDaoProvider = chatTextDaoProvider;
    }

    public static TextMessagesLocalDataSourceImpl_Factory create(Provider<IPrefsUseCases> settingsProvider,
                                                                 Provider<ChatTextDao> chatTextDaoProvider) {
        return new TextMessagesLocalDataSourceImpl_Factory(settingsProvider, chatTextDaoProvider);
    }

    public static TextMessagesLocalDataSourceImpl newInstance(IPrefsUseCases settings,
                                                              ChatTextDao chatTextDao) {
        return new TextMessagesLocalDataSourceImpl(settings, chatTextDao);
    }

    @Override
    public TextMessagesLocalDataSourceImpl get() {
        // No instance is cached here, so every call constructs a new
        // TextMessagesLocalDataSourceImpl.
        return newInstance(settingsProvider.get(), chatTextDaoProvider.get());
    }
}
