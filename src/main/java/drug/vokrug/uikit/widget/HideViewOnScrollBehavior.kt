/*
 * CoordinatorLayout behavior that slides its child down by the child's own height when a vertical
 * nested scroll consumes downward distance. It slides the child back to zero translation when the
 * scroll consumes upward distance. The height is read on each layout pass, so a slideDown before
 * the first layout moves the child by 0. Both directions share one ViewPropertyAnimator setup and
 * differ only in target and duration.
 */
package drug.vokrug.uikit.widget

import android.view.View
import android.view.ViewPropertyAnimator
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat

class HideViewOnScrollBehavior  constructor() : CoordinatorLayout.Behavior<View>() {

    var isScrolledDown: Boolean = false
        private set

    private var height: Int = 0

    companion object {
        private const val ENTER_ANIMATION_DURATION = 225L
        private const val EXIT_ANIMATION_DURATION = 175L
    }

    private fun slide(
        child: View,
        startAction: () -> Unit = {},
        endAction: () -> Unit = {}
    ): ViewPropertyAnimator {
        // A new translationY on the view's animator retargets any slide already running, so a
        // quick change of direction reverses from the current position.
        child.clearAnimation()
        return child.animate()
            .withStartAction { startAction.invoke() }
            .withEndAction {
                endAction.invoke()
                isScrolledDown = false
            }
    }

    override fun onLayoutChild(parent: CoordinatorLayout, child: View, layoutDirection: Int): Boolean {
        height = child.height
        return super.onLayoutChild(parent, child, layoutDirection)
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        // Horizontal or combined axes are declined, and a declined scroll never reaches
        // onNestedScroll.
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL
    }

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int
    ) {
        // Example: dyConsumed 30 slides the child down by its height, -30 slides it back to 0, and
        // 0 leaves it where it is.
        if (dyConsumed > 0) {
            slideDown(child)
        } else if (dyConsumed < 0) {
            slideUp(child)
        }
    }

    fun slideDown(
        child: View,
        startAction: () -> Unit = {},
        endAction: () -> Unit = {}
    ) {
        // Hiding takes 175 ms and showing takes 225 ms.
        slide(child, startAction, endAction)
            .translationY(height.toFloat())
            .setDuration(EXIT_ANIMATION_DURATION)
    }

    fun slideUp(
        child: View,
        startAction: () -> Unit = {},
        endAction: () -> Unit = {}
    ) {
        slide(child, startAction, endAction)
            .translationY(0F)
            .setDuration(ENTER_ANIMATION_DURATION)
    }
}
