package drug.vokrug.video

import android.animation.Animator
import android.view.View

import com.airbnb.lottie.LottieAnimationView

import drug.vokrug.uikit.visibleScaleAnimate

/**
 * Listener attached to a Lottie animation; only the end callback does any work.
 */
internal class ComboAnimatorListener(
    private val view: LottieAnimationView,
    private val endAction: () -> Unit,
): Animator.AnimatorListener {
    
    override fun onAnimationStart(animation: Animator) = Unit

    // Hide the view with a scale animation and run the end action once it has finished
    override fun onAnimationEnd(animation: Animator) {
        view.visibleScaleAnimate(View.GONE) {
            endAction()
        }
    }

    /**
     * Needs no handling: Animator.cancel() still calls onAnimationEnd afterwards, which hides the
     * view.
     */
    override fun onAnimationCancel(animation: Animator) = Unit
    override fun onAnimationRepeat(animation: Animator) = Unit
}
