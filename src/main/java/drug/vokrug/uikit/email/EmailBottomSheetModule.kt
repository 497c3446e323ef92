/*
 * Has Dagger generate an injector for EmailBottomSheet whose subcomponent also installs
 * EmailBottomSheetViewModelModule.
 */
package drug.vokrug.uikit.email

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class EmailBottomSheetModule {
    @ContributesAndroidInjector(modules = [EmailBottomSheetViewModelModule::class])
    abstract fun contributeEmailBottomSheet(): EmailBottomSheet
}
