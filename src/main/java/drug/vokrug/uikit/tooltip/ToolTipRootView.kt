/*
 * Frame layout that hosts a tooltip and closes it, with animation flag true, on the back key or on
 * a touch outside its window, consuming both events. The tooltip reference is set from outside and
 * cleared on detach, so a closed or detached root no longer holds it.
 */
package drug.vokrug.uikit.tooltip

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.widget.FrameLayout

class ToolTipRootView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    var toolTip: ToolTip? = null

    private fun closeTooltip() {
        toolTip?.close(true)
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            closeTooltip()
            return true
        }

        return super.dispatchKeyEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // ACTION_OUTSIDE only arrives when the window is set to watch touches outside its bounds.
        if (event.action == MotionEvent.ACTION_OUTSIDE) {
            closeTooltip()
            return true
        }

        return super.onTouchEvent(event)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        toolTip = null
    }
}
