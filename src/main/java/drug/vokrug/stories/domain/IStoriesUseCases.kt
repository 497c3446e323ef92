/*
 * Declares the stories use cases: state and stat-source streams, slide progress handling and
 * preloading of stories that carry an image. Its state stream allows null, while the repository's
 * does not.
 */
package drug.vokrug.stories.domain

import drug.vokrug.stories.StoryStatSource
import drug.vokrug.stories.data.server.SlideStory
import drug.vokrug.stories.data.server.Story
import drug.vokrug.stories.data.server.StoryState
import io.reactivex.Flowable

interface IStoriesUseCases {

    val storiesStateFlow: Flowable<StoryState?>
    fun setStoryState(state: StoryState)

    val storyStatSourceFlow: Flowable<StoryStatSource>

    fun handleStoriesProgress(id: Long, slideStory: List<SlideStory>)

    val storiesWithImageFlow: Flowable<Story>
    fun preloadStoryWithImage(story: Story)
}
