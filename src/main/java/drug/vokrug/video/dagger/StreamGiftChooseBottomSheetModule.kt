/*
 * Generates a Dagger subcomponent that injects StreamGiftChooseBottomSheet, with
 * StreamGiftChooseBottomSheetModelModule added to supply its view model.
 */
package drug.vokrug.video.dagger

import dagger.Module
import dagger.android.ContributesAndroidInjector
import drug.vokrug.video.presentation.bottomsheet.StreamGiftChooseBottomSheet

@Module
abstract class StreamGiftChooseBottomSheetModule {

    @ContributesAndroidInjector(modules = [StreamGiftChooseBottomSheetModelModule::class])
    abstract fun contributeBottomSheet(): StreamGiftChooseBottomSheet
}
