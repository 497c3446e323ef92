package drug.vokrug.uikit.widget.expandabletextview

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view that shows its first lines with an ellipsis and the whole text once expanded;
 * toggle() switches between the two.
 */
class ExpandableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var isExpanded = false
        private set

    init {
        // The ellipsis shows only while maxLines cuts the text.
        ellipsize = TextUtils.TruncateAt.END
        maxLines = COLLAPSED_LINES
    }

    fun toggle() {
        if (isExpanded) collapse() else expand()
    }

    fun expand() {
        isExpanded = true
        // Int.MAX_VALUE lifts the line limit, so the whole text shows.
        maxLines = Int.MAX_VALUE
    }

    fun collapse() {
        isExpanded = false
        maxLines = COLLAPSED_LINES
    }

    private companion object {
        const val COLLAPSED_LINES = 3
    }
}
