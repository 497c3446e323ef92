/*
 * Measures the soft keyboard height with an invisible popup window and reports changes to
 * registered listeners. The popup is zero width and full height and uses resize mode, so its
 * visible display frame shrinks when the keyboard opens. Each global layout of its content
 * recomputes the height, stores the state in KeyboardInfo and notifies listeners when the height
 * differs from the last value. startTracking attaches the layout listener and shows the popup;
 * stopTracking detaches the listener and dismisses the popup.
 */
package drug.vokrug.uikit.widget.keyboard

import android.app.Activity
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.PopupWindow
import drug.vokrug.uikit.R

class KeyboardHeightProvider(private val activity : Activity) : PopupWindow(activity) {

    private var parentView: View? = null
    /**
     * Starts at -1, so the first computed height, for example 0, differs from it and is reported.
     */
    private var lastKeyboardHeight = -1
    private val keyboardListeners = ArrayList<KeyboardListener>()
    private val resizableView : View

    init {
        contentView = View.inflate(activity, R.layout.keyboard_popup, null)
        resizableView = contentView.findViewById(R.id.keyResizeContainer)

        // Resize mode makes the popup's visible frame end above the keyboard, and this is the
        // frame measured below.
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        inputMethodMode = INPUT_METHOD_NEEDED
        width = 0
        height = ViewGroup.LayoutParams.MATCH_PARENT

    }

    private fun computeKeyboardState() {

        val size = Point()
        activity.windowManager.defaultDisplay.getSize(size)
        val rect = Rect()
        resizableView.getWindowVisibleDisplayFrame(rect)

        val orientation = activity.resources.configuration.orientation
        // Example: a display height of 2000, a top cutout of 80 and a frame bottom of 1300 give
        // 780.
        val keyboardHeight = size.y + getTopCutoutHeight() - rect.bottom

        // 1 - keyboard shown, 0 - hidden
        val keyboardState = if (keyboardHeight > 0) 1 else 0
        KeyboardInfo.keyboardState = keyboardState
        // Only positive heights are stored, so KeyboardInfo keeps the last open height after the
        // keyboard hides.
        if (keyboardHeight > 0) {
            KeyboardInfo.keyboardHeight = keyboardHeight
        }
        if (keyboardHeight != lastKeyboardHeight) {
            notifyKeyboardHeightChanged(keyboardHeight)
        }
        lastKeyboardHeight = keyboardHeight
    }

    // single instance, so that stopTracking removes the same listener that startTracking added
    private val globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener =
        ViewTreeObserver.OnGlobalLayoutListener { computeKeyboardState() }

    private fun getTopCutoutHeight(): Int {
        val decorView = activity.window.decorView
        var cutoutSize = 0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            decorView.rootWindowInsets?.let { windowInset ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

                    // Sums the heights of cutout rectangles that touch the top edge; below API 28
                    // the result is 0.
                    windowInset.displayCutout?.boundingRects?.forEach { r ->
                        if (r.top == 0) {
                            cutoutSize += r.bottom - r.top
                        }
                    }
                }
            }
        }
        return cutoutSize
    }

    private fun notifyKeyboardHeightChanged(height: Int) {
        for (listener in keyboardListeners) {
            listener.onHeightChanged(height)
        }
    }

    fun onPause() {

    }

    fun onResume() {

    }

    fun addKeyboardListener(listener: KeyboardListener) : Boolean {
        return keyboardListeners.add(listener)
    }

    fun removeKeyboardListener(listener: KeyboardListener) : Boolean {
        return keyboardListeners.remove(listener)
    }

    fun startTracking() {
        if (parentView == null) {
            parentView = activity.findViewById(android.R.id.content)
        }
        // Posting defers adding the listener and showing the popup until the content view's queue
        // runs this task.
        parentView?.post { startTrackingTask(this)}
    }

    fun stopTracking() {
        // Detaches layout tracking and closes the popup; a later startTracking can attach both
        // again.
        resizableView.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        dismiss()
    }



    interface KeyboardListener {
        fun onHeightChanged(height: Int)
    }

    companion object {

        private fun startTrackingTask(self: KeyboardHeightProvider) {
            self.resizableView.viewTreeObserver.addOnGlobalLayoutListener(self.globalLayoutListener)
            // Without a window token the popup is not shown, but the layout listener is still
            // added.
            if (!self.isShowing && self.parentView?.windowToken != null) {
                self.showAtLocation(self.parentView, Gravity.NO_GRAVITY, 0, 0)
            }
        }
    }
}
