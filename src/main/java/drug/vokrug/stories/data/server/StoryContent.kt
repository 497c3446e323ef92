/*
 * One content entry of a story: image, text, link, optional path and optional button styling.
 */
package drug.vokrug.stories.data.server

data class StoryContent(
        val storyId: Long,
        val imageId: Long,
        val text: String,
        val link: String,
        val imagePath: String?,
        val buttonText: String?,
        val buttonColor: Long?,
        val buttonTextColor: Long?
)
