/*
 * Supplies the top-fans messaging sheet with its view model and with the stream id taken from its
 * arguments.
 */
package drug.vokrug.video.dagger

import androidx.lifecycle.ViewModelProvider

import dagger.Module
import dagger.Provides
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.video.presentation.streaming.poststreaming.ITopFansMessagingViewModel
import drug.vokrug.video.presentation.streaming.poststreaming.TopFansMessagingBsFragment
import drug.vokrug.video.presentation.streaming.poststreaming.TopFansMessagingViewModel

@Module
class TopFansMessagingViewModelModule {

    @Provides
    fun provideViewModel(
        fragment: TopFansMessagingBsFragment,
        factory: DaggerViewModelFactory<TopFansMessagingViewModel>
    ): ITopFansMessagingViewModel =
            ViewModelProvider(fragment, factory)[TopFansMessagingViewModel::class.java]

    /**
     * Unlike the other modules, a null arguments bundle does not throw here: the safe call with
     * the elvis operator gives 0, just as an absent key does.
     */
    @Provides
    fun provideStreamId(fragment: TopFansMessagingBsFragment): Long =
           fragment.arguments?.getLong("TopFansMessagingBsStreamId") ?: 0
}
