package drug.vokrug.uikit.widget.edittext

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText

/**
 * An edit text that tells its [EditTextImeBackListener] when back is pressed while the soft
 * keyboard is up (the key reaches the view before the input method closes), as MessagePanel needs
 * to collapse its overlay then.
 */
class EditTextBackEvent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * Only one listener; setting another replaces it.
     */
    private var imeBackListener: EditTextImeBackListener? = null

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        // Only the key release counts, so one back press calls the listener once.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            imeBackListener?.onImeBack()
        }
        // The event is not consumed here, so the input method still closes as usual.
        return super.onKeyPreIme(keyCode, event)
    }

    fun setOnEditTextImeBackListener(listener: EditTextImeBackListener) {
        imeBackListener = listener
    }

    fun clearOnEditTextImeBackListener() {
        imeBackListener = null
    }
}
