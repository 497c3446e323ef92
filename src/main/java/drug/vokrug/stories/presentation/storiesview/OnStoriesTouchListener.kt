/*
 * Touch listener for a story view that passes every event first to an overridable onTouchView
 * hook, then detects quick short taps itself, and finally forwards the event to a GestureDetector.
 * ACTION_DOWN records the time and position, and ACTION_UP compares them against thresholds to
 * decide whether to call onClick. Subclasses override onTouchView and onClick, and onTouch returns
 * whatever the GestureDetector reports.
 */
package drug.vokrug.stories.presentation.storiesview

import android.annotation.SuppressLint
import android.app.Activity
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

@Suppress("unused")
open class OnStoriesTouchListener(context: Activity) : View.OnTouchListener {

    companion object {
        private const val CLICK_TIME_THRESHOLD: Long = 200
        private const val TOUCH_MOVE_THRESHOLD: Long = 150
    }

    private val gestureDetector = GestureDetector(context, StoriesGestureListener())

    private var touchDownTime: Long = 0
    private var startX: Float = 0F
    private var startY: Float = 0F

    open fun onTouchView(view: View, event: MotionEvent): Boolean {
        return false
    }

    private fun now(): Long = System.currentTimeMillis()

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        onTouchView(view, event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDownTime = now()
                startX = event.x
                startY = event.y
            }
            MotionEvent.ACTION_UP -> {
                val endX = event.x
                val endY = event.y
                if (isAClick(startX, endX, startY, endY)) {
                    onClick(view)
                }
            }
        }
        return gestureDetector.onTouchEvent(event)
    }

    open fun onClick(view: View) {}

    /**
     * A tap must last under 200 ms and move under 150 px in summed x and y distance. For example,
     * a 100 ms touch with dx 40 and dy 30 sums to 70, so it counts as a click.
     */
    private fun isAClick(startX: Float, endX: Float, startY: Float, endY: Float): Boolean {
        return (now() - touchDownTime) < CLICK_TIME_THRESHOLD &&
                (abs(endX - startX) + abs(endY - startY)) < TOUCH_MOVE_THRESHOLD
    }
}
