package drug.vokrug.uikit.widget.keyboard

import android.view.View
import android.view.ViewTreeObserver
import drug.vokrug.uikit.KeyboardUtils

/**
 * Focuses this view and opens the soft keyboard for it (MessagePanel.showKeyboard). The input
 * method only takes the request once the window has focus, so without it the keyboard is asked
 * for when the window gains focus.
 */
fun View.focusAndShowKeyboard() {
    // Focus is taken at once, even when the keyboard has to wait for window focus.
    requestFocus()
    if (hasWindowFocus()) {
        // Posted so the request runs after the current pass over the view.
        post { KeyboardUtils.showKeyboard(this) }
        return
    }
    viewTreeObserver.addOnWindowFocusChangeListener(object : ViewTreeObserver.OnWindowFocusChangeListener {
        override fun onWindowFocusChanged(hasFocus: Boolean) {
            if (hasFocus) {
                // Removed on the first focus gain, so the keyboard is asked for once; while the
                // window never gains focus, the listener stays.
                viewTreeObserver.removeOnWindowFocusChangeListener(this)
                post { KeyboardUtils.showKeyboard(this@focusAndShowKeyboard) }
            }
        }
    })
}
