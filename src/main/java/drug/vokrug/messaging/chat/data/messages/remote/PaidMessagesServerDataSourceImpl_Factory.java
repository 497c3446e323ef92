/*
 * Supplies PaidMessagesServerDataSourceImpl instances built from a server data source, user use
 * cases and a balance repository. get() draws one value from each of the three providers and
 * passes them through newInstance to the constructor, in the order server source, user use case,
 * balance repository. newInstance can also be called directly with ready objects.
 */
package drug.vokrug.messaging.chat.data.messages.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.billing.IBalanceRepository;
import drug.vokrug.server.data.IServerDataSource;
import drug.vokrug.user.IUserUseCases;

public final class PaidMessagesServerDataSourceImpl_Factory implements Factory<PaidMessagesServerDataSourceImpl> {
    private final Provider<IServerDataSource> serverDataSourceProvider;
    private final Provider<IUserUseCases> userUseCaseProvider;
    private final Provider<IBalanceRepository> balanceRepositoryProvider;

    public PaidMessagesServerDataSourceImpl_Factory(Provider<IServerDataSource> serverDataSourceProvider,
                                                    Provider<IUserUseCases> userUseCaseProvider,
                                                    Provider<IBalanceRepository> balanceRepositoryProvider) {
        this.serverDataSourceProvider = serverDataSourceProvider;
        this.userUseCaseProvider = userUseCaseProvider;
        this.balanceRepositoryProvider = balanceRepositoryProvider;
    }

    public static PaidMessagesServerDataSourceImpl_Factory create(Provider<IServerDataSource> serverDataSourceProvider,
                                                                  Provider<IUserUseCases> userUseCaseProvider,
                                                                  Provider<IBalanceRepository> balanceRepositoryProvider) {
        return new PaidMessagesServerDataSourceImpl_Factory(serverDataSourceProvider, userUseCaseProvider,
                balanceRepositoryProvider);
    }

    /**
     * Holds no state of its own, so it can be used without any factory instance; it adds nothing
     * beyond the constructor call.
     */
    public static PaidMessagesServerDataSourceImpl newInstance(IServerDataSource serverDataSource,
                                                               IUserUseCases userUseCase, IBalanceRepository balanceRepository) {
        return new PaidMessagesServerDataSourceImpl(serverDataSource, userUseCase, balanceRepository);
    }

    @Override
    public PaidMessagesServerDataSourceImpl get() {
        // Each call yields a new object. Whether the three dependencies are shared between those
        // objects depends only on how each provider is bound.
        return newInstance(serverDataSourceProvider.get(), userUseCaseProvider.get(), balanceRepositoryProvider.get());
    }
}
