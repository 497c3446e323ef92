/*
 * Supplies the fragment's view model interface. A ViewModelProvider scoped to the fragment returns
 * an instance already held in the fragment's ViewModelStore. If there is none, it creates one
 * through the Dagger factory.
 */
package drug.vokrug.activity.exchange.presentation

import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory

@Module
class ExchangeWithdrawalViewModelModule {

    @Provides
    fun provideViewModelInterface(
        fragment: ExchangeWithdrawalFragment,
        factory: DaggerViewModelFactory<ExchangeWithdrawalViewModel>
    ): IExchangeWithdrawalViewModel = ViewModelProvider(fragment, factory)[ExchangeWithdrawalViewModel::class.java]
}
