/*
 * Builds TextMessagesServerDataSourceImpl around one IServerDataSource. The factory keeps the
 * provider, and each get() fetches a server data source from it and constructs a new instance
 * through newInstance. Callers can also use newInstance directly.
 */
package drug.vokrug.messaging.chat.data.messages.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.server.data.IServerDataSource;

public final class TextMessagesServerDataSourceImpl_Factory implements Factory<TextMessagesServerDataSourceImpl> {
    private final Provider<IServerDataSource> serverDataSourceProvider;

    /**
     * The provider is not checked here, so a null one fails only on the first get().
     */
    public TextMessagesServerDataSourceImpl_Factory(Provider<IServerDataSource> serverDataSourceProvider) {
        this.serverDataSourceProvider = serverDataSourceProvider;
    }

    public static TextMessagesServerDataSourceImpl_Factory create(Provider<IServerDataSource> serverDataSourceProvider) {
        return new TextMessagesServerDataSourceImpl_Factory(serverDataSourceProvider);
    }

    public static TextMessagesServerDataSourceImpl newInstance(IServerDataSource serverDataSource) {
        return new TextMessagesServerDataSourceImpl(serverDataSource);
    }

    @Override
    public TextMessagesServerDataSourceImpl get() {
        return newInstance(serverDataSourceProvider.get());
    }
}
