/*
 * Supplies the donation-encouragement bottom sheet with its view model, built through the injected
 * factory.
 */
package drug.vokrug.video.dagger

import androidx.lifecycle.ViewModelProvider

import dagger.Module
import dagger.Provides
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.video.presentation.goals.info.IStreamingGoalDonationEncouragementViewModel
import drug.vokrug.video.presentation.goals.info.StreamingGoalDonationEncouragementBS
import drug.vokrug.video.presentation.goals.info.StreamingGoalDonationEncouragementViewModel

@Module
class StreamingGoalDonationEncouragementViewModelModule {

    /**
     * Keyed on the bottom sheet itself, so this view model is cleared when the sheet is finally
     * destroyed. The gift-choosing sheet's view model, by contrast, is keyed on the activity.
     */
    @Provides
    fun provideViewModel(
        fragment: StreamingGoalDonationEncouragementBS,
        factory: DaggerViewModelFactory<StreamingGoalDonationEncouragementViewModel>
    ): IStreamingGoalDonationEncouragementViewModel =
        ViewModelProvider(fragment, factory)[StreamingGoalDonationEncouragementViewModel::class.java]

}
