/*
 * Builds the objects the best-fans rating screen needs from its fragment: the screen's view model,
 * two arguments read from the fragment's bundle, and navigation. The fans view model is scoped to
 * the fragment, but the command navigator view model is scoped to the hosting activity. Both
 * navigation methods go through the same private helper with the same activity store and class, so
 * they hand back one shared CommandNavigatorViewModel instance, seen once as ICommandNavigator and
 * once as INavigationCommandProvider.
 */
package drug.vokrug.video.presentation.rating

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.uikit.navigation.CommandNavigatorViewModel
import drug.vokrug.uikit.navigation.ICommandNavigator
import drug.vokrug.uikit.navigation.INavigationCommandProvider
import drug.vokrug.video.presentation.rating.bestfans.BestFansRatingFragment
import drug.vokrug.video.presentation.rating.bestfans.BestFansViewModelImpl
import drug.vokrug.video.presentation.rating.bestfans.IBestFansViewModel

class BestFansViewModelModule {

    fun provideViewModel(
        fragment: BestFansRatingFragment,
        factory: DaggerViewModelFactory<BestFansViewModelImpl>
    ): IBestFansViewModel {
        // Returns the existing instance while the fragment's view model store lives, or has the
        // factory create one.
        return ViewModelProvider(fragment, factory).get<BestFansViewModelImpl>()
    }

    /**
     * requireArguments throws if the fragment was created without a bundle; a missing key yields
     * 0.
     */
    fun provideStreamId(fragment: BestFansRatingFragment): Long =
        fragment.requireArguments().getLong("BUNDLE_STREAM_ID", 0)

    /**
     * A missing key yields false.
     */
    fun provideIsForStreamer(fragment: BestFansRatingFragment): Boolean =
        fragment.requireArguments().getBoolean("BUNDLE_IS_FOR_STREAMER", false)

    /**
     * The activity scope lets this instance outlive the fragment and be shared with other
     * fragments of the same activity.
     */
    private fun provideCommandNavigatorViewModel(
        fragment: BestFansRatingFragment,
        factory: DaggerViewModelFactory<CommandNavigatorViewModel>
    ) = ViewModelProvider(fragment.requireActivity(), factory).get<CommandNavigatorViewModel>()

    fun provideCommandNavigator(
        fragment: BestFansRatingFragment,
        factory: DaggerViewModelFactory<CommandNavigatorViewModel>
    ): ICommandNavigator = provideCommandNavigatorViewModel(fragment, factory)

    fun provideCommandsProvider(
        fragment: BestFansRatingFragment,
        factory: DaggerViewModelFactory<CommandNavigatorViewModel>
    ): INavigationCommandProvider = provideCommandNavigatorViewModel(fragment, factory)
}
