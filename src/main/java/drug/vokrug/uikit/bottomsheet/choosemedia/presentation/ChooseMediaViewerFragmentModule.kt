/*
 * Dagger module that generates an Android injector subcomponent for ChooseMediaViewerFragment.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.presentation

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ChooseMediaViewerFragmentModule {

    @ContributesAndroidInjector
    abstract fun contributeChooseMediaViewerFragment(): ChooseMediaViewerFragment
}
