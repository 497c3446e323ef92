@file:JvmName("ViewsKt")

package drug.vokrug

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * Clicks that come sooner than this after the last accepted one are dropped.
 */
const val DEFAULT_DEBOUNCE_INTERVAL_MS = 600L

/**
 * true shows the view, false hides it (GONE).
 */
fun View.setVisibility(visible: Boolean) {
    // GONE rather than INVISIBLE, so a hidden view takes no space in the layout.
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * The same as view.setVisibility(visible), for callers that pass the view as an argument.
 */
@JvmName("setViewVisibility")
fun setVisibility(view: View, visible: Boolean) = view.setVisibility(visible)

/**
 * Sets a click listener that ignores clicks coming within intervalMs of the last one it passed on.
 */
fun View.setOnDebouncedClickListener(listener: View.OnClickListener) =
    setOnDebouncedClickListener(DEFAULT_DEBOUNCE_INTERVAL_MS, listener)

fun View.setOnDebouncedClickListener(intervalMs: Long, listener: View.OnClickListener) {
    // Kept per listener. 0 means nothing has been accepted yet, so the first click always passes.
    var lastClickTime = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        // elapsedRealtime only moves forward and ignores clock changes. Example with 600 ms: after
        // an accepted click at 1000, a click at 1500 is dropped and one at 1600 passes.
        if (lastClickTime == 0L || now - lastClickTime >= intervalMs) {
            lastClickTime = now
            listener.onClick(view)
        }
    }
}

/**
 * Sets a menu item click action that ignores clicks coming within intervalMs of the last one it ran.
 * The click counts as handled.
 */
fun MenuItem.setOnDebouncedMenuItemClickListener(intervalMs: Long, action: () -> Unit) {
    var lastClickTime = 0L
    setOnMenuItemClickListener {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime == 0L || now - lastClickTime >= intervalMs) {
            lastClickTime = now
            action()
        }
        // true even for a dropped click, so the click is not handed on to other handlers.
        true
    }
}

/**
 * A click listener that does not need the clicked view.
 */
fun View.setOnClickListener(action: () -> Unit) {
    setOnClickListener { action() }
}

/**
 * Shows the text; a null or empty text hides the view.
 */
fun TextView.setTextAndHideIfEmpty(text: CharSequence?) {
    this.text = text
    setVisibility(!text.isNullOrEmpty())
}

/**
 * Draws the view into a new bitmap of the given size.
 */
fun View.getBitmapFromView(width: Int, height: Int): Bitmap {
    // createBitmap fails for a size of 0, so the bitmap is at least 1x1. The layout below still
    // uses the sizes as given.
    val bitmap = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    // Moves and sizes the view itself to these bounds before drawing.
    layout(0, 0, width, height)
    draw(canvas)
    return bitmap
}

@JvmName("getBitmapOfView")
fun getBitmapFromView(view: View, width: Int, height: Int): Bitmap = view.getBitmapFromView(width, height)

/**
 * Gives the view the theme's ripple (selectableItemBackground) as its background.
 */
fun applyRippleBackground(view: View) {
    val outValue = TypedValue()
    // With resolveRefs true, resourceId holds the drawable itself and not an attribute reference.
    view.context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
    view.setBackgroundResource(outValue.resourceId)
}

/**
 * Undoes what show/hide animations leave behind: full alpha and scale 1. Returns the view.
 */
fun <T : View> T.resetAlphaAndScale(): T {
    // The running animation is cancelled first, so it cannot overwrite the values set next.
    animate().cancel()
    alpha = 1f
    scaleX = 1f
    scaleY = 1f
    return this
}

/**
 * Calls action with the list after each scroll.
 */
fun RecyclerView.doOnScroll(action: (RecyclerView) -> Unit) {
    // The listener is never removed, and each call adds one more.
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            action(recyclerView)
        }
    })
}

/**
 * Calls action with the new position each time another page is selected.
 */
fun ViewPager2.doOnPageChange(action: (Int) -> Unit) {
    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            action(position)
        }
    })
}
