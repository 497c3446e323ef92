/*
 * Dagger module that generates an Android injector for the gift picker bottom sheet so its members
 * get injected.
 */
package drug.vokrug.video.presentation.bottomsheet

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class StreamGiftsChooseBottomSheetModule {
    @ContributesAndroidInjector
    abstract fun contributeBottomSheet(): StreamGiftsChooseBottomSheet
}
