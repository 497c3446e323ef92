package drug.vokrug.stories

import yl.h

interface IStreamerOnboardingStoriesUseCase {

    /**
     * checkImagesDownloaded defaults to false, so image download is checked only when asked.
     */
    fun hasStreamerOnboardingFlow(checkImagesDownloaded: Boolean = false): h<Boolean>
    fun hasNotWatchedStreamOnboardingStoriesFlow(): h<Boolean>
    fun showOnboardingTooltipFlow(): h<Boolean>
    fun isStreamerOnboardingStory(storyId: Long): Boolean
    fun showStreamOnboardingStories(withDeeplinks: Boolean = false, statSource: StoryStatSource)
    fun setOnboardingTooltipShownPref()
    fun needTriggerStreamOnboarding(): Boolean
}
