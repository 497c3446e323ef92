package drug.vokrug.stories.domain

import drug.vokrug.stories.StoryStatSource
import drug.vokrug.stories.data.server.SlideStory
import drug.vokrug.stories.data.server.Story
import drug.vokrug.stories.data.server.StoryState
import yl.h
import yl.m_2

interface IStoriesRepository {

    val storyStateFlow: h<StoryState>
    fun setStoryState(state: StoryState)

    val onboardingStoriesFlow: h<Map<String, List<Story>>>
    /**
     * Replaces the whole map. OnboardingStoriesUseCases always passes every tag, not only the
     * changed ones.
     */
    fun setOnboardingStories(onboardingStories: Map<String, List<Story>>)
    fun listenOnboardingStories(): h<Map<String, List<Story>>>
    val storyStatSourceFlow: h<StoryStatSource>
    fun getOnboardingStoriesByTag(tag: String): List<Story>
    /**
     * Read synchronously. Callers copy it before changing anything and write it back through
     * setOnboardingStories.
     */
    val onboardingStoriesMap: Map<String, List<Story>>
    val storiesWithImageFlow: h<Story>
    fun emitLocalStory(story: Story, statSource: StoryStatSource)
    val storiesFlow: h<Story>
    fun sendStatesOfSlidesStory(id: Long, slideStory: List<SlideStory>): m_2
    fun storeStoryWithImage(story: Story)
    fun clear()
}
