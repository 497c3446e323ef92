/*
 * Acts both as a nested-scrolling parent, through CoordinatorLayout, and as a nested-scrolling
 * child, through NestedScrollingChildHelper. A scroll started by a descendant is therefore split
 * between this view's own parent and its behaviours. Before the scroll, the outer parent consumes
 * first and the behaviours get what is left. After it, the behaviours consume first and the outer
 * parent gets the rest. Start, stop and flings are forwarded both ways, and the child-side methods
 * only delegate to the helper.
 */
package drug.vokrug.uikit.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.NestedScrollingChild3
import androidx.core.view.NestedScrollingChildHelper

/**
 * A CoordinatorLayout that passes the nested scrolls of its children on to its own parent, so it
 * can stand inside a bottom sheet or another nested-scrolling parent: what its behaviours do not
 * consume scrolls the parent.
 */
class NestedCoordinatorLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CoordinatorLayout(context, attrs, defStyleAttr), NestedScrollingChild3 {

    /**
     * Created during property initialisation, before the init block, so the init block's setter
     * call reaches it; the call from View's own constructor does not.
     */
    private val helper = NestedScrollingChildHelper(this)

    init {
        // Turns the helper on; while it is off, the helper's start and dispatch calls return false
        // and pass nothing to the parent.
        isNestedScrollingEnabled = true
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        // Called by View's constructor before helper exists.
        @Suppress("SENSELESS_COMPARISON")
        if (helper != null) helper.isNestedScrollingEnabled = enabled
    }

    override fun isNestedScrollingEnabled(): Boolean = helper.isNestedScrollingEnabled

    override fun startNestedScroll(axes: Int): Boolean = helper.startNestedScroll(axes)

    override fun startNestedScroll(axes: Int, type: Int): Boolean = helper.startNestedScroll(axes, type)

    override fun stopNestedScroll() = helper.stopNestedScroll()

    override fun stopNestedScroll(type: Int) = helper.stopNestedScroll(type)

    override fun hasNestedScrollingParent(): Boolean = helper.hasNestedScrollingParent()

    override fun hasNestedScrollingParent(type: Int): Boolean = helper.hasNestedScrollingParent(type)

    /**
     * The overloads without a type are the touch forms of the typed ones below.
     */
    override fun dispatchNestedScroll(
        dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, offsetInWindow: IntArray?
    ): Boolean = helper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow)

    override fun dispatchNestedScroll(
        dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, offsetInWindow: IntArray?, type: Int
    ): Boolean = helper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type)

    override fun dispatchNestedScroll(
        dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, offsetInWindow: IntArray?, type: Int,
        consumed: IntArray
    ) = helper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type, consumed)

    override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?): Boolean =
        helper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow)

    override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?, type: Int): Boolean =
        helper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type)

    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean =
        helper.dispatchNestedFling(velocityX, velocityY, consumed)

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean =
        helper.dispatchNestedPreFling(velocityX, velocityY)

    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        // Take part in the parent's scroll as well as letting the behaviours see it.
        val parentAccepted = startNestedScroll(axes, type)
        // Kept as separate statements so both calls always run; an inline || would skip the
        // behaviours whenever the parent accepted.
        val behavioursAccepted = super.onStartNestedScroll(child, target, axes, type)
        return parentAccepted || behavioursAccepted
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        // The outer parent sees the full delta first. Example: dy 30, the parent takes 10, the
        // behaviours are offered 20 and take 5, so 15 is reported consumed and the child scrolls
        // the remaining 15.
        val parentConsumed = IntArray(2)
        dispatchNestedPreScroll(dx, dy, parentConsumed, null, type)
        val behavioursConsumed = IntArray(2)
        super.onNestedPreScroll(target, dx - parentConsumed[0], dy - parentConsumed[1], behavioursConsumed, type)
        consumed[0] = parentConsumed[0] + behavioursConsumed[0]
        consumed[1] = parentConsumed[1] + behavioursConsumed[1]
    }

    override fun onNestedScroll(
        target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int, consumed: IntArray
    ) {
        val behavioursConsumed = IntArray(2)
        // After the child's scroll the behaviours go first and are offered only the child's
        // leftover.
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, behavioursConsumed)
        val parentConsumed = IntArray(2)
        // Whatever the behaviours took moves from unconsumed to consumed before it is passed on.
        // Example: dyUnconsumed 40, behaviours take 25, so the outer parent sees 25 more consumed
        // and is offered 15.
        dispatchNestedScroll(
            dxConsumed + behavioursConsumed[0], dyConsumed + behavioursConsumed[1],
            dxUnconsumed - behavioursConsumed[0], dyUnconsumed - behavioursConsumed[1], null, type, parentConsumed
        )
        // Added to what consumed already holds rather than overwriting it.
        consumed[0] += behavioursConsumed[0] + parentConsumed[0]
        consumed[1] += behavioursConsumed[1] + parentConsumed[1]
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        // The behaviours stop first, then the nested scroll that onStartNestedScroll began toward
        // the parent ends for the same type.
        super.onStopNestedScroll(target, type)
        stopNestedScroll(type)
    }

    /**
     * A pre-fling the outer parent takes is never offered to the behaviours, as || stops at the
     * first true.
     */
    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean =
        dispatchNestedPreFling(velocityX, velocityY) || super.onNestedPreFling(target, velocityX, velocityY)

    /**
     * Here too the outer parent gets the fling first, and the behaviours see it only when the
     * parent did not take it.
     */
    override fun onNestedFling(target: View, velocityX: Float, velocityY: Float, consumed: Boolean): Boolean =
        dispatchNestedFling(velocityX, velocityY, consumed) || super.onNestedFling(target, velocityX, velocityY, consumed)
}
