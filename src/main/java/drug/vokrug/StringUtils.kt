/*
 * Formats values for display: durations as digit strings, phone numbers grouped with spaces,
 * localized sex and age labels, and balances shortened with a magnitude suffix.
 * getCurrentTimeDigits uses getHighLowDigit to split each time unit into two digit strings.
 * getFormattedPhone treats the first character as a country code before formatPhoneNumber groups
 * the rest. No state is kept beyond constants.
 */
package drug.vokrug

import android.text.Spanned
import drug.vokrug.user.User
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.ln
import kotlin.math.pow

object StringUtils {

    /**
     * These millisecond units drive getCurrentTimeDigits, and MAX_DIGIT is the base that splits a
     * number into tens and units.
     */
    const val MS_IN_SECOND: Long = 1000
    const val MS_IN_MINUTE: Long = 60 * MS_IN_SECOND
    const val MS_IN_HOUR: Long = 60 * MS_IN_MINUTE
    const val MAX_DIGIT = 10

    @JvmStatic
    fun capitalize(string: String): String {
        return if (string.isEmpty()) {
            string
        } else if (string.length > 1) {
            Character.toUpperCase(string[0]).toString() + string.substring(1)
        } else {
            string.uppercase(Locale.ROOT)
        }
    }

    fun getReadableTime(time: Long, format: SimpleDateFormat = SimpleDateFormat("HH:mm:ss")): String {
        return format.format(Date(time))
    }

    @JvmStatic
    fun getCurrentTimeDigits(value: Long): List<String?> {
        // The six slots hold the tens and units of hours, minutes and seconds.
        val arr = arrayOfNulls<String>(6)
        var rest = value
        // For example, 3725000 ms gives 1 hour, then 2 minutes, then 5 seconds, which yields
        // 0,1,0,2,0,5. A negative value throws from getHighLowDigit.
        var currentTimeValue = rest / MS_IN_HOUR
        val getDigit1 = getHighLowDigit(currentTimeValue)
        arr[0] = getDigit1.first
        arr[1] = getDigit1.second
        rest -= currentTimeValue * MS_IN_HOUR
        currentTimeValue = rest / MS_IN_MINUTE
        val getDigit2 = getHighLowDigit(currentTimeValue)
        arr[2] = getDigit2.first
        arr[3] = getDigit2.second
        rest -= currentTimeValue * MS_IN_MINUTE
        currentTimeValue = rest / MS_IN_SECOND
        val getDigit3 = getHighLowDigit(currentTimeValue)
        arr[4] = getDigit3.first
        arr[5] = getDigit3.second
        // Every slot is filled above, so nothing is dropped here.
        return arr.filterNotNull()
    }

    /**
     * Digits are grouped 3-3-2-rest, so 9161234567 gives 916 123 45 67. Lengths of 6 or 7 append
     * the remainder with no space (9161234 gives 916 1234), and shorter input is returned as is.
     */
    private fun formatPhoneNumber(number: String): String {
        var result = ""

        if (number.length >= 3) {
            result += number.substring(0, 3)
            if (number.length >= 6) {
                result += " " + number.substring(3, 6)
                if (number.length >= 8) {
                    result += " " + number.substring(6, 8) + " " + number.substring(8, number.length)
                } else {
                    result += number.substring(6, number.length)
                }
            } else {
                result += number.substring(3, number.length)
            }
        } else {
            result += number.substring(0, number.length)
        }
        return result
    }

    @JvmStatic
    fun getFormattedPhone(countryCode: String?, phone: String?): String {
        var result = ""

        if (phone != null) {
            result = formatPhoneNumber(phone)
        }
        // A null or empty code leaves the number without a prefix.
        if (countryCode != null && countryCode.isNotEmpty()) {
            result = countryCode + " " + result
        }

        return result
    }

    @JvmStatic
    fun getFormattedPhone(number: String?): String {
        if (number == null || number.isEmpty()) {
            return ""
        }
        // The first character becomes the country code, so 79161234567 gives 7 916 123 45 67.
        return getFormattedPhone(number.substring(0, 1), number.substring(1, number.length))
    }

    @Throws(IllegalArgumentException::class)
    private fun getHighLowDigit(number: Long): Pair<String, String> {
        if (number < 0) {
            throw IllegalArgumentException("Number must be >= 0")
        }

        val arr = Pair<String, String>(
            (number / MAX_DIGIT).toString(),
            (number % MAX_DIGIT).toString()
        )
        return arr
    }

    /**
     * Возвращает символ и объект "Руб"
     */
    fun rubleSymbol(): Spanned {
        return fromHtml("&#x20bd")
    }

    @JvmStatic
    fun getSexAgePair(user: User): String {
        return getSexAgePairInner(user.age, user.sex)
    }

    @JvmStatic
    fun getSexAgePair(userAge: Long, userSex: Boolean): String {
        return getSexAgePairInner(userAge, userSex)
    }

    private fun getSexAgePairInner(age: Long, male: Boolean): String {
        val sex = L10n.localize(if (male) "male_short" else "female_short")
        val string = StringBuilder(7)
        string.append("$sex ")
        // When age is zero or negative it is left out, and only the localized sex label and a
        // space remain.
        if (age > 0) {
            string.append(String.format("%d", age))
        }
        return string.toString()
    }

    @JvmStatic
    fun toSnakeCase(string: String): String {
        // Only the case is lowered, with English locale rules; no underscores are inserted.
        return string.lowercase(Locale.ENGLISH)
    }

    fun formatAndTruncateNumber(balance: Long, withDecimal: Boolean = true): String {
        if (balance == 0L) {
            return "0"
        }
        return if (balance < 1000) {
            // The format pads positive numbers with a leading space that trim removes. Negative
            // balances also take this branch.
            String.format("% d", balance).trim()
        } else if(balance < 10000){
            DecimalFormat("###,###").format(balance).replace(',','\u0020').trim()
        }  else {
            val suffix = "\u041a\u041cGTPE"
            val logBase = 1000.0
            val fBalance = balance.toDouble()
            // exp counts groups of thousands: 1 for 10000 to 999999 and 2 for millions, and
            // suffix[exp - 1] picks the letter.
            val exp = (ln(fBalance) / ln(logBase)).toInt()
            // For example, 12500 gives 12.5 with the first suffix letter, while 12000 gives 12
            // with no decimal.
            if (withDecimal && balance % 1000 != 0L)
                String.format("%.1f%c", fBalance / logBase.pow(exp.toDouble()), suffix[exp - 1])
            else
                String.format("%.0f%c", fBalance / logBase.pow(exp.toDouble()), suffix[exp - 1])
        }
    }

    fun getFormattedBalanceString(balance: Long) : String {
        return DecimalFormat("###,###").format(balance).replace(',','\u0020').trim()
    }

}
