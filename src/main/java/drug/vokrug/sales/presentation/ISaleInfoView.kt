/*
 * Defines the display contract that a sale presenter drives, so that one presenter can fill in
 * content, styling, click handlers and a countdown on different hosts. Implementations may ignore
 * calls they have no use for: the dialog host leaves its styling and layout setters empty, and the
 * banner host leaves the close-button setter empty.
 */
package drug.vokrug.sales.presentation

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View

import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes

import drug.vokrug.clean.base.presentation.CleanView

interface ISaleInfoView : CleanView {
    fun show()
    fun hide()
    fun setCloseButtonVisible(cancelable: Boolean)
    fun getArguments (): Bundle?
    fun getRootView (): View?
    fun setCaption (text: String)
    fun setIconVisible (visible: Boolean)
    fun setIconResource (resourceId: Int)
    fun setIconDrawable (background: Drawable)
    fun setInfoText (text: CharSequence)
    fun setMultiplierText (text: String)
    fun setButtonText (text: String)
    fun setOnButtonClick (onClick: () -> Unit)
    fun setOnViewClick (onClick: () -> Unit)
    fun stopCountdown ()
    /**
     * The value is passed unchanged to the host's timer widget, so its unit is whatever that
     * widget expects.
     */
    fun startCountdown (timeToFinish: Long)
    fun showCountdown (visible: Boolean)
    fun setBackgroundRes(drawableRes: Int)
    fun setBackgroundColor(@ColorInt color: Int)
    fun setTextColor(@ColorInt color: Int)
    fun setCaptionColor(@ColorInt color: Int)
    /**
     * In the banner, this inflates the layout into the existing root. In the dialog it does
     * nothing.
     */
    fun setViewLayout(@LayoutRes layoutId: Int)
}
