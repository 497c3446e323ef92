/*
 * Builds a BalanceViewInteractor from seven collaborators covering prefs, billing, exchange,
 * sales, balance storage, user data and withdrawal. The factory keeps one raw provider per
 * collaborator. get asks each provider in turn, casts the results, and forwards them to
 * newInstance, which is the only place the constructor is called. create wraps the public
 * constructor, and newInstance serves callers that already hold the dependencies.
 */
package com.lannetia.uikit.balance.domain;

import com.lannetia.billing.sales.ISalesUseCases;
import com.lannetia.withdrawal_api.domain.WithdrawalUseCase;

import javax.inject.Provider;

import drug.vokrug.billing.IBalanceRepository;
import drug.vokrug.billing.IBillingUseCases;
import drug.vokrug.exchange.IExchangeUseCases;
import drug.vokrug.prefs.domain.IPrefsUseCases;
import drug.vokrug.user.IUserUseCases;

public final class BalanceViewInteractor_Factory implements dagger.internal.Factory {
    /**
     * All seven providers are assigned once in the constructor and never replaced, so one factory
     * always draws from the same sources.
     */
    private final Provider prefsUseCasesProvider;

    private final Provider billingUseCasesProvider;

    private final Provider exchangeUseCasesProvider;

    private final Provider salesUseCasesProvider;

    private final Provider balanceRepositoryProvider;

    private final Provider userUseCasesProvider;

    private final Provider withdrawalUseCaseProvider;

    public BalanceViewInteractor_Factory(Provider prefsUseCasesProvider,
            Provider billingUseCasesProvider,
            Provider exchangeUseCasesProvider,
            Provider salesUseCasesProvider,
            Provider balanceRepositoryProvider,
            Provider userUseCasesProvider,
            Provider withdrawalUseCaseProvider) {
        this.prefsUseCasesProvider = prefsUseCasesProvider;
        this.billingUseCasesProvider = billingUseCasesProvider;
        this.exchangeUseCasesProvider = exchangeUseCasesProvider;
        this.salesUseCasesProvider = salesUseCasesProvider;
        this.balanceRepositoryProvider = balanceRepositoryProvider;
        this.userUseCasesProvider = userUseCasesProvider;
        this.withdrawalUseCaseProvider = withdrawalUseCaseProvider;
    }

    @Override
    public BalanceViewInteractor get() {
        // Provider order here follows the constructor's parameter order. Each get call runs all
        // seven providers and returns a new interactor, and a provider yielding the wrong type
        // fails here with ClassCastException.
        return newInstance((IPrefsUseCases) prefsUseCasesProvider.get(), (IBillingUseCases) billingUseCasesProvider.get(), (IExchangeUseCases) exchangeUseCasesProvider.get(), (ISalesUseCases) salesUseCasesProvider.get(), (IBalanceRepository) balanceRepositoryProvider.get(), (IUserUseCases) userUseCasesProvider.get(), (WithdrawalUseCase) withdrawalUseCaseProvider.get());
    }

    public static BalanceViewInteractor_Factory create(
            Provider prefsUseCasesProvider,
            Provider billingUseCasesProvider,
            Provider exchangeUseCasesProvider,
            Provider salesUseCasesProvider,
            Provider balanceRepositoryProvider,
            Provider userUseCasesProvider,
            Provider withdrawalUseCaseProvider) {
        // This is the same as calling the constructor: each call makes a new factory, and nothing
        // is cached.
        return new BalanceViewInteractor_Factory(prefsUseCasesProvider, billingUseCasesProvider, exchangeUseCasesProvider, salesUseCasesProvider, balanceRepositoryProvider, userUseCasesProvider, withdrawalUseCaseProvider);
    }

    /**
     * No checks are made on the arguments, so nulls pass straight into the BalanceViewInteractor
     * constructor.
     */
    public static BalanceViewInteractor newInstance(IPrefsUseCases prefsUseCases,
            IBillingUseCases billingUseCases, IExchangeUseCases exchangeUseCases,
            ISalesUseCases salesUseCases, IBalanceRepository balanceRepository,
            IUserUseCases userUseCases, WithdrawalUseCase withdrawalUseCase) {
        return new BalanceViewInteractor(prefsUseCases, billingUseCases, exchangeUseCases, salesUseCases, balanceRepository, userUseCases, withdrawalUseCase);
    }
}
