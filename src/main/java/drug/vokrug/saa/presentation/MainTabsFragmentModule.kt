/*
 * Registers a Dagger Android subcomponent that injects MainTabsFragment during onAttach.
 */
package drug.vokrug.saa.presentation

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class MainTabsFragmentModule {

    @ContributesAndroidInjector
    abstract fun MainTabsFragmentFragment(): MainTabsFragment
}
