/*
 * Contract for receiving stories and onboarding stories from the server, and for reporting
 * progress through story slides.
 */
package drug.vokrug.stories.data.server

import io.reactivex.Flowable
import io.reactivex.Maybe

interface IStoriesDataSource {

    fun listenStories(): Flowable<Story>
    fun listenOnbaordingStories(): Flowable<Map<String, List<Story>>>
    fun sendStoriesProgress(id: Long, slideStory: List<SlideStory>): Maybe<StoryProgressRequestResult>
}
