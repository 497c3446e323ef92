/*
 * Helpers for the soft keyboard. They set the window soft input mode, with a boolean resource
 * choosing pan or resize. They show or hide the keyboard through InputMethodManager. They also add
 * bottom padding from the system gesture insets.
 */
package drug.vokrug.uikit

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

object KeyboardUtils {

    @JvmStatic
    fun addAdditionalPadding(root: View, context: Context) {
        // Below Android Q no listener is installed and the padding stays unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ViewCompat.setOnApplyWindowInsetsListener(root) { view, insets: WindowInsetsCompat ->
                val additionalBottomPadding = insets.systemGestureInsets.bottom +
                        context.resources.getInteger(R.integer.additional_bottom_padding_keyboard)
                // The bottom padding is replaced rather than added to, so repeated insets
                // dispatches do not accumulate. The left, top and right paddings are kept.
                view.setPadding(view.paddingLeft,
                    view.paddingTop,
                    view.paddingRight,
                    additionalBottomPadding)
                // The insets are returned unchanged.
                insets
            }
        }
    }

    @JvmStatic
    fun getSoftInputMode(activity: Activity): Int {
        // The resource decides the mode, so setAdjustPan can end up applying ADJUST_RESIZE.
        val isAdjustPan = activity.resources.getBoolean(R.bool.adjustPan)
        return if (isAdjustPan) {
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        } else {
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        }
    }

    @JvmStatic
    fun setAdjustPan(activity: Activity) {
        val softInputMode = getSoftInputMode(activity)
        activity.window.setSoftInputMode(softInputMode)
    }

    @JvmStatic
    fun setAdjustNothing(activity: Activity) {
        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
    }

    @JvmStatic
    fun hideKeyboard(anchor: View) {
        // If the service is unavailable, the method returns without doing anything.
        val imm =
                anchor.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                ?: return
        imm.hideSoftInputFromWindow(anchor.windowToken, 0)
    }

    @JvmStatic
    fun showKeyboard(anchor: View) {
        val imm =
                anchor.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                ?: return
        // SHOW_IMPLICIT asks for the keyboard as an implicit request, with the anchor as the input
        // target.
        imm.showSoftInput(anchor, InputMethodManager.SHOW_IMPLICIT)
    }

}
