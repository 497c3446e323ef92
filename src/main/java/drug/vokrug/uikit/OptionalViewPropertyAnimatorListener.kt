package drug.vokrug.uikit

import android.view.View
import androidx.core.view.ViewPropertyAnimatorListener

/**
 * Empty defaults for all three ViewPropertyAnimatorListener callbacks, so a subclass overrides
 * only the callbacks it needs.
 */
abstract class OptionalViewPropertyAnimatorListener : ViewPropertyAnimatorListener {
    override fun onAnimationStart(view: View) {
        // Does nothing by default, subclasses override only the callbacks they need
    }

    override fun onAnimationEnd(view: View) {
        // Does nothing by default, subclasses override only the callbacks they need
    }

    override fun onAnimationCancel(view: View) {
        // Does nothing by default, subclasses override only the callbacks they need
    }
}
