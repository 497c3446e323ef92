/*
 * Assembles MessagesServerDataSourceImpl from five collaborators: a server data source, fake-id
 * use cases, date-time use cases, a paid-message server source and user use cases. The factory
 * keeps only the five providers. get() asks each provider for a value, in that order, and feeds
 * the results to newInstance, which calls the constructor positionally. create() and the public
 * constructor are interchangeable ways to build the factory. newInstance lets a caller that
 * already holds the five objects skip the providers entirely.
 */
package drug.vokrug.messaging.chat.data.messages.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.datetime.domain.IDateTimeUseCases;
import drug.vokrug.fakeIds.IFakeIdUseCases;
import drug.vokrug.server.data.IServerDataSource;
import drug.vokrug.user.IUserUseCases;

public final class MessagesServerDataSourceImpl_Factory implements Factory<MessagesServerDataSourceImpl> {
    private final Provider<IServerDataSource> serverDataSourceProvider;
    private final Provider<IFakeIdUseCases> fakeIdUseCasesProvider;
    private final Provider<IDateTimeUseCases> timeUseCasesProvider;
    private final Provider<IPaidMessagesServerDataSource> paidMessagesServerDataSourceProvider;
    private final Provider<IUserUseCases> userUseCasesProvider;

    /**
     * Providers are kept without null checks, so a null provider only shows up as a
     * NullPointerException when get() later calls it.
     */
    public MessagesServerDataSourceImpl_Factory(Provider<IServerDataSource> serverDataSourceProvider,
                                                Provider<IFakeIdUseCases> fakeIdUseCasesProvider,
                                                Provider<IDateTimeUseCases> timeUseCasesProvider,
                                                Provider<IPaidMessagesServerDataSource> paidMessagesServerDataSourceProvider,
                                                Provider<IUserUseCases> userUseCasesProvider) {
        this.serverDataSourceProvider = serverDataSourceProvider;
        this.fakeIdUseCasesProvider = fakeIdUseCasesProvider;
        this.timeUseCasesProvider = timeUseCasesProvider;
        this.paidMessagesServerDataSourceProvider = paidMessagesServerDataSourceProvider;
        this.userUseCasesProvider = userUseCasesProvider;
    }

    public static MessagesServerDataSourceImpl_Factory create(Provider<IServerDataSource> serverDataSourceProvider,
                                                              Provider<IFakeIdUseCases> fakeIdUseCasesProvider,
                                                              Provider<IDateTimeUseCases> timeUseCasesProvider,
                                                              Provider<IPaidMessagesServerDataSource> paidMessagesServerDataSourceProvider,
                                                              Provider<IUserUseCases> userUseCasesProvider) {
        return new MessagesServerDataSourceImpl_Factory(serverDataSourceProvider, fakeIdUseCasesProvider,
                timeUseCasesProvider, paidMessagesServerDataSourceProvider, userUseCasesProvider);
    }

    /**
     * Arguments reach the constructor in exactly this order, and get() relies on the same order.
     * Any change to the constructor's parameter list has to be repeated in both places.
     */
    public static MessagesServerDataSourceImpl newInstance(IServerDataSource serverDataSource,
                                                           IFakeIdUseCases fakeIdUseCases, IDateTimeUseCases timeUseCases,
                                                           IPaidMessagesServerDataSource paidMessagesServerDataSource,
                                                           IUserUseCases userUseCases) {
        return new MessagesServerDataSourceImpl(serverDataSource, fakeIdUseCases, timeUseCases, paidMessagesServerDataSource, userUseCases);
    }

    @Override
    public MessagesServerDataSourceImpl get() {
        // Java evaluates these arguments left to right, so if one provider throws, the providers
        // after it are never asked and no data source is built.
        return newInstance(serverDataSourceProvider.get(), fakeIdUseCasesProvider.get(), timeUseCasesProvider.get(),
                paidMessagesServerDataSourceProvider.get(), userUseCasesProvider.get());
    }
}
