package drug.vokrug.video.domain

/**
 * What StreamPaidsAnimationOrderUseCase keeps about a stream's paid animations: which of them are
 * showing and whether the goal widget is collapsed. All flags start false.
 */
data class AnimationsState(
    val isStreamGiftShowing: Boolean = false,
    val isStreamGoalCollapsed: Boolean = false,
    val isStreamGoalProgressShowing: Boolean = false,
    val isSuperLikeShowing: Boolean = false,
    val isTtsShowing: Boolean = false
)
