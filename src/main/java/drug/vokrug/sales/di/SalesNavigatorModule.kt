/*
 * Dagger module that binds SalesNavigator as the ISalesNavigator implementation, one instance per
 * UserScope component.
 */
package drug.vokrug.sales.di

import dagger.Binds
import dagger.Module
import drug.vokrug.annotations.UserScope
import drug.vokrug.sales.presentation.ISalesNavigator
import drug.vokrug.sales.presentation.SalesNavigator

@Module
abstract class SalesNavigatorModule {

    @Binds
    @UserScope
    abstract fun bindSalesNavigator(navigator: SalesNavigator): ISalesNavigator
}
