/*
 * Immutable story settings: title, slide count, per-slide duration, start index and closability.
 */
package drug.vokrug.stories.presentation

data class StorySettings(
        val title: String?,
        val slideCount: Int,
        val durationOneSlide: Long,
        val firstSlideIndex: Int,
        val canBeClosed: Boolean
)
