/*
 * Supplies the categories fragment with its view model and navigation objects. The categories view
 * model is scoped to the fragment. Both navigation functions ask the activity's store for
 * CommandNavigatorViewModel. That store returns one shared instance, so commands sent through
 * ICommandNavigator reach whoever reads INavigationCommandProvider.
 */
package drug.vokrug.video.presentation

import androidx.lifecycle.ViewModelProvider
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.uikit.navigation.CommandNavigatorViewModel
import drug.vokrug.uikit.navigation.ICommandNavigator
import drug.vokrug.uikit.navigation.INavigationCommandProvider

class StreamCategoriesViewModelModule {

    fun provideViewModel(
        fragment: StreamCategoriesFragment,
        factory: DaggerViewModelFactory<StreamCategoriesViewModelImpl>
    ): IStreamCategoriesViewModel {
        return ViewModelProvider(fragment, factory)[StreamCategoriesViewModelImpl::class.java]
    }

    fun provideCommandNavigator(
        fragment: StreamCategoriesFragment,
        factory: DaggerViewModelFactory<CommandNavigatorViewModel>
    ): ICommandNavigator {
        // The activity owner makes the navigator outlive this fragment and be shared with other
        // fragments of the activity.
        return ViewModelProvider(fragment.requireActivity(), factory)[CommandNavigatorViewModel::class.java]
    }

    fun provideNavigationCommandProvider(
        fragment: StreamCategoriesFragment,
        factory: DaggerViewModelFactory<CommandNavigatorViewModel>
    ): INavigationCommandProvider {
        return ViewModelProvider(fragment.requireActivity(), factory)[CommandNavigatorViewModel::class.java]
    }
}
