/*
 * Registers the viewers list bottom sheet with Dagger Android so an injector is generated for it.
 */
package drug.vokrug.video.di

import dagger.Module
import dagger.android.ContributesAndroidInjector
import drug.vokrug.video.presentation.bottomsheets.viewerslist.ViewersListBottomSheet

@Module
internal abstract class ViewersListBottomSheetModule {

    @ContributesAndroidInjector
    abstract fun contributeBottomSheet(): ViewersListBottomSheet
}
