/*
 * Declares checks and progress updates for onboarding stories identified by story id.
 */
package drug.vokrug.stories

interface IOnboardingStoriesUseCases {
    fun isOnboardingStory(storyId: Long): Boolean
    fun updateOnboardingStory(storyId: Long, lastWatchedSlideId: Long)
    fun isLocallyGeneratedStoryId(storyId: Long): Boolean
}
