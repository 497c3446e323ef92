/*
 * Registers PurchasingBottomSheet for Dagger Android injection, building its subcomponent with
 * PurchasingBottomSheetViewModelModule so that the sheet's view model can be provided.
 */
package drug.vokrug.uikit.bottomsheet.purchasing

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class PurchasingBottomSheetModule {

    @ContributesAndroidInjector(modules = [PurchasingBottomSheetViewModelModule::class])
    abstract fun contributeBottomSheet(): PurchasingBottomSheet

}
