/*
 * Frame layout that passes the touches it sees to an optional GestureDetector built from swipe and
 * scroll callbacks, and reports when a touch starts and finishes. onInterceptTouchEvent records
 * the down position and, while horizontal interception is on, claims the whole gesture so later
 * events go to onTouchEvent. onTouchEvent tests movement against the system touch slop on the
 * enabled axes and latches isScrolling. An up or cancel event resets startX, startY and that flag.
 * The detector and callbacks stay null until setupGestureHandlers is called.
 */
package drug.vokrug.uikit.widget

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout

import drug.vokrug.uikit.GestureListener
import drug.vokrug.uikit.R

import kotlin.math.abs

class SwipeableFramelayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private var gestureDetector: GestureDetector? = null

    /**
     * Device-scaled distance in pixels that a finger must move before the gesture counts as a
     * scroll.
     */
    private val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop
    private var startX = 0f
    private var startY = 0f
    private var isScrolling = false

    private var onTouchStart: (() -> Unit)? = null
    private var onTouchFinish: (() -> Unit)? = null
    private var interceptHorizontalScroll = false
    private var interceptVerticalScroll = false

    init {
        if (attrs != null) {
            // Both interception flags stay false when the view is inflated without attributes.
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.GestureAwareFrameLayout)
            interceptHorizontalScroll = typedArray.getBoolean(R.styleable.GestureAwareFrameLayout_interceptHorizontalScroll, false)
            interceptVerticalScroll = typedArray.getBoolean(R.styleable.GestureAwareFrameLayout_interceptVerticalScroll, false)
            typedArray.recycle()
        }
    }

    /**
     * Absolute gap truncated to whole pixels, e.g. 3.9 and 0.2 give 3, so the slop test compares
     * integers.
     */
    private fun calculateDistance(aVal: Float, bVal: Float): Int {
        return abs(aVal - bVal).toInt()
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // Events that are on their way to children pass through here too, so the detector also
        // sees gestures that begin over child views.
        gestureDetector?.onTouchEvent(event)
        if (event.action == MotionEvent.ACTION_DOWN) {
            startX = event.x
            startY = event.y
        }

        when (event.action) {
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL,
                -> {
                // This reset covers gestures handled by a child, where this layout's onTouchEvent
                // never receives the up event.
                startX = 0f
                startY = 0f
                isScrolling = false
                onTouchFinish?.invoke()
            }
        }
        // intercept touches only while horizontal scroll interception is enabled
        return interceptHorizontalScroll
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // After this layout claims a gesture, the detector is fed from here instead of from
        // onInterceptTouchEvent.
        gestureDetector?.onTouchEvent(ev)

        var handled = false
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                onTouchStart?.invoke()
                // Returning false on down tells the framework this view wants no more events of
                // the gesture, so claiming it depends on horizontal interception.
                handled = interceptHorizontalScroll
            }
            MotionEvent.ACTION_MOVE -> {
                // Once latched, move events are answered without recomputing distances.
                if (isScrolling) {
                    return interceptHorizontalScroll
                }
                // startX and startY are set only by the down branch of onInterceptTouchEvent.
                val xDiff: Int = calculateDistance(startX, ev.x)
                val yDiff: Int = calculateDistance(startY, ev.y)

                // Scrolling starts once the movement exceeds the touch slop along an enabled axis
                if (xDiff > touchSlop && interceptHorizontalScroll ||
                    yDiff > touchSlop && interceptVerticalScroll
                ) {
                    // Scroll detected: further move events skip the slop check
                    isScrolling = true
                    handled = interceptHorizontalScroll
                }
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL,
                -> {
                // This mirrors the reset in onInterceptTouchEvent, so onTouchFinish also fires for
                // gestures this layout claimed.
                startX = 0f
                startY = 0f
                isScrolling = false
                onTouchFinish?.invoke()
            }
        }

        return handled
    }

    /**
     * Takes effect from the next event and changes both the intercept result and what onTouchEvent
     * returns.
     */
    fun setInterceptHorizontalScrollEnabled(enabled: Boolean) {
        interceptHorizontalScroll = enabled
    }

    fun setupGestureHandlers(
        onSwipeLeft: (() -> Unit)? = null,
        onSwipeRight: (() -> Unit)? = null,
        onSwipeUp: (() -> Unit)? = null,
        onSwipeDown: (() -> Unit)? = null,
        onScrollLeft: ((Float) -> Unit)? = null,
        onScrollRight: ((Float) -> Unit)? = null,
        onScrollUp: ((Float) -> Unit)? = null,
        onScrollDown: ((Float) -> Unit)? = null,
        onTouchStart: (() -> Unit)? = null,
        onTouchFinish: (() -> Unit)? = null,
    ) {
        this.onTouchStart = onTouchStart
        this.onTouchFinish = onTouchFinish
        // Each call replaces the detector and both touch callbacks. Omitted arguments default to
        // null and clear earlier handlers.
        gestureDetector = GestureDetector(
            context,
            GestureListener(
                onSwipeLeft,
                onSwipeRight,
                onSwipeUp,
                onSwipeDown,
                onScrollLeft,
                onScrollRight,
                onScrollUp,
                onScrollDown
            )
        )
    }

}
