/*
 * Holds the shared show or hide flag for the button: scrolling code sets it and the categories
 * view model reads it. It starts true. After destroy completes the processor, later setFabIsShown
 * calls have no effect.
 */
package drug.vokrug.video.presentation

import androidx.compose.runtime.internal.StabilityInferred
import drug.vokrug.annotations.UserScope
import drug.vokrug.dagger.IDestroyable

@UserScope
@StabilityInferred(parameters = 0)
class StreamListFabScrollHandler : IDestroyable {

    private val fabVisibilityProcessor: io.reactivex.processors.BehaviorProcessor<Boolean> = io.reactivex.processors.BehaviorProcessor.createDefault(true)

    val fabIsShownFlow: io.reactivex.Flowable<Boolean>
        get() = fabVisibilityProcessor

    fun setFabIsShown(isShown: Boolean) {
        fabVisibilityProcessor.onNext(isShown)
    }

    override fun destroy() {
        fabVisibilityProcessor.onComplete()
    }
}
