/*
 * Animator listener that completes a fade-out: when the animation ends it hides the view and
 * restores full opacity.
 */
package drug.vokrug.video

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class RunHideAnimationListener(private val view: View) : AnimatorListenerAdapter() {

    /**
     * A cancelled fade leaves the view visible at full opacity.
     */
    override fun onAnimationCancel(animation: Animator?) {
        view.alpha = 1f
    }

    override fun onAnimationEnd(animation: Animator) {
        view.visibility = View.INVISIBLE
        view.alpha = 1f
    }
}
