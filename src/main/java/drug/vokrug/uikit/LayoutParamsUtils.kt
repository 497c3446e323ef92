/*
 * Layout helpers for margins, padding and system-bar sizes. Setters change margins only when the
 * layout params support them. The increase functions add to current values, so repeated calls
 * stack up. The height getters read the status bar from a platform dimension, the navigation bar
 * from window geometry, and the cutout from root insets.
 */
package drug.vokrug.uikit

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity

fun setMarginsWithStatusOffset(ctx: Context,
                               v: View,
                               l: Int,
                               t: Int,
                               r: Int,
                               b: Int
) {
    // The top margin becomes t plus the status bar height, replacing any existing margins.
    setMargins(v, l, t + getStatusBarHeight(ctx), r, b)
}

fun setMargins(v: View,
               l: Int,
               t: Int,
               r: Int,
               b: Int
) {
    val params = v.layoutParams
    // Views whose layout params carry no margins are left untouched.
    if (params is ViewGroup.MarginLayoutParams) {
        params.setMargins(l, t, r, b)
        // Mutating the params in place does not relayout by itself.
        v.requestLayout()
    }
}

fun getStatusBarHeight(ctx: Context): Int {
    val res = ctx.resources.getIdentifier("status_bar_height", "dimen", "android")
    // If the platform dimension is not found, this returns 0.
    return if (res > 0) ctx.resources.getDimensionPixelSize(res) else 0
}

fun getNavBarHeight(activity: FragmentActivity): Int {
    val r = Rect()
    val realSize = DisplayMetrics()
    activity.window.decorView.getWindowVisibleDisplayFrame(r)
    activity.windowManager.defaultDisplay.getRealMetrics(realSize)
    // Real screen height minus the bottom of the visible frame. Example: 2400 real, frame top 0
    // and height 2260 gives 140.
    return realSize.heightPixels - (r.top + r.height())
}

fun getCutOutHeight(activity: FragmentActivity): Int =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        // Without a cutout, the result is 0.
        activity.window.decorView.rootWindowInsets.displayCutout?.safeInsetTop ?: 0
    } else {
        0
    }

fun View.increaseMarginTopOnStatusHeight() {
    increaseMarginTop(getStatusBarHeight(context))
}

fun View.increaseMarginTop(px: Int) {
    val params = layoutParams
    if (params is ViewGroup.MarginLayoutParams) {
        params.apply {
            topMargin += px
            // Reassigning the params applies the change and triggers a relayout.
            layoutParams = this
        }
    }
}

fun View.increasePaddingTop(px: Int) {
    val paddingTop = paddingTop
    val paddingBottom = paddingBottom
    setPadding(paddingLeft, paddingTop + px, paddingRight, paddingBottom)
}
