/*
 * Gives an ExchangeMainFragment its IExchangeMainViewModel. The provider passed in at construction
 * is read on each injectMembers call, and the result goes with the fragment to
 * DaggerBaseFragment_MembersInjector.injectViewModel.
 */
package drug.vokrug.activity.exchange.presentation;

import dagger.MembersInjector;

import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector;

import javax.inject.Provider;

public final class ExchangeMainFragment_MembersInjector implements MembersInjector<ExchangeMainFragment> {
    private final Provider<IExchangeMainViewModel> viewModelProvider;

    public ExchangeMainFragment_MembersInjector(Provider<IExchangeMainViewModel> provider) {
        this.viewModelProvider = provider;
    }

    public static MembersInjector<ExchangeMainFragment> create(Provider<IExchangeMainViewModel> provider) {
        return new ExchangeMainFragment_MembersInjector(provider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(ExchangeMainFragment exchangeMainFragment) {
        // Assignment is delegated so all fragment injectors share one setter.
        DaggerBaseFragment_MembersInjector.injectViewModel(exchangeMainFragment, this.viewModelProvider.get());
    }
}
