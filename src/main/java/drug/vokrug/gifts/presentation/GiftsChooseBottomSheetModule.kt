/*
 * Dagger module that has Dagger Android generate an injector for GiftsChooseBottomSheet, so that
 * its presenter can be injected.
 */
package drug.vokrug.gifts.presentation

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class GiftsChooseBottomSheetModule {
    @ContributesAndroidInjector
    abstract fun contributeBottomSheet(): GiftsChooseBottomSheet
}
