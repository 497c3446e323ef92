/*
 * Gives ManageStreamingGoalBottomSheet its view model through the interface type, so the sheet
 * depends only on IManageStreamingGoalBSViewModel.
 */
package drug.vokrug.video.dagger

import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.video.presentation.goals.manage.IManageStreamingGoalBSViewModel
import drug.vokrug.video.presentation.goals.manage.ManageStreamingGoalBSViewModel
import drug.vokrug.video.presentation.goals.manage.ManageStreamingGoalBottomSheet

/**
 * Module for creation of ViewModel instance
 */
@Module
class ManageStreamingGoalBSViewModelModule {

    @Provides
    fun provideViewModelInterface(
            fragment: ManageStreamingGoalBottomSheet,
            factory: DaggerViewModelFactory<ManageStreamingGoalBSViewModel>
    ): IManageStreamingGoalBSViewModel {
        // ViewModelProvider returns the instance already stored for this fragment when one exists,
        // so the factory only builds it on the first request.
        return ViewModelProvider(fragment, factory).get(ManageStreamingGoalBSViewModel::class.java)
    }
}
