/*
 * Routes a view's touch events to open swipe, scroll and touch callbacks, which do nothing unless
 * a subclass overrides them. onTouch reports down and up positions itself, then hands each event
 * to a GestureDetector whose GestureListener holds references to the eight swipe and scroll
 * callbacks.
 */
package drug.vokrug.uikit

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

open class OnSwipeTouchListener(context: Context) : View.OnTouchListener {

    val gestureDetector: GestureDetector = GestureDetector(context, GestureListener(
        ::onSwipeLeft,
        ::onSwipeRight,
        ::onSwipeUp,
        ::onSwipeDown,
        ::onScrollLeft,
        ::onScrollRight,
        ::onScrollUp,
        ::onScrollDown
    ))

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> onTouchDown(event.x, event.y)
            MotionEvent.ACTION_UP -> onTouchUp(event.x, event.y)
        }

        // The detector's result tells the view whether the event was consumed.
        return gestureDetector.onTouchEvent(event)
    }

    open fun onSwipeLeft() {}

    open fun onSwipeRight() {}

    open fun onSwipeUp() {}

    open fun onSwipeDown() {}

    open fun onScrollLeft(distance: Float) {}

    open fun onScrollRight(distance: Float) {}

    open fun onScrollUp(distance: Float) {}

    open fun onScrollDown(distance: Float) {}

    open fun onTouchDown(x: Float, y: Float) {}

    open fun onTouchUp(x: Float, y: Float) {}
}
