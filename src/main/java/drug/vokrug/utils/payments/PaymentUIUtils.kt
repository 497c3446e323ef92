package drug.vokrug.utils.payments

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import androidx.core.content.ContextCompat
import drug.vokrug.L10n
import drug.vokrug.R

/**
 * Texts for buttons that show what an action costs.
 */
object PaymentUIUtils {

    /**
     * The localized text of l10nKey, then a coin icon and the price, e.g. "Buy the badge (coin) 30".
     * The icon is scaled to iconSize (the text's line height); with 0 it keeps its own size. Without
     * a context (a dialog no longer attached) the text has no icon.
     */
    @JvmStatic
    fun createTextWithPrice(context: Context?, l10nKey: String, price: Int, iconSize: Int): CharSequence {
        val text = SpannableStringBuilder(L10n.localize(l10nKey))
        // Two spaces set the icon apart from the label. The single space appended next is the
        // character the ImageSpan draws over; without it the span would have nothing to cover.
        text.append("  ")
        val iconStart = text.length
        text.append(" ")
        context?.let { ContextCompat.getDrawable(it, R.drawable.ic_drugli_green) }?.let { icon ->
            val height = if (iconSize > 0) iconSize else icon.intrinsicHeight
            // Keeps the icon's aspect ratio with integer maths. For example, a 40×20 icon at
            // iconSize 30 is 60 wide. The guard skips the division when the drawable reports no
            // positive height, and the icon is then drawn square.
            val width = if (icon.intrinsicHeight > 0) icon.intrinsicWidth * height / icon.intrinsicHeight else height
            icon.setBounds(0, 0, width, height)
            text.setSpan(ImageSpan(icon, ImageSpan.ALIGN_BOTTOM), iconStart, iconStart + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        text.append(" ").append(price.toString())
        return text
    }
}
