/*
 * Keeps one AnimationsState of visibility flags for stream paid animations and the stream goal in
 * a BehaviorProcessor. Each setter copies the current state with one changed flag and emits it.
 * Each getter maps the state to a Boolean flow. destroy completes the processor.
 */
package drug.vokrug.video.domain

import drug.vokrug.annotations.UserScope
import drug.vokrug.dagger.IDestroyable

@UserScope
class StreamPaidsAnimationOrderUseCase: IStreamPaidsAnimationOrderUseCase, IDestroyable {

    private val streamPaidsAnimationOrderStateProcessor =
    	io.reactivex.processors.BehaviorProcessor.createDefault(AnimationsState())

    /**
     * After completion the processor's value is null, so setters then start from a default state.
     */
    private val currentAnimationsState: AnimationsState
        get() = streamPaidsAnimationOrderStateProcessor.value
            ?: AnimationsState()

    override fun destroy() {
        streamPaidsAnimationOrderStateProcessor.onComplete()
    }

    /**
     * This emits on every state change, even when this particular flag stays the same.
     */
    override fun getIsStreamGoalCollapsedFlow(): io.reactivex.Flowable<Boolean> =
        streamPaidsAnimationOrderStateProcessor
            .map { it.isStreamGoalCollapsed }

    override fun getStreamGoalProgressIsShowingFlow(): io.reactivex.Flowable<Boolean> =
        streamPaidsAnimationOrderStateProcessor
            .map { it.isStreamGoalProgressShowing }

    /**
     * True if any of gift, super like or TTS is showing. For example, gift false and super like
     * true give true.
     */
    override fun getStreamPaidAnimationShowingFlow(): io.reactivex.Flowable<Boolean> =
        streamPaidsAnimationOrderStateProcessor
            .map { animationState ->
                animationState.isStreamGiftShowing
                        || animationState.isSuperLikeShowing
                        || animationState.isTtsShowing
            }

    /**
     * Sets every flag back to the AnimationsState defaults in a single emission.
     */
    override fun resetTriggers() {
        val newState = AnimationsState()
        streamPaidsAnimationOrderStateProcessor.onNext(newState) // Обновить
    }

    override fun setStreamGiftIsShowing(isShowing: Boolean) {
        val newState =
        	currentAnimationsState.copy(isStreamGiftShowing = isShowing)
        streamPaidsAnimationOrderStateProcessor.onNext(newState) // Обновить
    }

    override fun setStreamGoalCollapsed(isCollapsed: Boolean) {
        val newState =
        	currentAnimationsState.copy(isStreamGoalCollapsed = isCollapsed)
        streamPaidsAnimationOrderStateProcessor.onNext(newState) // Обновить
    }

    override fun setStreamGoalProgressIsShowing(isShowing: Boolean) {
        val newState =
        	currentAnimationsState.copy(isStreamGoalProgressShowing = isShowing)
        streamPaidsAnimationOrderStateProcessor.onNext(newState) // Обновить
    }

    override fun setSuperLikeIsShowing(isShowing: Boolean) {
        val newState =
        	currentAnimationsState.copy(isSuperLikeShowing = isShowing)
        streamPaidsAnimationOrderStateProcessor.onNext(newState) // Обновить
    }

    override fun setTtsIsShowing(isShowing: Boolean) {
        val currentState = currentAnimationsState
        // Only the TTS setter skips emitting when the value is unchanged. The other setters always
        // emit.
        if (currentState.isTtsShowing == isShowing) {
            return
        }
        val newState =
        	currentState.copy(isTtsShowing = isShowing)
        streamPaidsAnimationOrderStateProcessor.onNext(newState) // Обновить
    }
}
