/*
 * Provides the add-goal bottom sheet's view model, kept per fragment by ViewModelProvider and
 * exposed through its interface, plus a statistics source string read from the fragment's
 * arguments.
 */
package drug.vokrug.video.dagger

import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.video.presentation.goals.addgoal.AddStreamGoalBsFragment
import drug.vokrug.video.presentation.goals.addgoal.AddStreamGoalBsViewModel
import drug.vokrug.video.presentation.goals.addgoal.IAddStreamGoalBsViewModel

@Module
class AddStreamGoalBsViewModelModule {

    @Provides
    fun provideViewModel(fragment: AddStreamGoalBsFragment, factory: DaggerViewModelFactory<AddStreamGoalBsViewModel>): IAddStreamGoalBsViewModel {
        return ViewModelProvider(fragment, factory).get(AddStreamGoalBsViewModel::class.java)
    }

    @Provides
    fun provideStatSource(fragment: AddStreamGoalBsFragment): String {
        // requireArguments throws when the fragment has no arguments bundle. A bundle without the
        // key falls back to the given default.
        return fragment.requireArguments().getString("BundleStatSource", "")
    }
}
