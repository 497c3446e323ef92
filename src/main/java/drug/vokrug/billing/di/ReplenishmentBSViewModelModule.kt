/*
 * Supplies the replenishment bottom sheet's arguments and view model inside the fragment's
 * subcomponent. Both providers take the fragment instance being injected.
 */
package drug.vokrug.billing.di

import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import drug.vokrug.billing.presentation.replenishment.IReplenishmentBottomSheetViewModel
import drug.vokrug.billing.presentation.replenishment.ReplenishmentBottomSheetViewModel
import drug.vokrug.billing.presentation.replenishment.model.ReplenishmentBottomSheetArgs
import drug.vokrug.billing.presentation.replenishment.views.ReplenishmentBottomSheetFragment
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory

@Module
class ReplenishmentBSViewModelModule {

    /**
     * Reads the parcelable stored under the factory's args key. If the fragment has no arguments
     * bundle or nothing is stored there, Default is used, so dependents never receive null.
     */
    @Provides
    fun provideArgs(fragment: ReplenishmentBottomSheetFragment): ReplenishmentBottomSheetArgs =
        fragment.arguments?.getParcelable(ReplenishmentBottomSheetFragment.Factory.argsKey) ?: ReplenishmentBottomSheetArgs.Default

    /**
     * ViewModelProvider keyed on the fragment returns the view model already in its store if one
     * exists. It creates a view model through the Dagger factory only when none exists yet, and
     * the result is exposed as the interface.
     */
    @Provides
    fun provideReplenishmentBSViewModel(fragment: ReplenishmentBottomSheetFragment,
                                        factory: DaggerViewModelFactory<@JvmSuppressWildcards ReplenishmentBottomSheetViewModel>): IReplenishmentBottomSheetViewModel =
        ViewModelProvider(fragment, factory).get(ReplenishmentBottomSheetViewModel::class.java)
}
