/*
 * Runs the stories feature for one user session. Once an enabled stories config arrives, each
 * story from the repository is paired with a READY_SHOW_NEXT state and waits a delay, which is
 * zero for onboarding stories. Its slide images are then resolved to local paths, and it waits for
 * suitable streaming and viewing states before it is stored and the state becomes WATCHING.
 * handleStoriesProgress closes the loop by reporting slides and setting READY_SHOW_NEXT, which
 * releases the next story. Onboarding stories under configured tags are preloaded separately, and
 * every subscription lives in one CompositeDisposable that destroy releases.
 */
package drug.vokrug.stories.domain

import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.RequestResult
import drug.vokrug.annotations.UserScope
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.handleThrowable
import drug.vokrug.server.data.loading.FileInfo
import drug.vokrug.server.data.loading.IResourceLoaderUseCases
import drug.vokrug.stories.IOnboardingStoriesUseCases
import drug.vokrug.stories.StoryStatSource
import drug.vokrug.stories.data.server.SlideStory
import drug.vokrug.stories.data.server.Story
import drug.vokrug.stories.data.server.StoryState
import drug.vokrug.stories.domain.onboarding.OnboardingStoriesConfig
import drug.vokrug.videostreams.IVideoStreamUseCases
import drug.vokrug.videostreams.StreamStates
import drug.vokrug.videostreams.StreamViewingInfo
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import java.util.concurrent.TimeUnit

@UserScope
class StoriesUseCases(
    private val storiesRepository: IStoriesRepository,
    private val resourceLoader: IResourceLoaderUseCases,
    private val onboardingStoriesUseCases: IOnboardingStoriesUseCases,
    private val streamsUseCases: IVideoStreamUseCases,
    configUseCases: IConfigUseCases
) : IStoriesUseCases, IDestroyable {

    /**
     * Holds every subscription this class starts; destroy disposes it, so none of them outlives
     * the user scope.
     */
    private val requestDisposable = CompositeDisposable()

    /**
     * Read on first use only, by tag filtering or by preloadStoryWithImage.
     */
    private val onboardingStoriesConfig: OnboardingStoriesConfig by lazy {
        configUseCases.getSafeJson(Config.ONBOARDING_STORIES, OnboardingStoriesConfig::class.java)
    }

    private val storiesConfigFlow: Flowable<StoriesConfig>

    /**
     * Rebuilt on each access from the lazily loaded config; only the stream onboarding tag is
     * matched.
     */
    private val onboardingStoriesTags: List<String>
        get() = listOf(
            onboardingStoriesConfig.streamOnboardingTag
        )

    /**
     * The only stream states in which waitForStreaming lets a story through.
     */
    private val storyAvailableStreamingStates: Array<StreamStates> by lazy {
        arrayOf(
            StreamStates.WAITING_PERMISSIONS,
            StreamStates.PREVIEW_STARTED,
            StreamStates.PREVIEW_ON_PAUSE,
            StreamStates.COUNTER_TO_START,
            StreamStates.START_CANCELED
        )
    }

    init {
        // Only the first config with enabled set is used; later configs are ignored, and if none
        // is enabled the pipeline never starts.
        storiesConfigFlow = configUseCases
            .getJsonFlow(Config.STORIES, StoriesConfig::class.java)
            .filter { it.enabled }
            .firstElement()
            .toFlowable()

        // Order matters: images are resolved first, then the story waits for an allowed stream
        // state, then for a NEED_INIT viewing state, so storing happens only after all three.
        val flowToStore = storiesConfigFlow
            .flatMap(this::getStoriesFlow)
            .waitForStreaming()
            .waitForStreamViewing()
            .subscribeOnIO()

        // WATCHING is not READY_SHOW_NEXT, so no further story is released until progress handling
        // sets that state again.
        flowToStore.subscribe({
            storiesRepository.storeStoryWithImage(it)
            storiesRepository.setStoryState(StoryState.WATCHING)
        }, { handleThrowable(it) }).also { requestDisposable.add(it) }

        // Flattens the tag-to-stories map into one list for the configured tags; every new map
        // emission preloads all of those stories again.
        val preloadOnboarding = storiesRepository.onboardingStoriesFlow
            .subscribeOnIO()
            .map { storiesMap ->
                storiesMap
                    .filter { onboardingStoriesTags.contains(it.key) }
                    .map { it.value }
                    .flatten()
            }
            .subscribe({ stories ->
                stories.forEach { preloadStoryWithImage(it) }
            }, { handleThrowable(it) })
        requestDisposable.add(preloadOnboarding)
    }

    fun getStoriesFlow(
        config: StoriesConfig
    ): Flowable<Story> {
        // startWith seeds one READY_SHOW_NEXT so the first story goes out at once; zip then needs
        // one more READY_SHOW_NEXT for each following story.
        val readyStateFlow = storiesRepository.storyStateFlow
            .filter { it == StoryState.READY_SHOW_NEXT }
            .startWith(StoryState.READY_SHOW_NEXT)
        // every READY_SHOW_NEXT state is paired with the next story
        return Flowable.zip(
            readyStateFlow,
            storiesRepository.storiesFlow,
            BiFunction<StoryState, Story, Story> { _, story -> story }
        )
            .flatMap({ story ->
                Flowable
                    .timer(
                        if (onboardingStoriesUseCases.isOnboardingStory(story.id)) 0L else config.showStoriesDelay,
                        TimeUnit.MILLISECONDS
                    )
                    .flatMap({ preloadStoryWithImageFlow(story) }, Flowable.bufferSize())
            }, Flowable.bufferSize())
    }

    private fun preloadStoryWithImageFlow(story: Story): Flowable<Story> {
        // toList emits only after every slide's flow completes. A failed load becomes a FileInfo
        // below 100 percent and is filtered out, so that slide's imagePath ends up null.
        return Flowable.fromIterable(story.content)
            .flatMap({ storiesContent ->
                if (storiesContent.imageId == 0L) {
                    Flowable.just(storiesContent)
                } else {
                    resourceLoader.getStoriesImage(storiesContent.imageId)
                        .onErrorReturn { FileInfo(0, "") }
                        .filter { it.downloadedPercent == 100 }
                        .map { storiesContent.copy(imagePath = it.filePath) }
                }
            }, Flowable.bufferSize())
            .toList()
            .toFlowable()
            .map { content ->
                story.copy(
                    content = story.content.map { storyContent ->
                        val path = content.firstOrNull { it.imageId == storyContent.imageId }?.imagePath
                        // Paths are matched by imageId, so slides with imageIds 5, 0, 5 give both
                        // 5s the path of image 5. Slides with imageId 0 all take the imagePath of
                        // the first such slide.
                        storyContent.copy(imagePath = path)
                    }
                )
            }
    }

    /**
     * Each story waits for the first allowed stream state; unbounded concurrency lets every
     * pending story wait at the same time.
     */
    private fun Flowable<Story>.waitForStreaming(): Flowable<Story> =
        flatMapMaybe({ story ->
            streamsUseCases.getStreamStateFlow()
                .filter { state -> storyAvailableStreamingStates.contains(state) }
                .firstElement()
                .map { story }
        }, false, Int.MAX_VALUE)

    /**
     * As waitForStreaming, but each story waits for a viewing state of NEED_INIT.
     */
    private fun Flowable<Story>.waitForStreamViewing(): Flowable<Story> =
        flatMapMaybe({ story ->
            streamsUseCases.getStreamViewingInfoFlow()
                .filter { streamInfo -> streamInfo.state == StreamViewingInfo.StreamViewingState.NEED_INIT }
                .firstElement()
                .map { story }
        }, false, Int.MAX_VALUE)

    override val storiesWithImageFlow: Flowable<Story>
        get() = storiesRepository.storiesWithImageFlow

    override val storiesStateFlow: Flowable<StoryState?>
        get() = storiesRepository.storyStateFlow.map { it }

    override val storyStatSourceFlow: Flowable<StoryStatSource>
        get() = storiesRepository.storyStatSourceFlow

    override fun handleStoriesProgress(
        id: Long,
        slideStory: List<SlideStory>
    ) {
        // Onboarding and locally generated stories record the highest slideId reached; other
        // stories have their temporary slide files cleaned.
        val onboardingStory = onboardingStoriesUseCases.isOnboardingStory(id)
        val locallyGeneratedStoryId = onboardingStoriesUseCases.isLocallyGeneratedStoryId(id)
        if (onboardingStory || locallyGeneratedStoryId) {
            slideStory.maxByOrNull { it.slideId }?.let {
                onboardingStoriesUseCases.updateOnboardingStory(id, it.slideId)
            }
        } else {
            resourceLoader.cleanTmpStories(slideStory.map { it.slideId })
        }

        // Locally generated stories skip the server report and release the next story at once.
        if (locallyGeneratedStoryId) {
            return storiesRepository.setStoryState(StoryState.READY_SHOW_NEXT)
        }

        // Only a SUCCESS result releases the next story. Errors are logged and swallowed, so after
        // a failure the state stays unchanged and no further story is released.
        storiesRepository.sendStatesOfSlidesStory(id, slideStory)
            .map { it.requestResult }
            .filter { it == RequestResult.SUCCESS }
            .doOnError { handleThrowable(it) }
            .onErrorComplete()
            .subscribe {
                storiesRepository.setStoryState(StoryState.READY_SHOW_NEXT)
            }.also { requestDisposable.add(it) }
    }

    override fun preloadStoryWithImage(story: Story) {
        // When needPreloadImages is false this does nothing, and that also covers the onboarding
        // preloading started in init.
        if (!onboardingStoriesConfig.needPreloadImages) {
            return
        }
        // Stores the story with resolved image paths once all its images have finished
        // downloading.
        val disposable = preloadStoryWithImageFlow(story)
            .distinct { it.id }
            .subscribe({
                storiesRepository.storeStoryWithImage(it)
            }, { handleThrowable(it) })
        requestDisposable.add(disposable)
    }

    override fun setStoryState(state: StoryState) {
        storiesRepository.setStoryState(state)
    }

    /**
     * After dispose, the CompositeDisposable disposes anything added to it, so later calls that
     * start requests have no effect.
     */
    override fun destroy() {
        storiesRepository.clear()
        requestDisposable.dispose()
    }
}
