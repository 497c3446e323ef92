/*
 * Supplies the goal-completed animation fragment with its view model and with the stream id taken
 * from its arguments bundle.
 */
package drug.vokrug.video.dagger

import androidx.lifecycle.ViewModelProvider

import dagger.Module
import dagger.Provides
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.video.presentation.goals.widget.IStreamGoalCompletedAnimationViewModel
import drug.vokrug.video.presentation.goals.widget.StreamGoalCompletedAnimationFragment
import drug.vokrug.video.presentation.goals.widget.StreamGoalCompletedAnimationViewModel

@Module
class StreamGoalCompletedAnimationViewModelModule {

    /**
     * Fragment-scoped, so the instance lives in the fragment's ViewModelStore and survives
     * recreation on a configuration change.
     */
    @Provides
    fun provideViewModel(
        fragment: StreamGoalCompletedAnimationFragment,
        factory: DaggerViewModelFactory<StreamGoalCompletedAnimationViewModel>
    ): IStreamGoalCompletedAnimationViewModel =
        ViewModelProvider(fragment, factory)[StreamGoalCompletedAnimationViewModel::class.java]

    /**
     * Bundle.getLong without a default returns 0 when the key is absent, and requireArguments
     * throws if no bundle was ever set.
     */
    @Provides
    fun provideStreamId(fragment: StreamGoalCompletedAnimationFragment): Long =
           fragment.requireArguments().getLong("GoalCompletedAnimationFragmentStreamId")
}
