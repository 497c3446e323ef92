/*
 * Hides the given text view, leaving no layout space, once an animation it listens to ends.
 */
package drug.vokrug.activity.auth

import android.animation.Animator
import android.view.View
import android.widget.TextView

import drug.vokrug.utils.emptyness.OptionalAnimatorListener

class TextOutAnimatorListener(private val view: TextView) : OptionalAnimatorListener() {

    override fun onAnimationEnd(animator: Animator) {
        view.visibility = View.GONE
        // The view's property animator is reused, so this keeps later animations from hiding the
        // view again.
        view.animate().setListener(null)
    }
}
