/*
 * Contract between the stories screen and its view model: two Flowable streams push story settings
 * and per-slide state, and methods report navigation, pauses and link taps.
 */
package drug.vokrug.stories.presentation

import androidx.fragment.app.FragmentActivity
import io.reactivex.Flowable

interface IStoriesViewModel {
    val slideStoryViewStateFlow: Flowable<StoriesViewState>
    val storySettingsFlow: Flowable<StorySettings>

    fun showStory()
    fun nextSlide(isSkipped: Boolean)
    fun previousSlide()
    fun closeStory(activity: FragmentActivity)
    fun trackPauseSlide()
    fun trackResumeSlide()
    fun openLink(activity: FragmentActivity, link: String)
}
