package drug.vokrug.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.text.NumberFormat

/**
 * The score of a place in the paid rating, with its digits grouped; the scores of the first
 * [TOP_PLACES] places are shown bold. A place of 0 or less (not ranked) shows its score plainly.
 */
class PaidRatingScoreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /** The face the layout gives, which bold is applied to. */
    private val baseTypeface: Typeface? = typeface

    fun setPlaceScore(place: Int, score: Int) {
        // Grouped with the default locale's separators, as 1234567 becoming 1,234,567 in English.
        text = NumberFormat.getIntegerInstance().format(score)
        // The style is applied to the layout's face rather than the current one, so after a bold
        // place a normal place really shows normal.
        setTypeface(baseTypeface, if (place in 1..TOP_PLACES) Typeface.BOLD else Typeface.NORMAL)
    }

    private companion object {
        const val TOP_PLACES = 3
    }
}
