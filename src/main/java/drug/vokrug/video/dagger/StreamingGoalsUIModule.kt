/*
 * Registers the goal screens with dagger.android. Each contributor method generates a subcomponent
 * that injects one fragment type. The modules listed on a contributor extend that subcomponent's
 * graph with the fragment's view model and its argument values.
 */
package drug.vokrug.video.dagger

import dagger.Module
import dagger.android.ContributesAndroidInjector
import drug.vokrug.video.presentation.goals.addgoal.AddStreamGoalBsFragment
import drug.vokrug.video.presentation.goals.info.FirstGoalInfoBottomSheetFragment
import drug.vokrug.video.presentation.goals.info.StreamingGoalDonationEncouragementBS
import drug.vokrug.video.presentation.goals.manage.ManageStreamingGoalBottomSheet
import drug.vokrug.video.presentation.goals.widget.StreamGoalCompletedAnimationFragment
import drug.vokrug.video.presentation.goals.widget.StreamGoalWidgetFragment

@Module(includes = [])
abstract class StreamingGoalsUIModule {

    /**
     * Nothing calls these methods; Dagger reads them at compile time, which is why they carry the
     * unused suppression. An empty module list means this sheet gets only what the parent graph
     * provides.
     */
    @Suppress("unused")
    @ContributesAndroidInjector(modules = [])
    abstract fun contributeManageGoalsBottomSheet(): ManageStreamingGoalBottomSheet

    @Suppress("unused")
    @ContributesAndroidInjector(modules = [StreamGoalCompletedAnimationViewModelModule::class])
    abstract fun contributeStreamGoalCompletedAnimationFragment(): StreamGoalCompletedAnimationFragment

    @Suppress("unused")
    @ContributesAndroidInjector(modules = [StreamGoalWidgetViewModelModule::class])
    abstract fun contributeStreamGoalWidgetFragment(): StreamGoalWidgetFragment

    @Suppress("unused")
    @ContributesAndroidInjector(modules = [AddStreamGoalBsViewModelModule::class])
    abstract fun contributeAddStreamGoalBsFragment(): AddStreamGoalBsFragment

    /**
     * Like the manage sheet, this fragment lists no extra module, so no view model or argument
     * values are bound for it here.
     */
    @Suppress("unused")
    @ContributesAndroidInjector
    abstract fun contributeFirstGoalInfoBottomSheetFragment(): FirstGoalInfoBottomSheetFragment

    @Suppress("unused")
    @ContributesAndroidInjector(modules = [StreamingGoalDonationEncouragementViewModelModule::class])
    abstract fun contributeDonationEncouragementBS(): StreamingGoalDonationEncouragementBS
}
