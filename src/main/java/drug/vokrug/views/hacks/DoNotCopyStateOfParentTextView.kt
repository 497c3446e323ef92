package drug.vokrug.views.hacks

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view that does not take the pressed state over from its parent: a press on the row it
 * sits in does not show as pressed on the text; only a press on the text itself does.
 */
class DoNotCopyStateOfParentTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    override fun setPressed(pressed: Boolean) {
        // A press arriving while the parent is pressed is dropped. A release always passes, so the
        // text never stays pressed.
        if (pressed && (parent as? View)?.isPressed == true) {
            return
        }
        super.setPressed(pressed)
    }
}
