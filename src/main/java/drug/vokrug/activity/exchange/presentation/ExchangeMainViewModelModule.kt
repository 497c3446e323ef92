/*
 * Binds IExchangeMainViewModel for the fragment's injector by fetching ExchangeMainViewModel from
 * the fragment's ViewModelStore through the Dagger factory. Repeated requests within that store
 * get the same instance.
 */
package drug.vokrug.activity.exchange.presentation

import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory

@Module
class ExchangeMainViewModelModule {

    @Provides
    fun provideViewModelInterface(
        fragment: ExchangeMainFragment,
        factory: DaggerViewModelFactory<ExchangeMainViewModel>
    ): IExchangeMainViewModel {
        return ViewModelProvider(fragment, factory)[ExchangeMainViewModel::class.java]
    }
}
