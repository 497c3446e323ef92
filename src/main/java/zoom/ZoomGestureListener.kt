package zoom

import android.view.GestureDetector
import android.view.MotionEvent

/**
 * The taps on an image with zoom enabled (ImageView.enableZoom): ZoomTouchListener takes every touch
 * of the view, so a single tap, long press and double tap are handed back to the view's own
 * click handlers through this listener. [kind] is the tag enableZoom passes (0).
 */
class ZoomGestureListener(
    private val touchListener: ZoomTouchListener,
    val kind: Int
) : GestureDetector.SimpleOnGestureListener() {

    override fun onDown(e: MotionEvent): Boolean = true

    /**
     * Fires only once a double tap is ruled out, so a double tap doesn't also click.
     */
    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        // Does nothing while target is unset.
        touchListener.target?.performClick()
        return true
    }

    override fun onLongPress(e: MotionEvent) {
        touchListener.target?.performLongClick()
    }
}
