/*
 * Contract for coordinating the order of paid animations on a stream. Callers report, through the
 * setters, when text-to-speech, super likes, gifts or goal progress start or stop showing, and
 * read the combined state through the Flowables. resetTriggers clears these reported flags.
 */
package drug.vokrug.video.domain

import io.reactivex.Flowable

interface IStreamPaidsAnimationOrderUseCase {

    fun setTtsIsShowing(isShowing: Boolean)

    fun setSuperLikeIsShowing(isShowing: Boolean)

    fun setStreamGiftIsShowing(isShowing: Boolean)

    fun setStreamGoalProgressIsShowing(isShowing: Boolean)

    /**
     * The parameter is named isReduced, but the matching flow is named for collapsed.
     */
    fun setStreamGoalCollapsed(isReduced: Boolean)

    fun resetTriggers()

    fun getStreamPaidAnimationShowingFlow(): Flowable<Boolean>

    fun getStreamGoalProgressIsShowingFlow(): Flowable<Boolean>

    fun getIsStreamGoalCollapsedFlow(): Flowable<Boolean>
}
