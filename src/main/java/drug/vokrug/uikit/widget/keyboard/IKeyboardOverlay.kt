package drug.vokrug.uikit.widget.keyboard

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Shown in place of the soft keyboard. The close callback fires once per dismiss, so set it again
 * before each show.
 */
interface IKeyboardOverlay {
    /**
     * Get overlay fragment.
     */
    val overlayFragment: Fragment

    /**
     * Set callback to be called after closing overlay. Callback will be reset after it is called once
     * so only one callback for one overlay show/dismiss pair.
     */
    fun setOnClose(onClose: () -> Unit)

    /**
     * Forward permissions request result to overlay. Use [IKeyboardActionHandler.isUsingOverlay] to check
     * if it is needed.
     */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray, activity: FragmentActivity)

    /**
     * Dismiss overlay immediately.
     */
    fun dismiss()

    /**
     * Dismiss overlay with appropriate animation.
     */
    fun dismissWithAnimation(duration: Long)
}
