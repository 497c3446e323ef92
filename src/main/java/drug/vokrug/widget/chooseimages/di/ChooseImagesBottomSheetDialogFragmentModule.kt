/*
 * Registers a Dagger-Android subcomponent so that ChooseImagesBottomSheetDialogFragment can be
 * member-injected.
 */
package drug.vokrug.widget.chooseimages.di

import dagger.Module
import dagger.android.ContributesAndroidInjector
import drug.vokrug.widget.chooseimages.ui.ChooseImagesBottomSheetDialogFragment

@Module
abstract class ChooseImagesBottomSheetDialogFragmentModule {

    @ContributesAndroidInjector
    abstract fun contributeFragment(): ChooseImagesBottomSheetDialogFragment
}
