package drug.vokrug.uikit.widget.swipereveallayout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper

/**
 * Row that reveals a menu from under its content: the first child is the menu, laid out at the
 * right edge, the last child is the main view on top of it. Dragging the main view to the left
 * uncovers the menu; on release it settles open or closed, whichever is nearer (or the way it was
 * flung). With fewer than two children nothing is dragged.
 */
class SwipeRevealLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val dragHelper: ViewDragHelper = ViewDragHelper.create(this, 1f, DragCallback())

    /**
     * Read from the children on each call; the last child is the one drawn on top.
     */
    private val mainView: View?
        get() = if (childCount >= 2) getChildAt(childCount - 1) else null

    private val secondaryView: View?
        get() = if (childCount >= 2) getChildAt(0) else null

    // How far the main view is moved to the left, kept across layouts.
    private var mainOffset = 0

    /**
     * Covers the menu again; without animation the main view jumps back at once, as a recycled
     * row needs.
     */
    fun close(animation: Boolean) {
        val main = mainView ?: return
        if (animation) {
            // Stops any settle in progress, so it doesn't move the view again after this call.
            dragHelper.abort()
            // True means movement remains; computeScroll then drives the slide frame by frame.
            if (dragHelper.smoothSlideViewTo(main, paddingLeft, main.top)) {
                ViewCompat.postInvalidateOnAnimation(this)
            }
        } else {
            dragHelper.abort()
            // Shifts by the difference so the left edge lands exactly on paddingLeft.
            main.offsetLeftAndRight(paddingLeft - main.left)
        }
        // With animation, the position callbacks set the offset again while the view slides.
        mainOffset = 0
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // The super layout puts the main view back at its resting place, dropping the drag.
        super.onLayout(changed, left, top, right, bottom)
        val main = mainView ?: return
        val secondary = secondaryView ?: return
        // The menu sits at the right edge, under the right end of the main view.
        val secondaryRight = right - left - paddingRight
        // Keeps the menu's vertical place from the super layout: with width 400, paddingRight 0
        // and a 120px menu it spans 280 to 400.
        secondary.layout(secondaryRight - secondary.measuredWidth, secondary.top, secondaryRight, secondary.bottom)
        // Applies the kept offset again, so a layout pass while open leaves the row open.
        main.offsetLeftAndRight(-mainOffset)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (mainView == null) return super.onInterceptTouchEvent(ev)
        return dragHelper.shouldInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (mainView == null) return super.onTouchEvent(event)
        dragHelper.processTouchEvent(event)
        // Returning true keeps the rest of the gesture coming to this view.
        return true
    }

    override fun computeScroll() {
        // Keeps posting frames until the settle ends.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this)
        }
    }

    private inner class DragCallback : ViewDragHelper.Callback() {
        /**
         * Only the main view moves; the menu stays in place under it.
         */
        override fun tryCaptureView(child: View, pointerId: Int): Boolean = child == mainView

        override fun getViewHorizontalDragRange(child: View): Int = secondaryView?.width ?: 0

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
            val menuWidth = secondaryView?.width ?: 0
            // Between fully open and closed: with a 120px menu and no padding, left stays in
            // -120..0, and the view can't be dragged right of its resting place.
            return left.coerceIn(paddingLeft - menuWidth, paddingLeft)
        }

        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int = child.top

        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
            // Positive while the main view is moved to the left.
            mainOffset = paddingLeft - left
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            val menuWidth = secondaryView?.width ?: 0
            // A fling decides by its direction; otherwise more than half the menu shown opens it:
            // with a 120px menu an offset of 61 opens and 60 closes.
            val open = when {
                xvel < 0f -> true
                xvel > 0f -> false
                else -> mainOffset > menuWidth / 2
            }
            // settleCapturedViewAt may only be called from onViewReleased.
            dragHelper.settleCapturedViewAt(if (open) paddingLeft - menuWidth else paddingLeft, releasedChild.top)
            ViewCompat.postInvalidateOnAnimation(this@SwipeRevealLayout)
        }
    }
}
