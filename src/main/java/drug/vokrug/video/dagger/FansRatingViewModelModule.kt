/*
 * Wires FansRatingFragment with its own view model, a command navigator, and three values from its
 * arguments. The navigator and the command provider both come from a ViewModelProvider on the
 * hosting activity. Both interfaces are therefore backed by the same CommandNavigatorViewModel
 * object, which is shared with anything else that requests it from that activity. The argument
 * readers use the nullable arguments with fallbacks, so a fragment without a bundle still gets
 * injected.
 */
package drug.vokrug.video.dagger

import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.uikit.navigation.CommandNavigatorViewModel
import drug.vokrug.uikit.navigation.ICommandNavigator
import drug.vokrug.uikit.navigation.INavigationCommandProvider
import drug.vokrug.video.presentation.rating.FansRatingFragment
import drug.vokrug.video.presentation.rating.FansRatingViewModelImpl
import drug.vokrug.video.presentation.rating.IFansRatingViewModel
import drug.vokrug.videostreams.FansPeriodType

@Module
class FansRatingViewModelModule {
    @Provides
    fun provideFansListViewModel(fragment: FansRatingFragment, factory: DaggerViewModelFactory<FansRatingViewModelImpl>) : IFansRatingViewModel {
        return ViewModelProvider(fragment, factory).get(FansRatingViewModelImpl::class.java)
    }

    @Provides
    fun provideCommandNavigator(fragment: FansRatingFragment, factory: DaggerViewModelFactory<CommandNavigatorViewModel>): ICommandNavigator {
        val fragmentActivity = fragment.requireActivity()
        return ViewModelProvider(fragmentActivity, factory).get(CommandNavigatorViewModel::class.java)
    }

    @Provides
    fun provideCommandProvider(fragment: FansRatingFragment, factory: DaggerViewModelFactory<CommandNavigatorViewModel>): INavigationCommandProvider {
        val fragmentActivity = fragment.requireActivity()
        return ViewModelProvider(fragmentActivity, factory).get(CommandNavigatorViewModel::class.java)
    }

    @Provides
    fun providePeriod(fragment: FansRatingFragment): FansPeriodType {
        // The stored int is matched against enum ordinals, so fansForPeriod = 1 selects the second
        // declared constant. A null bundle compares against null, matches nothing and yields
        // UNDEFINED. A bundle without the key gives getInt's default 0, which selects the first
        // constant.
        val type = FansPeriodType.values().firstOrNull { type ->
            type.ordinal == fragment.arguments?.getInt("fansForPeriod")
        }
        return type ?: FansPeriodType.UNDEFINED
    }

    @Provides
    fun provideIsForStreamer(fragment: FansRatingFragment): Boolean = fragment.arguments?.getBoolean("fansForStreamer") ?: false

    @Provides
    fun provideStreamerId(fragment: FansRatingFragment): Long = fragment.arguments?.getLong("streamId") ?: 0

}
