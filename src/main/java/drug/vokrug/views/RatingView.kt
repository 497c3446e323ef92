package drug.vokrug.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A place in a rating, shown as its number; a place of 0 or less (not ranked) shows nothing.
 */
class RatingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun setPlace(place: Int) {
        // A place of 7 shows "7"; 0 or -1 shows empty text.
        text = if (place > 0) place.toString() else ""
    }
}
