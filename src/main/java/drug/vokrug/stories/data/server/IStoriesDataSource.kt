package drug.vokrug.stories.data.server

import yl.h
import yl.m_2

/**
 * Server-backed story streams plus progress reporting for watched or closed slides.
 */
interface IStoriesDataSource {

    fun listenStories(): h<Story>
    fun listenOnbaordingStories(): h<Map<String, List<Story>>>
    fun sendStoriesProgress(id: Long, slideStory: List<SlideStory>): m_2<StoryProgressRequestResult>
}
