package drug.vokrug.video.domain

import yl.h

/**
 * Setters record which paid animations are showing; the getters expose that state as flows.
 */
interface IStreamPaidsAnimationOrderUseCase {

    fun setTtsIsShowing(isShowing: Boolean)

    fun setSuperLikeIsShowing(isShowing: Boolean)

    fun setStreamGiftIsShowing(isShowing: Boolean)

    fun setStreamGoalProgressIsShowing(isShowing: Boolean)

    fun setStreamGoalCollapsed(isReduced: Boolean)

    fun resetTriggers()

    fun getStreamPaidAnimationShowingFlow(): h<PaidAnimationStatus>

    fun getStreamGoalProgressIsShowingFlow(): h<Boolean>

    fun getIsStreamGoalCollapsedFlow(): h<Boolean>
}
