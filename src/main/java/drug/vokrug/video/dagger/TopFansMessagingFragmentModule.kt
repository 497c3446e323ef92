/*
 * Generates the subcomponent that injects TopFansMessagingBsFragment, adding
 * TopFansMessagingViewModelModule for its view model and stream id.
 */
package drug.vokrug.video.dagger

import dagger.Module
import dagger.android.ContributesAndroidInjector
import drug.vokrug.video.presentation.streaming.poststreaming.TopFansMessagingBsFragment

@Module(includes = [])
abstract class TopFansMessagingFragmentModule {
    @ContributesAndroidInjector(modules = [TopFansMessagingViewModelModule::class])
    abstract fun contributeFragment(): TopFansMessagingBsFragment
}
