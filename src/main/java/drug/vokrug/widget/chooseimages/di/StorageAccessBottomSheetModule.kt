/*
 * Registers a Dagger-Android injector so StorageAccessBottomSheet can be member-injected, with no
 * extra modules in its subcomponent.
 */
package drug.vokrug.widget.chooseimages.di

import dagger.Module
import dagger.android.ContributesAndroidInjector
import drug.vokrug.widget.chooseimages.StorageAccessBottomSheet

@Module
abstract class StorageAccessBottomSheetModule {

    @ContributesAndroidInjector()
    abstract fun provideFragment(): StorageAccessBottomSheet
}
