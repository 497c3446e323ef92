/*
 * A story's ids, title, closability and ordered content entries.
 */
package drug.vokrug.stories.data.server

data class Story(
        val id: Long,
        val firstSlideId: Long,
        val title: String,
        val canBeClosed: Boolean,
        val content: List<StoryContent>
)
