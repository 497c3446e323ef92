/*
 * Converts raw server arrays into Story models and reports slide progress back. The two listen
 * methods subscribe to server pushes and map each payload through parseStory or
 * parseOnboardingStories, which both use parseStoriesContent to build each story's content
 * entries. sendStoriesProgress packs slide states into a collection, makes one request, and turns
 * the reply, or any error, into a StoryProgressRequestResult.
 */
package drug.vokrug.stories.data.server

import com.ralvilin.util.CollectionWrapper
import com.ralvilin.util.ICollection

import drug.vokrug.RequestResult
import drug.vokrug.ServerDataUtils
import drug.vokrug.annotations.NetworkScope
import drug.vokrug.server.data.IServerDataSource

import java.util.Objects

import io.reactivex.Flowable
import io.reactivex.Maybe

@NetworkScope
class StoriesDataSource(private val serverDataSource: IServerDataSource) : IStoriesDataSource {

    /**
     * Each push becomes one Story; unlike the onboarding parser, parseStory catches no exceptions,
     * so a malformed payload ends this stream with an error.
     */
    override fun listenStories(): Flowable<Story> = serverDataSource
            .listen(342)
            .map(::parseStory)

    /**
     * Each push becomes a map from language to that language's stories.
     */
    override fun listenOnbaordingStories(): Flowable<Map<String, List<Story>>> = serverDataSource
            .listen(378)
            .map(::parseOnboardingStories)

    /**
     * Each slide is sent as a pair, so (5, CLOSED) becomes [5, 2]. A reply whose first element is
     * not a Long throws inside map, and onErrorReturn, which comes after it, turns that into an
     * ERROR result as well.
     */
    override fun sendStoriesProgress(id: Long, slideStory: List<SlideStory>): Maybe<StoryProgressRequestResult> = CollectionWrapper()
            .apply {
                slideStory.forEach {
                    val (slideId, slideState) = it
                    add(arrayOf(slideId, slideState.serverCode))
                }
            }
            .let { collectionWrapper ->
                serverDataSource.request(343, arrayOf(id, collectionWrapper))
            }
            .map { rawData -> rawData.toProgressResult() }
            .onErrorReturn { error -> error.toErrorResult() }

    /**
     * Reads the fields in a fixed order, with 0, empty string or null for any that are absent;
     * imagePath is always null here.
     */
    private fun ICollection.parseStoriesContent(): StoryContent {
        val data = iterator()
        val storyId = ServerDataUtils.optionalNext(data, 0L)
        val imageId = ServerDataUtils.optionalNext(data, 0L)
        val text = ServerDataUtils.optionalNext(data, "")
        val link = ServerDataUtils.optionalNext(data, "")
        val buttonText = ServerDataUtils.optionalNext<String?>(data, null)
        val buttonColor = ServerDataUtils.optionalNext<Long?>(data, null)
        val buttonTextColor = ServerDataUtils.optionalNext<Long?>(data, null)

        return StoryContent(storyId, imageId, text, link, null, buttonText, buttonColor, buttonTextColor)
    }

    fun parseStory(rawData: Array<out Any?>): Story {
        // Expects at least two ids, story then first slide; if element 0 is absent or not an
        // array, the list is empty and indexing throws.
        val ids = (rawData.getOrNull(0) as? Array<*> as Array<Long>?).orEmpty()
        // A title or closable flag of the wrong type falls back to an empty string or true.
        return Story(
                id = ids[0],
                firstSlideId = ids[1],
                title = rawData[1] as? String ?: "",
                canBeClosed = rawData[2] as? Boolean ?: true,
                content = (rawData.getOrNull(3) as? Array<*> as Array<ICollection>?).orEmpty().map { wrapper -> wrapper.parseStoriesContent() }
        )
    }

    // Any parsing error yields an empty map
    fun parseOnboardingStories(rawData: Array<out Any?>): Map<String, List<Story>> = runCatching {
        (rawData[0] as Array<*>)
                .map { wrapper ->
                    val data = (wrapper as ICollection).iterator()
                    // If the array has fewer than two elements, destructuring throws, and
                    // runCatching then returns an empty map.
                    val (storyId, firstId) = ServerDataUtils.optionalNext(data, arrayOf<Long>())
                    val (language, title) = ServerDataUtils.optionalNext(data, arrayOf<String>())
                    val canBeClosed = ServerDataUtils.optionalNext(data, true)
                    val content = ServerDataUtils.optionalNext(data, arrayOf<ICollection>()).map { content -> content.parseStoriesContent() }

                    // Grouping keeps the input order within each language: (ru, A), (en, B), (ru,
                    // C) gives {ru=[A, C], en=[B]}.
                    language to Story(storyId, firstId, title, canBeClosed, content)
                }
                .groupBy(
                        keySelector = { (language) -> language },
                        valueTransform = { (_, story) -> story }
                )
    }.getOrDefault(emptyMap())

    /**
     * Every failure maps to ERROR with -1 in place of a server value.
     */
    private fun Throwable.toErrorResult(): StoryProgressRequestResult {
        Objects.toString(this)
        return StoryProgressRequestResult(
                RequestResult.ERROR,
                -1L
        )
    }

    /**
     * Reads the first reply element as a Long for a SUCCESS result.
     */
    private fun Array<out Any?>.toProgressResult(): StoryProgressRequestResult = StoryProgressRequestResult(
            RequestResult.SUCCESS,
            this[0] as Long
    )
}
