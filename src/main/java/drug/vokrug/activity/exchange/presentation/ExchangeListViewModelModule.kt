/*
 * Supplies the exchange list view model and its constructor inputs, reading them from the
 * ExchangeListFragment's argument bundle with defaults for absent entries.
 */
package drug.vokrug.activity.exchange.presentation

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModelProvider
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.currency.DvCurrency

@StabilityInferred(parameters = 1)
class ExchangeListViewModelModule {
    fun provideDvCurrencySource(fragment: ExchangeListFragment): DvCurrency {
        val arguments = fragment.arguments
        // Missing arguments, a missing key or a value that is not a DvCurrency all give
        // COIN_PURCHASED.
        return arguments?.getSerializable("drug.vokrug.activity.billing.BUNDLE_DV_CURRENCY_SOURCE") as? DvCurrency ?: DvCurrency.COIN_PURCHASED
    }

    fun provideDvCurrencyDestination(fragment: ExchangeListFragment): DvCurrency {
        val arguments = fragment.arguments
        return arguments?.getSerializable("drug.vokrug.activity.billing.BUNDLE_DV_CURRENCY_DESTINATION") as? DvCurrency ?: DvCurrency.COIN_PURCHASED
    }

    fun provideShowHeader(fragment: ExchangeListFragment): Boolean {
        val arguments = fragment.arguments
        // Bundle.getBoolean returns false for a missing key, so the true default applies only when
        // the fragment has no arguments at all.
        return arguments?.getBoolean("drug.vokrug.activity.billing.BUNDLE_SHOW_HEADER") ?: true
    }

    fun provideViewModelInterface(fragment: ExchangeListFragment, factory: DaggerViewModelFactory<ExchangeListViewModel>): IExchangeListViewModel {
        // Scoped to the fragment, so repeated calls return the same instance while the fragment
        // lives; the factory builds it on first request.
        return ViewModelProvider(fragment, factory)[ExchangeListViewModel::class.java]
    }
}
