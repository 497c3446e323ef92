package drug.vokrug.activity.material

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat

/**
 * Behaviour for a view pinned to the bottom of a CoordinatorLayout: it slides down out of sight
 * while the content scrolls down and comes back as it scrolls up. setLayout names the view that
 * moves; without one, the view the behaviour is attached to moves.
 */
class BottomViewBehavior : CoordinatorLayout.Behavior<View>() {

    private var layout: View? = null

    fun setLayout(layout: View) {
        this.layout = layout
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean = axes and ViewCompat.SCROLL_AXIS_VERTICAL != 0

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        // The named view moves when one is set; otherwise the view the behaviour is attached to
        // moves.
        val view = layout ?: child
        // The position is clamped to [0, height]: 0 is fully shown and height fully hidden. With
        // height 120, translation 100 and dy 50, the result is 120.
        val translation = (view.translationY + dy).coerceIn(0f, view.height.toFloat())
        // consumed is left untouched, so the scrolling view still receives the whole dy.
        view.translationY = translation
    }
}
