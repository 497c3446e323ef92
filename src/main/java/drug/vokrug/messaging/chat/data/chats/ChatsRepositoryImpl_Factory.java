/*
 * Builds a ChatsRepositoryImpl for dependency injection from three providers. create() and the
 * constructor only store them, so nothing is resolved until get() runs. get() pulls a server data
 * source, user use cases and Rx schedulers from the providers and passes them to newInstance,
 * which calls the repository constructor directly.
 */
package drug.vokrug.messaging.chat.data.chats;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.messaging.chat.data.RxSchedulersProvider;
import drug.vokrug.user.IUserUseCases;

public final class ChatsRepositoryImpl_Factory implements Factory {
    private final Provider serverDataSourceProvider;
    private final Provider userUseCasesProvider;
    private final Provider rxSchedulersProvider;

    /**
     * Arguments are positional: get() casts the first to IChatsServerDataSource, the second to
     * IUserUseCases and the third to RxSchedulersProvider.
     */
    public ChatsRepositoryImpl_Factory(Provider provider, Provider provider2, Provider provider3) {
        this.serverDataSourceProvider = provider;
        this.userUseCasesProvider = provider2;
        this.rxSchedulersProvider = provider3;
    }

    public static ChatsRepositoryImpl_Factory create(Provider provider, Provider provider2, Provider provider3) {
        return new ChatsRepositoryImpl_Factory(provider, provider2, provider3);
    }

    public static ChatsRepositoryImpl newInstance(IChatsServerDataSource iChatsServerDataSource, IUserUseCases iUserUseCases, RxSchedulersProvider rxSchedulersProvider) {
        return new ChatsRepositoryImpl(iChatsServerDataSource, iUserUseCases, rxSchedulersProvider);
    }

    @Override
    public ChatsRepositoryImpl get() {
        // Every call asks each provider anew, so whether dependencies are shared between
        // repositories is decided by the providers, not by this factory.
        return newInstance((IChatsServerDataSource) this.serverDataSourceProvider.get(), (IUserUseCases) this.userUseCasesProvider.get(), (RxSchedulersProvider) this.rxSchedulersProvider.get());
    }
}
