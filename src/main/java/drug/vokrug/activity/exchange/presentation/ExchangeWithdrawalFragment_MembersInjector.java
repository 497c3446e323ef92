/*
 * Fills the view model of an ExchangeWithdrawalFragment. injectMembers pulls an
 * IExchangeWithdrawalViewModel from the provider captured in the constructor. It then passes the
 * fragment and that model to DaggerBaseFragment_MembersInjector.injectViewModel.
 */
package drug.vokrug.activity.exchange.presentation;

import dagger.MembersInjector;

import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector;

import javax.inject.Provider;

public final class ExchangeWithdrawalFragment_MembersInjector implements MembersInjector<ExchangeWithdrawalFragment> {
    private final Provider<IExchangeWithdrawalViewModel> viewModelProvider;

    public ExchangeWithdrawalFragment_MembersInjector(Provider<IExchangeWithdrawalViewModel> provider) {
        this.viewModelProvider = provider;
    }

    /**
     * Static factory that does the same as the constructor and returns the interface type.
     */
    public static MembersInjector<ExchangeWithdrawalFragment> create(Provider<IExchangeWithdrawalViewModel> provider) {
        return new ExchangeWithdrawalFragment_MembersInjector(provider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(ExchangeWithdrawalFragment exchangeWithdrawalFragment) {
        DaggerBaseFragment_MembersInjector.injectViewModel(exchangeWithdrawalFragment, this.viewModelProvider.get());
    }
}
