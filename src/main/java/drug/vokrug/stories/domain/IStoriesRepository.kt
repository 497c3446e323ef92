/*
 * Declares the stories data contract. A story state stream has a setter, and onboarding stories
 * are held as a map of tag to story list. That map can be read whole, read by tag or observed as a
 * stream. Other members cover story streams, slide-state reporting for a story id and clearing.
 */
package drug.vokrug.stories.domain

import drug.vokrug.stories.StoryStatSource
import drug.vokrug.stories.data.server.SlideStory
import drug.vokrug.stories.data.server.Story
import drug.vokrug.stories.data.server.StoryState
import io.reactivex.Flowable
import io.reactivex.Maybe
import drug.vokrug.stories.data.server.StoryProgressRequestResult

interface IStoriesRepository {

    val storyStateFlow: Flowable<StoryState>
    fun setStoryState(state: StoryState)

    val onboardingStoriesFlow: Flowable<Map<String, List<Story>>>
    fun setOnboardingStories(onboardingStories: Map<String, List<Story>>)
    fun listenOnboardingStories(): Flowable<Map<String, List<Story>>>
    val storyStatSourceFlow: Flowable<StoryStatSource>
    fun getOnboardingStoriesByTag(tag: String): List<Story>
    val onboardingStoriesMap: Map<String, List<Story>>
    val storiesWithImageFlow: Flowable<Story>
    fun emitLocalStory(story: Story, statSource: StoryStatSource)
    val storiesFlow: Flowable<Story>
    /**
     * Returns a Maybe, so the call can complete with no result as well as succeed or fail.
     */
    fun sendStatesOfSlidesStory(id: Long, slideStory: List<SlideStory>): Maybe<StoryProgressRequestResult>
    fun storeStoryWithImage(story: Story)
    fun clear()
}
