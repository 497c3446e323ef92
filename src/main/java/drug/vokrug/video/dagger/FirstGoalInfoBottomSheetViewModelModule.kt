/*
 * Provides the first-goal info bottom sheet's view model, obtained per fragment through
 * ViewModelProvider with the Dagger factory, and a statistics source string read from the
 * fragment's arguments.
 */
package drug.vokrug.video.dagger

import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.video.presentation.goals.info.FirstGoalInfoBottomSheetFragment
import drug.vokrug.video.presentation.goals.info.FirstGoalInfoBottomSheetViewModel
import drug.vokrug.video.presentation.goals.info.IFirstGoalInfoBottomSheetViewModel

@Module
class FirstGoalInfoBottomSheetViewModelModule {

    @Provides
    fun provideViewModel(
        fragment: FirstGoalInfoBottomSheetFragment,
        factory: DaggerViewModelFactory<FirstGoalInfoBottomSheetViewModel>
    ): IFirstGoalInfoBottomSheetViewModel {
        return ViewModelProvider(fragment, factory).get(FirstGoalInfoBottomSheetViewModel::class.java)
    }

    @Provides
    fun provideStatSource(fragment: FirstGoalInfoBottomSheetFragment): String {
        // Throws if the fragment was created without arguments. If BundleStatSource is absent, the
        // given default is returned instead.
        return fragment.requireArguments().getString("BundleStatSource", "")
    }
}
