package drug.vokrug.stories.domain

import drug.vokrug.stories.StoryStatSource
import drug.vokrug.stories.data.server.SlideStory
import drug.vokrug.stories.data.server.Story
import drug.vokrug.stories.data.server.StoryState
import yl.h

interface IStoriesUseCases {

    /**
     * Nullable here, though the repository's state flow is not.
     */
    val storiesStateFlow: h<StoryState?>
    fun setStoryState(state: StoryState)

    val storyStatSourceFlow: h<StoryStatSource>

    /**
     * slideStory lists per-slide states for the story with this id.
     */
    fun handleStoriesProgress(id: Long, slideStory: List<SlideStory>)

    val storiesWithImageFlow: h<Story>
    fun preloadStoryWithImage(story: Story)
}
