/*
 * Declares Rx flows that report whether streamer onboarding stories or their tooltip apply, plus
 * commands to show those stories with a stat source and mark the tooltip shown.
 */
package drug.vokrug.stories

import io.reactivex.Flowable

interface IStreamerOnboardingStoriesUseCase {

    fun hasStreamerOnboardingFlow(checkImagesDownloaded: Boolean = false): Flowable<Boolean>
    fun hasNotWatchedStreamOnboardingStoriesFlow(): Flowable<Boolean>
    fun showOnboardingTooltipFlow(): Flowable<Boolean>
    fun isStreamerOnboardingStory(storyId: Long): Boolean
    fun showStreamOnboardingStories(withDeeplinks: Boolean = false, statSource: StoryStatSource)
    fun setOnboardingTooltipShownPref()
    fun needTriggerStreamOnboarding(): Boolean
}
