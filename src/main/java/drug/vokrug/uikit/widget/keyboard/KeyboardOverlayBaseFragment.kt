/*
 * Base fragment for overlays shown in place of the system keyboard. show hides the system keyboard
 * and makes the view visible. dismiss runs the stored close callback once, resets it to a no-op,
 * and hides the backspace and the view. dismissWithAnimation slides the view down by half its
 * height while fading it out, then calls dismiss.
 */
package drug.vokrug.uikit.widget.keyboard

import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import drug.vokrug.disposeOnStop
import drug.vokrug.uikit.OptionalViewPropertyAnimatorListener
import io.reactivex.disposables.Disposable

abstract class KeyboardOverlayBaseFragment : Fragment, IKeyboardOverlay {

    override fun dismiss() {
        onClose()
        onClose = {}
        messagePanel?.setBackspaceVisibility(false)
        overlayFragment.view?.visibility = View.GONE
    }

    override fun dismissWithAnimation(duration: Long) {
        // Without a view there is nothing to animate, so in that case the overlay is neither
        // animated nor dismissed.
        val view = view ?: return
        ViewCompat.animate(view)
            .translationY((view.height/2).toFloat())
            .alpha(0f)
            .setDuration(duration)
            .setListener(object : OptionalViewPropertyAnimatorListener() {

                override fun onAnimationEnd(view: View) {
                    dismiss()
                }

            })
    }

    /**
     * The fragment itself serves as the overlay fragment; the lazy block only returns this.
     */
    override val overlayFragment: Fragment by lazy { this }

    override fun setOnClose(onClose: () -> kotlin.Unit) {
        this.onClose = onClose
    }

    /**
     * Set by the owner; while it is null, show and dismiss skip the keyboard and backspace steps.
     */
    var messagePanel: MessagePanel? = null
    private var onClose: () -> kotlin.Unit = {}

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray, activity: FragmentActivity) {
        // empty - if something needed then override
    }

    /** Disposes this subscription when the overlay's lifecycle stops; returns it. */
    protected fun Disposable.disposeOnLifecycleStopped(): Disposable = disposeOnStop(lifecycle)

    fun show(): IKeyboardOverlay {
        messagePanel?.dismissSystemKeyboard()
        view?.visibility = View.VISIBLE
        return this
    }

    companion object {
        const val TAG = "KeyboardOverlay"
        const val RECORD_AUDIO_REQUEST = 23
        const val FILE_REQUEST_CODE = 38
    }

    init {
        messagePanel?.input?.requestFocus()
    }

    constructor() : super()

    constructor(@LayoutRes resId: Int) : super(resId)

}
