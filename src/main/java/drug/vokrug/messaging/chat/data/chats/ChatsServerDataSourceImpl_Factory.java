/*
 * Supplies ChatsServerDataSourceImpl instances. create() keeps the two providers, and each get()
 * resolves a server data source and user use cases from them and feeds both to the constructor
 * through newInstance.
 */
package drug.vokrug.messaging.chat.data.chats;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.server.data.IServerDataSource;
import drug.vokrug.user.IUserUseCases;

public final class ChatsServerDataSourceImpl_Factory implements Factory {
    private final Provider serverDataSourceProvider;
    private final Provider userUseCasesProvider;

    /**
     * Order matters: the first provider must yield an IServerDataSource and the second
     * IUserUseCases, because get() casts them in that order.
     */
    public ChatsServerDataSourceImpl_Factory(Provider provider, Provider provider2) {
        this.serverDataSourceProvider = provider;
        this.userUseCasesProvider = provider2;
    }

    public static ChatsServerDataSourceImpl_Factory create(Provider provider, Provider provider2) {
        return new ChatsServerDataSourceImpl_Factory(provider, provider2);
    }

    public static ChatsServerDataSourceImpl newInstance(IServerDataSource iServerDataSource, IUserUseCases iUserUseCases) {
        return new ChatsServerDataSourceImpl(iServerDataSource, iUserUseCases);
    }

    @Override
    public ChatsServerDataSourceImpl get() {
        return newInstance((IServerDataSource) this.serverDataSourceProvider.get(), (IUserUseCases) this.userUseCasesProvider.get());
    }
}
