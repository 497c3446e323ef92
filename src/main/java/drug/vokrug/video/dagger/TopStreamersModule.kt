/*
 * Registers Dagger Android injectors for the top-streamers bottom-sheet and list fragments, each
 * generating a subcomponent that member-injects that fragment.
 */
package drug.vokrug.video.dagger

import dagger.Module
import dagger.android.ContributesAndroidInjector
import drug.vokrug.video.presentation.topstreamers.TopStreamersBsFragment
import drug.vokrug.video.presentation.topstreamers.TopStreamersListFragment

@Module
abstract class TopStreamersModule {
    @ContributesAndroidInjector
    abstract fun contributeBsFragment(): TopStreamersBsFragment

    @ContributesAndroidInjector
    abstract fun contributeListFragment(): TopStreamersListFragment
}
