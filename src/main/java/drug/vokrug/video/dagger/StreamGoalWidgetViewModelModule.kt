/*
 * Supplies the goal widget fragment with its view model, plus the stream id and streamer id read
 * from the same argument bundle under different keys.
 */
package drug.vokrug.video.dagger

import androidx.lifecycle.ViewModelProvider

import dagger.Module
import dagger.Provides
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.video.presentation.goals.widget.IStreamGoalWidgetViewModel
import drug.vokrug.video.presentation.goals.widget.StreamGoalWidgetFragment
import drug.vokrug.video.presentation.goals.widget.StreamGoalWidgetViewModel

@Module
class StreamGoalWidgetViewModelModule {

    /**
     * Created through the injected factory and cached in the fragment's ViewModelStore, so
     * repeated injection of the same fragment reuses it.
     */
    @Provides
    fun provideViewModel(
        fragment: StreamGoalWidgetFragment,
        factory: DaggerViewModelFactory<StreamGoalWidgetViewModel>
    ): IStreamGoalWidgetViewModel =
        ViewModelProvider(fragment, factory)[StreamGoalWidgetViewModel::class.java]

    /**
     * An absent key gives 0 rather than failing, but an absent bundle throws from
     * requireArguments.
     */
    @Provides
    fun provideStreamId(fragment: StreamGoalWidgetFragment): Long =
           fragment.requireArguments().getLong("StreamId")

    @Provides
    fun provideStreamerId(fragment: StreamGoalWidgetFragment): Long =
        fragment.requireArguments().getLong("StreamerId")
}
