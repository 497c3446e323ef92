/*
 * Generates a Dagger injector for ChooseOptionBottomSheet, installing the presenter module that
 * supplies its arguments Bundle.
 */
package drug.vokrug.uikit.bottomsheet.chooseoption

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ChooseOptionBottomSheetModule {
    @ContributesAndroidInjector(
        modules = [
            ChooseOptionBottomSheetPresenterModule::class
        ]
    )
    abstract fun contributeChooseActionBottomSheet(): ChooseOptionBottomSheet
}
