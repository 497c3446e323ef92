package drug.vokrug.video.presentation.giftoffer.widget

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.delay

/**
 * The exclusive gift's repeating rise, run by StreamExclusiveGifWidget while its state animates:
 * after the state's initial delay the progress goes from 0 to 1 and back, each way taking the
 * state's animation duration, then waits the state's delay and starts again, until the calling
 * effect is cancelled.
 */
suspend fun AnimateGiftEffect(
    state: StreamExclusiveGifWidgetViewState,
    animatable: Animatable<Float, AnimationVector1D>
) {
    // The initial delay runs once; later cycles wait only animationDelay.
    delay(state.animationInitialDelay)
    // Ends only through cancellation, which delay and animateTo raise when the calling effect
    // leaves.
    while (true) {
        // One cycle lasts 2 × animationDuration + animationDelay. Example: 500 ms and 2000 ms give
        // 3000 ms. The duration is cut to Int for tween.
        animatable.animateTo(1f, tween(state.animationDuration.toInt()))
        animatable.animateTo(0f, tween(state.animationDuration.toInt()))
        delay(state.animationDelay)
    }
}
