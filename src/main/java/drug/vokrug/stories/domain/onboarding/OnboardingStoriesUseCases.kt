/*
 * Keeps the repository's onboarding stories merged and records how far they were watched. On
 * construction it subscribes on the IO scheduler to the onboarding map. It rewrites each tag that
 * holds several unstarted stories into one story with a local id, and destroy() ends that
 * subscription. Progress is saved by copying the map, changing one story's firstSlideId and
 * storing the copy through the same merge. A merged map holds one story per merged tag, so merging
 * it again changes nothing.
 */
package drug.vokrug.stories.domain.onboarding

import io.reactivex.disposables.CompositeDisposable
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.annotations.UserScope
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.runOnIo
import drug.vokrug.subscribeWithLogError
import drug.vokrug.stories.IOnboardingStoriesUseCases
import drug.vokrug.stories.data.server.Story
import drug.vokrug.stories.data.server.StoryContent
import drug.vokrug.stories.domain.IStoriesRepository

@UserScope
class OnboardingStoriesUseCases(
    private val storiesRepository: IStoriesRepository,
    configUseCases: IConfigUseCases
) : IOnboardingStoriesUseCases, IDestroyable {

    private val compositeDisposable = CompositeDisposable()

    /**
     * Read on first access, then cached for the life of this object.
     */
    private val onboardingStoriesConfig by lazy {
        configUseCases.getSafeJson(
            Config.ONBOARDING_STORIES,
            OnboardingStoriesConfig::class.java
        )
    }

    init {
        compositeDisposable.add(
            storiesRepository.listenOnboardingStories()
                .subscribeOnIO()
                .subscribeWithLogError(::updateOnboardingStories)
        )
    }

    override fun destroy() {
        compositeDisposable.clear()
    }

    /**
     * Both local ids count here: the stream tag's and the one given to other tags.
     */
    override fun isLocallyGeneratedStoryId(storyId: Long): Boolean {
        // With the default local id of 10000, this matches 10000 and 9999.
        return storyId in getLocallyGeneratedStoryIds()
    }

    override fun isOnboardingStory(storyId: Long): Boolean {
        // Checks the ids of every story under every tag, so an empty map gives false.
        return storyId in storiesRepository.onboardingStoriesMap.values
            .flatMap {
                it.map(Story::id)
            }
    }

    override fun updateOnboardingStory(storyId: Long, lastWatchedSlideId: Long) {
        runOnIo {
            // This works on a copy, and a story id found under no tag leaves the stored map
            // unchanged.
            val updatedMap = storiesRepository.onboardingStoriesMap.toMutableMap()
            val (tag, stories) =
                updatedMap.entries.firstOrNull { (tag, stories) ->
                    storyId in stories.map(Story::id)
                } ?: return@runOnIo
            val updatedStories = stories.map { story ->
                when {
                    story.id != storyId -> story
                    // Stories whose firstSlideId is 0, merged ones included, are never advanced
                    // here.
                    story.firstSlideId == 0L -> story
                    else -> {
                        // Compares against the storyId of the last content item. For content ids
                        // 3, 4, 5, watching 4 stores 4 and watching 5 resets it to 0. Empty
                        // content gives null, so any id is stored.
                        val updatedFirstSlideId = if (lastWatchedSlideId != story.content.map(StoryContent::storyId).lastOrNull()) {
                            lastWatchedSlideId
                        } else {
                            0L
                        }
                        story.copy(firstSlideId = updatedFirstSlideId)
                    }
                }
            }
            updatedMap[tag] = updatedStories
            // The edited map goes through the merge before it is saved.
            updateOnboardingStories(updatedMap)
        }
    }

    private fun getLocalStoryId(tag: String): Long {
        return if (tag == onboardingStoriesConfig.streamOnboardingTag) {
            onboardingStoriesConfig.streamOnboardingLocalId
        } else {
            // Every tag except the stream tag shares this id, which is 9999 by default.
            onboardingStoriesConfig.streamOnboardingLocalId - 1
        }
    }

    private fun getLocallyGeneratedStoryIds(): List<Long> {
        return listOf(
            onboardingStoriesConfig.streamOnboardingLocalId,
            onboardingStoriesConfig.streamOnboardingLocalId - 1
        )
    }

    /**
     * A tag is merged only if it has at least two stories and none has a nonzero firstSlideId. For
     * example, three unstarted stories under the stream tag become one story with id 10000. Its
     * content is theirs in order with links blanked, its title is the last story's, and it can be
     * closed only if all three could.
     */
    fun updateOnboardingStories(onboardingStoriesMap: Map<String, List<Story>>) {
        val updatedMap = onboardingStoriesMap.toMutableMap()
        onboardingStoriesMap.forEach { (tag, stories) ->
            if (stories.any { it.firstSlideId != 0L }) return@forEach
            if (stories.size <= 1) return@forEach
            val updatedStory = Story(
                id = getLocalStoryId(tag),
                firstSlideId = 0L,
                title = stories.last().title,
                canBeClosed = stories.all { it.canBeClosed },
                content = stories.map { story ->
                    story.content.map { storyContent ->
                        storyContent.copy(
                            link = ""
                        )
                    }
                }.flatten()
            )
            updatedMap[tag] = listOf(updatedStory).distinctBy(Story::id)
        }
        // Every tag, merged or not, is written back in a single call.
        storiesRepository.setOnboardingStories(updatedMap)
    }
}
