/*
 * Registers a Dagger Android injector for ExchangeMainFragment whose subcomponent also installs
 * the view model bindings.
 */
package drug.vokrug.activity.exchange.presentation

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ExchangeMainFragmentModule {

    @ContributesAndroidInjector(modules = [ExchangeMainViewModelModule::class])
    abstract fun getFragment(): ExchangeMainFragment
}
