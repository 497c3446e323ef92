package drug.vokrug.views.hacks

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * A LinearLayout that keeps the focus for itself when a screen opens, so no text field inside it
 * takes the focus (and opens the keyboard) before the user touches it.
 */
class LinearLayoutWithoutFocus @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        isFocusable = true
        isFocusableInTouchMode = true
        // Because it is focusable in touch mode and asked before its children, the layout takes
        // the first focus itself.
        descendantFocusability = FOCUS_BEFORE_DESCENDANTS
    }
}
