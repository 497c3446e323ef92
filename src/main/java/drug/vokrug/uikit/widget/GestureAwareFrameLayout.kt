/*
 * Frame layout that passes every touch event to an optional GestureDetector. Once a drag passes
 * the system touch slop along an axis enabled for interception, it takes that drag over from its
 * children. onInterceptTouchEvent records the start point on down, decides on move whether to
 * claim the gesture, and resets state on up or cancel. onTouchEvent does the same reset for
 * gestures this view receives itself. Swipe and scroll callbacks only fire after
 * setupGestureHandlers creates the detector, and setHandleEvents(false) returns both paths to
 * FrameLayout's default handling.
 */
package drug.vokrug.uikit.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import drug.vokrug.uikit.GestureListener
import drug.vokrug.uikit.R
import kotlin.math.abs

class GestureAwareFrameLayout(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs) {

    private var startX = 0f
    private var startY = 0f
    /**
     * Minimum travel in pixels before a move counts as a scroll, scaled for the screen by
     * ViewConfiguration.
     */
    private val touchSlop: Int

    private var interceptHorizontalScroll = false
    private var interceptVerticalScroll = false
    private var gestureDetector: GestureDetector? = null

    /**
     * Once set, every later move in the gesture is intercepted without checking the slop again,
     * until up or cancel clears it.
     */
    private var isScrolling = false
    private var handleEvents = false

    private var onTouchStart: (() -> Unit)? = null
    private var onTouchFinish: (() -> Unit)? = null

    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop

        handleEvents = true

        // Both intercept flags start false, so without these XML attributes moves stay with the
        // children unless setInterceptHorizontalScrollEnabled turns horizontal interception on.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.GestureAwareFrameLayout)
            interceptHorizontalScroll =
                typedArray.getBoolean(R.styleable.GestureAwareFrameLayout_interceptHorizontalScroll, false)
            interceptVerticalScroll =
                typedArray.getBoolean(R.styleable.GestureAwareFrameLayout_interceptVerticalScroll, false)
            typedArray.recycle()
        }
    }

    private fun calculateDistance(x1: Float, x2: Float): Int {
        return abs(x1 - x2).toInt()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!handleEvents) return super.onInterceptTouchEvent(ev)
        // The detector sees events here even when a child ends up handling the gesture, so swipes
        // over children are still reported.
        gestureDetector?.onTouchEvent(ev)
        // ev.action is compared without masking, so events from extra pointers fall through to the
        // final return false.
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x
                startY = ev.y
                onTouchStart?.invoke()
            }
            MotionEvent.ACTION_MOVE -> {
                if (!isScrolling) {
                    val dx = calculateDistance(startX, ev.x)
                    val dy = calculateDistance(startY, ev.y)

                    // Example: with touchSlop 8 and only horizontal interception on, dx 12 and dy
                    // 3 claims the gesture, while dx 5 and dy 20 returns false and leaves it with
                    // the child.
                    if ((dx > touchSlop && interceptHorizontalScroll)
                        || (dy > touchSlop && interceptVerticalScroll)
                    ) {
                        isScrolling = true
                    } else {
                        return false
                    }
                }
                // Returning true steals the gesture: the child receives ACTION_CANCEL and later
                // events go to this view's onTouchEvent.
                return true
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                startX = 0f
                startY = 0f
                isScrolling = false
                onTouchFinish?.invoke()
            }
        }
        return false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!handleEvents) return super.onTouchEvent(event)
        gestureDetector?.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                // Reset happens here for gestures that reach this view's own onTouchEvent, and in
                // onInterceptTouchEvent for gestures a child keeps.
                startX = 0f
                startY = 0f
                isScrolling = false
                onTouchFinish?.invoke()
            }
        }
        // FrameLayout's result decides whether this view keeps receiving the gesture; the
        // detector's return value is ignored.
        return super.onTouchEvent(event)
    }

    fun setHandleEvents(handleEvents: Boolean) { this.handleEvents = handleEvents }

    fun setInterceptHorizontalScrollEnabled(enabled: Boolean) {
        interceptHorizontalScroll = enabled
    }

    /**
     * Replaces any earlier detector and both touch callbacks, so omitted arguments clear callbacks
     * set by a previous call.
     */
    fun setupGestureHandlers(
        onSwipeLeft: (() -> Unit)? = null,
        onSwipeRight: (() -> Unit)? = null,
        onSwipeUp: (() -> Unit)? = null,
        onSwipeDown: (() -> Unit)? = null,
        onScrollLeft: ((distance: Float) -> Unit)? = null,
        onScrollRight: ((distance: Float) -> Unit)? = null,
        onScrollUp: ((distance: Float) -> Unit)? = null,
        onScrollDown: ((distance: Float) -> Unit)? = null,
        onTouchStart: (() -> Unit)? = null,
        onTouchFinish: (() -> Unit)? = null
    ) {
        this.onTouchStart = onTouchStart
        this.onTouchFinish = onTouchFinish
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
