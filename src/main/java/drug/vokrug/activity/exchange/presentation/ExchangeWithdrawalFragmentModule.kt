/*
 * Dagger module that generates an Android injector for the withdrawal fragment and gives it the
 * view model module.
 */
package drug.vokrug.activity.exchange.presentation

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ExchangeWithdrawalFragmentModule {

    @ContributesAndroidInjector(modules = [ExchangeWithdrawalViewModelModule::class])
    abstract fun getFragment(): ExchangeWithdrawalFragment
}
