/*
 * Formats numbers for display: balances get two decimals only when fractional, counts are
 * shortened with k, M or B suffixes, and millisecond durations become minutes and seconds. Every
 * number is formatted with the English locale, so the decimal separator is always a dot.
 */
package drug.vokrug.text.domain

import drug.vokrug.annotations.NetworkScope
import java.text.DecimalFormat
import java.util.Locale
import kotlin.math.round

@NetworkScope
class TextUseCases : ITextUseCases {

    private val formatTimeBase = DecimalFormat("00")

    private fun formatBigNumber(number: Long, format: String, by: Long, postfix: String): String {
        return format((number / by).toDouble(), format, postfix)
    }

    private fun formatBigNumber(number: Long, format: String, by: Double, postfix: String): String {
        return format(number / by, format, postfix)
    }

    /**
     * Trailing ".0" is stripped, so 12.0 shows as "12" while 1.5 stays "1.5".
     */
    private fun format(number: Double, format: String, postfix: String) =
            "${String.format(Locale.ENGLISH, format, number).replace(".0", "")}$postfix"

    override fun getBalanceText(number: Float): String {
        // Whole values drop decimals: 3.0 gives "3", 3.5 gives "3.50".
        val format = if (number == round(number)) "%.0f" else "%.2f"
        return String.format(Locale.ENGLISH, format, number)
    }

    override fun getCountText(count: Long): String {
        val number = Math.abs(count)
        return when {
            number < 1_000L -> count.toString()
            // Below 100,000 one decimal is kept on a double division: 12345 gives 12.345, then
            // "12.3k". From 100,000 the division by a Long truncates first: 250999 gives 250, then
            // "250k".
            number < 100_000L -> formatBigNumber(number, "%.1f", 1_000.0, "k")
            number < 1_000_000L -> formatBigNumber(number, "%.0f", 1_000L, "k")
            number < 100_000_000L -> formatBigNumber(number, "%.1f", 1_000_000.0, "M")
            number < 1_000_000_000L -> formatBigNumber(number, "%.0f", 1_000_000L, "M")
            else -> formatBigNumber(number, "%.1f", 1_000_000_000.0, "B")
        }
    }

    override fun getDurationText(duration: Long): String {
        // Minutes are not capped at 60: 125000 ms gives "02:05", and 3725000 ms gives "62:05".
        val seconds = duration / 1000
        val m = seconds / 60
        val s = seconds % 60
        return "%s:%s".format(formatTimeBase.format(m), formatTimeBase.format(s))
    }
}
