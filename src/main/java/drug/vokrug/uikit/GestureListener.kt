/*
 * Turns fling and scroll gestures from a GestureDetector into direction callbacks, each of which
 * may be null. Both handlers compare the current event with the down event e1 and pick horizontal
 * or vertical by the larger absolute displacement; a tie counts as vertical. Flings must pass both
 * a distance and a velocity threshold. Scrolls have no threshold and report the total
 * displacement.
 */
package drug.vokrug.uikit

import android.view.GestureDetector
import android.view.MotionEvent
import kotlin.math.abs
import kotlin.math.absoluteValue

class GestureListener(
    private val onSwipeLeft: (() -> Unit)? = null,
    private val onSwipeRight: (() -> Unit)? = null,
    private val onSwipeUp: (() -> Unit)? = null,
    private val onSwipeDown: (() -> Unit)? = null,
    private val onScrollLeft: ((distance: Float) -> Unit)? = null,
    private val onScrollRight: ((distance: Float) -> Unit)? = null,
    private val onScrollUp: ((distance: Float) -> Unit)? = null,
    private val onScrollDown: ((distance: Float) -> Unit)? = null,
) : GestureDetector.SimpleOnGestureListener() {

    companion object {
        /**
         * Compared against raw event coordinates, so the unit is pixels.
         */
        private const val SWIPE_DISTANCE_THRESHOLD = 100
        /**
         * Compared against the detector's velocity, in pixels per second.
         */
        private const val SWIPE_VELOCITY_THRESHOLD = 400
    }

    override fun onFling(e1: MotionEvent?,
                         e2: MotionEvent,
                         velocityX: Float,
                         velocityY: Float): Boolean {
        if (e1 == null) return true
        val diffX = e2.x - e1.x
        val diffY = e2.y - e1.y
        // Direction comes from the displacement sign, not the velocity sign. Example: diffX=150,
        // diffY=-40, velocityX=-600 is horizontal, passes 150>100 and 600>400, and calls
        // onSwipeRight.
        if (abs(diffX) > abs(diffY)) {
            if (abs(diffX) > SWIPE_DISTANCE_THRESHOLD && abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                if (diffX > 0) onSwipeRight?.invoke() else onSwipeLeft?.invoke()
            }
        } else {
            if (abs(diffY) > SWIPE_DISTANCE_THRESHOLD && abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                if (diffY > 0) onSwipeDown?.invoke() else onSwipeUp?.invoke()
            }
        }
        return false
    }

    override fun onScroll(e1: MotionEvent?,
                          e2: MotionEvent,
                          distanceX: Float,
                          distanceY: Float): Boolean {
        if (e1 == null) return true
        val diffX = e2.x - e1.x
        val diffY = e2.y - e1.y
        if (abs(diffX) > abs(diffY)) {
            // The value passed is the total distance from the down event, not the per-call
            // distanceX/distanceY parameters, which are unused.
            if (diffX > 0) onScrollRight?.invoke(diffX.absoluteValue) else onScrollLeft?.invoke(diffX.absoluteValue)
        } else {
            if (diffY > 0) onScrollDown?.invoke(diffY.absoluteValue) else onScrollUp?.invoke(diffY.absoluteValue)
        }
        return false
    }
}
