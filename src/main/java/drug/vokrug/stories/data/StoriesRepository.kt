/*
 * Holds stories state for the network scope in RxJava BehaviorProcessors. Stories from the server
 * data source and locally emitted ones share storiesFlow. Separate processors carry the story
 * state, the stat source, onboarding stories grouped by tag, and a story stored with its images.
 * Getters read the current field on each call, so a processor replaced by clear() or
 * sendStatesOfSlidesStory() reaches only subscribers who subscribe again afterwards.
 */
package drug.vokrug.stories.data

import drug.vokrug.IOScheduler
import drug.vokrug.annotations.NetworkScope
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.stories.StoryStatSource
import drug.vokrug.stories.data.server.IStoriesDataSource
import drug.vokrug.stories.data.server.SlideStory
import drug.vokrug.stories.data.server.Story
import drug.vokrug.stories.data.server.StoryState
import drug.vokrug.stories.data.server.StoryProgressRequestResult
import drug.vokrug.stories.domain.IStoriesRepository
import drug.vokrug.subscribeWithLogError
import javax.inject.Inject

import io.reactivex.processors.BehaviorProcessor

import io.reactivex.Flowable
import io.reactivex.Maybe

@NetworkScope
class StoriesRepository @Inject constructor(
    private val serverDataSource: IStoriesDataSource
) : IStoriesRepository, IDestroyable {

    /**
     * Starts with an empty map, so synchronous reads return an empty result before the first
     * setOnboardingStories call.
     */
    private var onboardingStoriesProcessor = BehaviorProcessor.createDefault(emptyMap<String, List<Story>>())
    private var storyProcessor = BehaviorProcessor.create<Story>()
    private var storyWithImageProcessor = BehaviorProcessor.create<Story>()
    private var storyStateProcessor = BehaviorProcessor.create<StoryState>()
    /**
     * Defaults to TRIGGER; emitLocalStory overrides it and the READY_SHOW_NEXT state resets it.
     */
    private var storyStatSourceProcessor = BehaviorProcessor.createDefault(StoryStatSource.TRIGGER)

    // Forwards to the processor instance that is current at emission time
    private val storiesDisposable = IOScheduler.subscribeOnIO(
        serverDataSource.listenStories()
    ).subscribeWithLogError { storyProcessor.onNext(it) }

    /**
     * Completes the current processors so their subscribers finish, then swaps in fresh ones; the
     * server subscription keeps running and feeds the new storyProcessor.
     */
    override fun clear() {
        storyProcessor.onComplete()
        storyStateProcessor.onComplete()
        onboardingStoriesProcessor.onComplete()
        storyStatSourceProcessor.onComplete()
        // Created without a default, so its value stays null until the next setOnboardingStories
        // call; the readers below fall back to empty results.
        onboardingStoriesProcessor = BehaviorProcessor.create()
        storyProcessor = BehaviorProcessor.create()
        storyStateProcessor = BehaviorProcessor.create()
        storyStatSourceProcessor = BehaviorProcessor.createDefault(StoryStatSource.TRIGGER)
    }

    /**
     * Disposes the server subscription first, so no late server story is pushed into
     * storyProcessor after it completes.
     */
    override fun destroy() {
        storiesDisposable.dispose()
        storyProcessor.onComplete()
        storyStateProcessor.onComplete()
        onboardingStoriesProcessor.onComplete()
        storyStatSourceProcessor.onComplete()
    }

    override val storiesFlow: Flowable<Story>
        get() = storyProcessor

    override val storyStateFlow: Flowable<StoryState>
        get() = storyStateProcessor

    override fun getOnboardingStoriesByTag(tag: String): List<Story> {
        // A tag missing from the map and a null value after clear() both yield an empty list.
        return onboardingStoriesProcessor.value?.get(tag).orEmpty()
    }

    override val onboardingStoriesFlow: Flowable<Map<String, List<Story>>>
        get() = onboardingStoriesProcessor

    override val onboardingStoriesMap: Map<String, List<Story>>
        get() = onboardingStoriesProcessor.value ?: emptyMap()

    override val storyStatSourceFlow: Flowable<StoryStatSource>
        get() = storyStatSourceProcessor

    /**
     * The story is pushed before its stat source. storiesFlow subscribers receive it while
     * storyStatSourceFlow still replays the previous source.
     */
    override fun emitLocalStory(story: Story, statSource: StoryStatSource) {
        storyProcessor.onNext(story)
        storyStatSourceProcessor.onNext(statSource)
    }

    override val storiesWithImageFlow: Flowable<Story>
        get() = storyWithImageProcessor

    override fun listenOnboardingStories(): Flowable<Map<String, List<Story>>> {
        return serverDataSource.listenOnbaordingStories()
    }

    override fun sendStatesOfSlidesStory(id: Long, slideStory: List<SlideStory>): Maybe<StoryProgressRequestResult> {
        // Completing and replacing this processor drops the replayed story with images. After a
        // progress send, new subscribers get nothing until storeStoryWithImage is called again.
        storyWithImageProcessor.onComplete()
        storyWithImageProcessor = BehaviorProcessor.create()
        return serverDataSource.sendStoriesProgress(id, slideStory)
    }

    override fun setOnboardingStories(onboardingStories: Map<String, List<Story>>) {
        onboardingStoriesProcessor.onNext(onboardingStories)
    }

    override fun setStoryState(state: StoryState) {
        storyStateProcessor.onNext(state)
        // Only READY_SHOW_NEXT resets the stat source to TRIGGER, after the state itself is
        // emitted; every other state leaves the stat source unchanged.
        when (state) {
            StoryState.READY_SHOW_NEXT -> storyStatSourceProcessor.onNext(StoryStatSource.TRIGGER)
            else -> {}
        }
    }

    override fun storeStoryWithImage(story: Story) {
        storyWithImageProcessor.onNext(story)
    }
}
