/*
 * Reads raw screen coordinates throughout, since translationY moves the view and view-local
 * coordinates would move with it. onInterceptTouchEvent only watches until a vertical move beyond
 * the touch slop outweighs the horizontal one. From then on, onTouchEvent moves the content by the
 * finger's offset from the down point and, on release, either reports the direction or animates
 * back.
 */
package drug.vokrug.uikit.swipetodismiss

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * A frame whose content follows vertical drags. Released past a quarter of its height it reports
 * the drag's direction to the listener; released before that it slides back. Horizontal moves and
 * taps reach the children as usual; isDragEnabled turns dragging off.
 */
class SwipeToDismissLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var isDragEnabled: Boolean = true

    private var listener: OnDragDismissedListener? = null
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var dragging = false

    fun setOnDragDismissedListener(listener: OnDragDismissedListener?) {
        this.listener = listener
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!isDragEnabled) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.rawX
                downY = ev.rawY
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dy = ev.rawY - downY
                // E.g. with a slop of 24px, dy 30 and dx 10, vertical wins and the gesture is
                // taken; dx 40 would leave it with the children.
                if (abs(dy) > touchSlop && abs(dy) > abs(ev.rawX - downX)) {
                    dragging = true
                }
            }
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isDragEnabled) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
                // Claiming the down keeps later moves coming here; this is reached only when no
                // child took the down.
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                dragging = true
                translationY = event.rawY - downY
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val dy = event.rawY - downY
                dragging = false
                // A height of 800px needs more than 200px of travel. A cancel, or a view of zero
                // height, always slides back.
                if (event.actionMasked == MotionEvent.ACTION_UP && height > 0 && abs(dy) > height / 4f) {
                    // The content stays where it was dragged; the listener decides what happens
                    // next.
                    listener?.onDismissed(if (dy < 0) DragDirection.UP else DragDirection.DOWN)
                } else {
                    animate().translationY(0f).start()
                }
                return true
            }
        }
        return super.onTouchEvent(event)
    }
}
