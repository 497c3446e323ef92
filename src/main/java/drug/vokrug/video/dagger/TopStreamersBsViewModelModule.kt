/*
 * Supplies the top-streamers sheet with its view model plus the streamer id and stream id, both
 * read from its argument bundle.
 */
package drug.vokrug.video.dagger

import androidx.lifecycle.ViewModelProvider

import dagger.Module
import dagger.Provides
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.video.presentation.topstreamers.ITopStreamersViewModel
import drug.vokrug.video.presentation.topstreamers.TopStreamersBsFragment
import drug.vokrug.video.presentation.topstreamers.TopStreamersViewModel

@Module
class TopStreamersBsViewModelModule {

    @Provides
    fun provideViewModel(
        fragment: TopStreamersBsFragment,
        factory: DaggerViewModelFactory<TopStreamersViewModel>
    ): ITopStreamersViewModel =
            ViewModelProvider(fragment, factory)[TopStreamersViewModel::class.java]

    /**
     * Both ids are read through requireArguments, so a sheet created without a bundle throws here,
     * while a missing key yields 0.
     */
    @Provides
    fun provideTopStreamerId(fragment: TopStreamersBsFragment): Long =
        fragment.requireArguments().getLong("TopStreamersStreamerId")

    @Provides
    fun provideTopStreamerStreamId(fragment: TopStreamersBsFragment): Long =
        fragment.requireArguments().getLong("TopStreamersStreamId")
}
