/*
 * Makes Dagger generate an Android injector subcomponent so ChooseMediaRootFragment can receive
 * its dependencies.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.presentation

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ChooseMediaRootFragmentModule {
    @ContributesAndroidInjector
    abstract fun contributeChooseMediaRootFragment() : ChooseMediaRootFragment
}
