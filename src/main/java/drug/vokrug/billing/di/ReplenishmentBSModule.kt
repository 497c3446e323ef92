/*
 * Has Dagger generate a subcomponent that injects ReplenishmentBottomSheetFragment. The
 * subcomponent includes ReplenishmentBSViewModelModule so that its arguments and view model can be
 * provided.
 */
package drug.vokrug.billing.di

import dagger.Module
import dagger.android.ContributesAndroidInjector
import drug.vokrug.billing.presentation.replenishment.views.ReplenishmentBottomSheetFragment

@Module
abstract class ReplenishmentBSModule {

    @ContributesAndroidInjector(modules = [ReplenishmentBSViewModelModule::class])
    abstract fun provideReplenishmentBS(): ReplenishmentBottomSheetFragment
}
