/*
 * Supplies MessagesRepositoryImpl instances for injection. create() and the constructor only keep
 * four providers. Each get() resolves the messages server source, the local text message source,
 * the text message server source and the Rx schedulers, casts each one to its interface, and
 * passes them to newInstance. newInstance then calls the repository constructor in that same
 * order.
 */
package drug.vokrug.messaging.chat.data.messages;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.messaging.chat.data.RxSchedulersProvider;
import drug.vokrug.messaging.chat.data.messages.local.datasource.ITextMessagesLocalDataSource;
import drug.vokrug.messaging.chat.data.messages.remote.IMessagesServerDataSource;
import drug.vokrug.messaging.chat.data.messages.remote.ITextMessagesServerDataSource;

public final class MessagesRepositoryImpl_Factory implements Factory {
    private final Provider rxSchedulersProvider;
    private final Provider serverDataSourceProvider;
    private final Provider textMessagesLocalDataSourceProvider;
    private final Provider textMessagesServerDataSourceProvider;

    /**
     * The fields are declared in a different order from the parameters, and only this mapping
     * counts: the first provider goes to the messages server source, the second to the local text
     * source, the third to the text server source and the fourth to the schedulers. get() casts by
     * position, so a provider passed in the wrong place shows up there rather than here.
     */
    public MessagesRepositoryImpl_Factory(Provider provider, Provider provider2, Provider provider3, Provider provider4) {
        this.serverDataSourceProvider = provider;
        this.textMessagesLocalDataSourceProvider = provider2;
        this.textMessagesServerDataSourceProvider = provider3;
        this.rxSchedulersProvider = provider4;
    }

    public static MessagesRepositoryImpl_Factory create(Provider provider, Provider provider2, Provider provider3, Provider provider4) {
        return new MessagesRepositoryImpl_Factory(provider, provider2, provider3, provider4);
    }

    public static MessagesRepositoryImpl newInstance(IMessagesServerDataSource iMessagesServerDataSource, ITextMessagesLocalDataSource iTextMessagesLocalDataSource, ITextMessagesServerDataSource iTextMessagesServerDataSource, RxSchedulersProvider rxSchedulersProvider) {
        return new MessagesRepositoryImpl(iMessagesServerDataSource, iTextMessagesLocalDataSource, iTextMessagesServerDataSource, rxSchedulersProvider);
    }

    @Override
    public MessagesRepositoryImpl get() {
        return newInstance((IMessagesServerDataSource) this.serverDataSourceProvider.get(), (ITextMessagesLocalDataSource) this.textMessagesLocalDataSourceProvider.get(), (ITextMessagesServerDataSource) this.textMessagesServerDataSourceProvider.get(), (RxSchedulersProvider) this.rxSchedulersProvider.get());
    }
}
