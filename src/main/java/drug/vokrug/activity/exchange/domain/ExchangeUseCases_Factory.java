/*
 * Supplies ExchangeUseCases, which needs six collaborators: the exchange repository, the common
 * navigator, and the user, balance, config and account use cases. get() takes each one from its
 * provider in that order and hands them to newInstance. The constructor, create() and newInstance
 * all use this same fixed parameter order.
 */
package drug.vokrug.activity.exchange.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.account.IAccountUseCases;
import drug.vokrug.billing.IBalanceRepository;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.user.IUserUseCases;

public final class ExchangeUseCases_Factory implements Factory<ExchangeUseCases> {
    private final Provider<IExchangeRepository> repositoryProvider;
    private final Provider<ICommonNavigator> commonNavigatorProvider;
    private final Provider<IUserUseCases> userUseCasesProvider;
    private final Provider<IBalanceRepository> balanceRepositoryProvider;
    private final Provider<IConfigUseCases> configUseCasesProvider;
    private final Provider<IAccountUseCases> accountUseCasesProvider;

    /**
     * The constructor only stores the providers. No dependency is resolved until get() is called.
     */
    public ExchangeUseCases_Factory(Provider<IExchangeRepository> repositoryProvider, Provider<ICommonNavigator> commonNavigatorProvider, Provider<IUserUseCases> userUseCasesProvider, Provider<IBalanceRepository> balanceRepositoryProvider, Provider<IConfigUseCases> configUseCasesProvider, Provider<IAccountUseCases> accountUseCasesProvider) {
        this.repositoryProvider = repositoryProvider;
        this.commonNavigatorProvider = commonNavigatorProvider;
        this.userUseCasesProvider = userUseCasesProvider;
        this.balanceRepositoryProvider = balanceRepositoryProvider;
        this.configUseCasesProvider = configUseCasesProvider;
        this.accountUseCasesProvider = accountUseCasesProvider;
    }

    @Override
    public ExchangeUseCases get() {
        // All six providers are asked again on every call, so two get() calls give two
        // ExchangeUseCases objects. Their dependencies are shared only where a provider is scoped.
        return newInstance(repositoryProvider.get(), commonNavigatorProvider.get(), userUseCasesProvider.get(), balanceRepositoryProvider.get(), configUseCasesProvider.get(), accountUseCasesProvider.get());
    }

    public static ExchangeUseCases_Factory create(Provider<IExchangeRepository> repositoryProvider, Provider<ICommonNavigator> commonNavigatorProvider, Provider<IUserUseCases> userUseCasesProvider, Provider<IBalanceRepository> balanceRepositoryProvider, Provider<IConfigUseCases> configUseCasesProvider, Provider<IAccountUseCases> accountUseCasesProvider) {
        return new ExchangeUseCases_Factory(repositoryProvider, commonNavigatorProvider, userUseCasesProvider, balanceRepositoryProvider, configUseCasesProvider, accountUseCasesProvider);
    }

    /**
     * The order of the arguments must match the ExchangeUseCases constructor. All six parameter
     * types differ, so swapping any two of them does not compile.
     */
    public static ExchangeUseCases newInstance(IExchangeRepository repository, ICommonNavigator commonNavigator, IUserUseCases userUseCases, IBalanceRepository balanceRepository, IConfigUseCases configUseCases, IAccountUseCases accountUseCases) {
        return new ExchangeUseCases(repository, commonNavigator, userUseCases, balanceRepository, configUseCases, accountUseCases);
    }
}
