/*
 * Dagger module that generates Android injectors for the main, controls and video streaming
 * fragments, so each can receive its @Inject fields.
 */
package drug.vokrug.video.presentation.streaming

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class VideoStreamingFragmentModule {

    @ContributesAndroidInjector
    abstract fun getMainFragment(): VideoStreamingMainFragment

    @ContributesAndroidInjector
    abstract fun getControlsFragment(): VideoStreamingControlsFragment

    @ContributesAndroidInjector
    abstract fun getVideoFragment(): VideoStreamingFragment

}
