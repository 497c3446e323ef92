/*
 * Wires the fans list screen through Dagger. The view model comes from the fragment's ViewModel
 * store. The stream id comes from the fragment's arguments. The navigator and the command provider
 * both resolve to the same activity-scoped CommandNavigatorViewModel, so commands sent by the fans
 * list go to the object that hands them out.
 */
package drug.vokrug.video.presentation.rating

import androidx.lifecycle.ViewModelProviders
import dagger.Module
import dagger.Provides
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.uikit.navigation.CommandNavigatorViewModel
import drug.vokrug.uikit.navigation.ICommandNavigator
import drug.vokrug.uikit.navigation.INavigationCommandProvider

@Module
class FansListViewModelModule {

    @Provides
    fun provideFansListViewModel(fragment: FansRatingFragment, factory: DaggerViewModelFactory<FansListViewModelImpl>): IFansListViewModel {
        // Scoping to the fragment returns the same instance for as long as the fragment's
        // ViewModel store lives.
        return ViewModelProviders.of(fragment, factory).get(FansListViewModelImpl::class.java) as IFansListViewModel
    }

    @Provides
    fun provideStreamerId(fragment: FansRatingFragment): Long = fragment.arguments?.getLong("streamId")
            ?: 0

    @Provides
    fun provideCommandNavigator(fragment: FansRatingFragment, factory: DaggerViewModelFactory<CommandNavigatorViewModel>): ICommandNavigator =
            ViewModelProviders.of(fragment.requireActivity(), factory).get(CommandNavigatorViewModel::class.java)

    @Provides
    fun provideCommandProvider(fragment: FansRatingFragment, factory: DaggerViewModelFactory<CommandNavigatorViewModel>): INavigationCommandProvider =
            ViewModelProviders.of(fragment.requireActivity(), factory).get(CommandNavigatorViewModel::class.java)
}
