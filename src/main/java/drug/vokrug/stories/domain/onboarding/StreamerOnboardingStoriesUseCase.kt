/*
 * Answers questions about the stream onboarding stories, which are the stories the repository
 * groups under the tag named in the onboarding config. Each story's firstSlideId is the key
 * signal: the flows read it from the repository's map, and the synchronous methods read it from a
 * by-tag lookup. A preference flag decides whether the tooltip appears. destroy sets it to true
 * when only the first story reads as watched, and setOnboardingTooltipShownPref sets it to false.
 * showStreamOnboardingStories picks one story and emits it back through the repository as a local
 * story.
 */
package drug.vokrug.stories.domain.onboarding

import drug.vokrug.allTrue
import drug.vokrug.anyTrue
import drug.vokrug.annotations.UserScope
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.prefs.domain.IPrefsUseCases
import drug.vokrug.server.data.loading.IResourceLoaderUseCases
import drug.vokrug.stories.IStreamerOnboardingStoriesUseCase
import drug.vokrug.stories.StoryStatSource
import drug.vokrug.stories.data.server.Story
import drug.vokrug.stories.domain.IStoriesRepository
import io.reactivex.Flowable

@UserScope
class StreamerOnboardingStoriesUseCase(
    private val storiesRepository: IStoriesRepository,
    private val prefsUseCases: IPrefsUseCases,
    private val resourceLoader: IResourceLoaderUseCases,
    configUseCases: IConfigUseCases
) : IStreamerOnboardingStoriesUseCase, IDestroyable {

    private val needShowTooltipPrefKey = "needShowStreamerOnboardingTooltip"

    /**
     * Lazy, so the config is parsed on first use and then kept; later config updates are not seen
     * by this instance.
     */
    private val onboardingStoriesConfig: OnboardingStoriesConfig by lazy {
        configUseCases.getSafeJson(
            Config.ONBOARDING_STORIES, OnboardingStoriesConfig::class.java
        )
    }

    /**
     * Builds a fresh placeholder on each access. It only seeds the image flow, so combineLatest
     * can emit before any story image arrives.
     */
    private val emptyStory: Story
        get() = Story(0, 0, "", true, emptyList())

    override fun destroy() {
        val streamOnboardingStories = getStreamOnboadingStories()

        val sawAllFirstSlides = onlyFirstPartWatched(streamOnboardingStories.map { it.firstSlideId })

        // For example, firstSlideIds [0, 5, 7] set the flag, while [0] or [3, 0] leave it
        // unchanged.
        if (sawAllFirstSlides) {
            prefsUseCases.put(needShowTooltipPrefKey, true)
        }
    }

    override fun hasNotWatchedStreamOnboardingStoriesFlow(): Flowable<Boolean> {
        return storiesRepository
            .onboardingStoriesFlow
            .map { onBoardingStories ->
                val streamOnboardingStories = onBoardingStories[onboardingStoriesConfig.streamOnboardingTag]
                if (streamOnboardingStories != null) {
                    // A missing tag yields false; otherwise any story whose firstSlideId is
                    // nonzero counts as not watched.
                    streamOnboardingStories.map {
                        it.firstSlideId != 0L
                    }.anyTrue()
                } else {
                    false
                }
            }
    }

    override fun hasStreamerOnboardingFlow(checkImagesDownloaded: Boolean): Flowable<Boolean> {
        // The image flow's value is discarded; each emission only re-runs the download check
        // below.
        return Flowable
            .combineLatest(
                storiesRepository.onboardingStoriesFlow,
                storiesRepository.storiesWithImageFlow.startWith(emptyStory)
            ) { onBoardingStories, _ ->
                onBoardingStories
            }
            .map { onBoardingStories ->
                val streamOnboardingStories = onBoardingStories[onboardingStoriesConfig.streamOnboardingTag]
                if (streamOnboardingStories != null) {
                    val hasOnboarding = streamOnboardingStories.isNotEmpty()
                    if (checkImagesDownloaded) {
                        val slide = streamOnboardingStories
                            .map { it.content }
                            .flatten()
                        if (slide.isNotEmpty()) {
                            // Every slide image must already be downloaded; a single missing image
                            // makes the result false even when stories exist.
                            if (!slide.any { !resourceLoader.checkStoryImageDownloaded(it.imageId) }) {
                                hasOnboarding
                            } else {
                                false
                            }
                        } else {
                            // Stories with no slides skip the image check entirely.
                            hasOnboarding
                        }
                    } else {
                        hasOnboarding
                    }
                } else {
                    false
                }
            }
    }

    override fun isStreamerOnboardingStory(storyId: Long): Boolean {
        // Reads the repository synchronously, so the answer reflects the stories loaded at call
        // time.
        return getStreamOnboadingStories()
            .map { it.id }
            .contains(storyId)
    }

    private fun getStreamOnboadingStories(): List<Story> {
        return storiesRepository
            .getOnboardingStoriesByTag(onboardingStoriesConfig.streamOnboardingTag)
    }

    override fun needTriggerStreamOnboarding(): Boolean {
        val streamOnboardingStories = getStreamOnboadingStories()
        if (streamOnboardingStories.isEmpty()) return false
        // Content of a story with no slides yields null, which never equals the Long firstSlideId,
        // so such a story cannot trigger onboarding.
        return streamOnboardingStories.any { it.firstSlideId == it.content.firstOrNull()?.storyId }
    }

    override fun setOnboardingTooltipShownPref() {
        prefsUseCases.put(needShowTooltipPrefKey, false)
    }

    private fun onlyFirstPartWatched(storiesFirstSlides: List<Long>): Boolean {
        // Only an explicit 0 as the first element counts; an empty list yields false.
        val firstFrameWatched = storiesFirstSlides.firstOrNull()?.equals(0L) == true
        val restFramesWatched = storiesFirstSlides.drop(1).map { it != 0L }.allTrue()
        // At least two stories are required, e.g. [0, 4] gives true and [0, 0] gives false.
        return storiesFirstSlides.size > 1 && firstFrameWatched && restFramesWatched
    }

    override fun showOnboardingTooltipFlow(): Flowable<Boolean> {
        val streamOnboardingStoriesFlow = storiesRepository
            .onboardingStoriesFlow
            .map { onBoardingStories ->
                val streamOnboardingStories =
                    onBoardingStories[onboardingStoriesConfig.streamOnboardingTag]
                if (streamOnboardingStories != null) {
                    onlyFirstPartWatched(streamOnboardingStories.map { it.firstSlideId })
                } else {
                    false
                }
            }

        val shouldShowNewTooltip = prefsUseCases
            .getFlow(needShowTooltipPrefKey, true)

        return streamOnboardingStoriesFlow
            .withLatestFrom(shouldShowNewTooltip) { areSeen, shouldShow ->
                areSeen && shouldShow
            }
    }

    override fun showStreamOnboardingStories(withDeeplinks: Boolean, statSource: StoryStatSource) {
        val streamOnboardingStories = getStreamOnboadingStories()

        // Prefers the first story with a nonzero firstSlideId, then falls back to the first story,
        // and does nothing when there are none.
        val story = streamOnboardingStories.firstOrNull { it.firstSlideId != 0L }
            ?: getStreamOnboadingStories().firstOrNull() ?: return
        val storyToEmit = if (withDeeplinks) {
            story
        } else {
            // Each slide is copied with its link cleared, so deeplinks are dropped without
            // altering the repository's own objects.
            val contentWithoutUrl = story.content.map { it.copy(link = "") }
            story.copy(content = contentWithoutUrl)
        }

        storiesRepository.emitLocalStory(storyToEmit, statSource)
    }
}
