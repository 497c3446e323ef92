package drug.vokrug.stories.presentation

import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.deeplink.IDeepLinkUseCases
import drug.vokrug.link.ILinkNavigator
import drug.vokrug.stories.IStreamerOnboardingStoriesUseCase
import drug.vokrug.stories.data.server.SlideState
import drug.vokrug.stories.data.server.SlideStory
import drug.vokrug.stories.data.server.Story
import drug.vokrug.stories.data.server.StoryContent
import drug.vokrug.stories.domain.IStoriesUseCases
import drug.vokrug.stories.domain.StoriesConfig
import drug.vokrug.videostreams.IStreamingGoalsUseCases
import drug.vokrug.videostreams.IVideoStreamUseCases
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.processors.BehaviorProcessor

/**
 * Plays the story that the use cases hold ready: showStory() takes it, storySettingsFlow gives the
 * progress bar its slides and duration, slideStoryViewStateFlow the current slide. Every slide left
 * forward is reported as watched, the slide the story is closed on as closed; the report goes out
 * once, when the story is closed or the screen goes away.
 */
class StoriesViewModel(
    private val storiesUseCases: IStoriesUseCases,
    private val linkNavigator: ILinkNavigator,
    private val configUseCases: IConfigUseCases,
    private val deeplinkUseCases: IDeepLinkUseCases,
    private val streamsUseCases: IVideoStreamUseCases,
    private val streamingGoalUseCases: IStreamingGoalsUseCases,
    private val streamerOnboardingStoriesUseCase: IStreamerOnboardingStoriesUseCase
) : ViewModel(), IStoriesViewModel {

    private val storyProcessor = BehaviorProcessor.create<Story>()
    private val slideIndexProcessor = BehaviorProcessor.create<Int>()
    private val disposables = CompositeDisposable()

    /**
     * Slide id to its state, in the order the slides were left.
     */
    private val slideStates = LinkedHashMap<Long, SlideState>()
    private var reported = false
    private var paused = false

    private val slideDuration: Long
        get() = configUseCases.getSafeJson(Config.STORIES, StoriesConfig::class.java).slideDuration

    override val storySettingsFlow: Flowable<StorySettings> = storyProcessor
        .map { story ->
            StorySettings(
                title = story.title,
                slideCount = story.content.size,
                durationOneSlide = slideDuration,
                firstSlideIndex = firstSlideIndex(story),
                canBeClosed = story.canBeClosed
            )
        }

    override val slideStoryViewStateFlow: Flowable<StoriesViewState> = Flowable.combineLatest(
        storyProcessor,
        slideIndexProcessor,
        BiFunction<Story, Int, Pair<Story, Int>> { story, index -> Pair(story, index) }
    )
        .filter { (story, index) -> index in story.content.indices }
        .map { (story, index) -> toViewState(story.content[index]) }

    override fun showStory() {
        if (storyProcessor.hasValue()) return
        storiesUseCases.storiesWithImageFlow
            .firstElement()
            .subscribe({ story ->
                slideStates.clear()
                reported = false
                storyProcessor.onNext(story)
                slideIndexProcessor.onNext(firstSlideIndex(story))
            }, {})
            .also { disposables.add(it) }
    }

    override fun nextSlide(isSkipped: Boolean) {
        val story = storyProcessor.value ?: return
        val index = slideIndexProcessor.value ?: return
        story.content.getOrNull(index)?.let { slideStates[it.storyId] = SlideState.WATCHED }
        if (index + 1 < story.content.size) {
            slideIndexProcessor.onNext(index + 1)
        }
    }

    override fun previousSlide() {
        val index = slideIndexProcessor.value ?: return
        if (index > 0) slideIndexProcessor.onNext(index - 1)
    }

    override fun closeStory(activity: FragmentActivity) {
        val story = storyProcessor.value ?: return
        val index = slideIndexProcessor.value ?: return
        story.content.getOrNull(index)?.let { slideStates[it.storyId] = SlideState.CLOSED }
        reportProgress()
    }

    override fun trackPauseSlide() {
        paused = true
    }

    override fun trackResumeSlide() {
        paused = false
    }

    override fun openLink(activity: FragmentActivity, link: String) {
        if (link.isEmpty()) return
        linkNavigator.handleLink(activity, link)
    }

    override fun onCleared() {
        // The last slide shown counts as watched when the story ran to its end.
        val story = storyProcessor.value
        val index = slideIndexProcessor.value
        if (story != null && index != null) {
            story.content.getOrNull(index)?.let { slideStates.getOrPut(it.storyId) { SlideState.WATCHED } }
        }
        reportProgress()
        disposables.dispose()
        super.onCleared()
    }

    private fun reportProgress() {
        val story = storyProcessor.value ?: return
        if (reported) return
        reported = true
        storiesUseCases.handleStoriesProgress(
            story.id,
            slideStates.map { (slideId, state) -> SlideStory(slideId, state) }
        )
    }

    private fun firstSlideIndex(story: Story): Int =
        story.content.indexOfFirst { it.storyId == story.firstSlideId }.coerceAtLeast(0)

    private fun toViewState(content: StoryContent): StoriesViewState {
        val hasImage = content.imagePath != null
        return StoriesViewState(
            bgVisibility = !hasImage,
            linkButtonVisibility = content.link.isNotEmpty(),
            imageId = content.imageId,
            imageVisibility = hasImage,
            text = HtmlCompat.fromHtml(content.text, HtmlCompat.FROM_HTML_MODE_LEGACY),
            link = content.link,
            imagePath = content.imagePath,
            linkButtonText = content.buttonText,
            linkButtonColor = content.buttonColor?.let(::colorString),
            linkButtonTextColor = content.buttonTextColor?.let(::colorString)
        )
    }

    /**
     * A colour from the server as Color.parseColor reads it: RRGGBB when it has no alpha byte,
     * AARRGGBB otherwise.
     */
    private fun colorString(color: Long): String =
        if (color in 0..0xFFFFFF) String.format("#%06X", color) else String.format("#%08X", color and 0xFFFFFFFFL)
}
