/*
 * One slide's identifier paired with its state, for progress reporting.
 */
package drug.vokrug.stories.data.server

data class SlideStory(
        val slideId: Long,
        val slideState: SlideState
)
