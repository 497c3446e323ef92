/*
 * Text helpers for dates, times, letter case and a user's short sex-and-age label. Times that need
 * syncing are converted through the date-time use cases from Components before formatting; the
 * rest are formatted locally with SimpleDateFormat and DateFormatSymbols in the default locale.
 * Both user overloads return an empty string for system or deleted users, then share one private
 * formatter built on localized sex abbreviations.
 */
package drug.vokrug.utils

import drug.vokrug.L10n
import drug.vokrug.activity.material.main.search.todo.BaseUserData
import drug.vokrug.capitalize
import drug.vokrug.dagger.Components
import drug.vokrug.objects.business.UserInfo
import java.text.DateFormat
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object StringUtils {
    private const val DD_MM_YYYY = "dd.MM.yyyy"
    /**
     * Created on first use by getTimeFormat and reused by later calls. The "H:mm" pattern gives a
     * 24-hour hour without a leading zero, for example 9:05.
     */
    private var timeFormat: DateFormat? = null

    @JvmStatic
    fun dateToString(date: Date): String = SimpleDateFormat(DD_MM_YYYY).format(date)

    @JvmStatic
    fun decapitalize(str: String?): String? {
        if (str == null) return null
        // Titlecases the first character and leaves the rest as is. An empty string comes back
        // unchanged.
        if (str.isNotEmpty()) return str[0].titlecase(Locale.getDefault()) + str.substring(1)
        return str
    }

    @JvmStatic
    fun equalsIgnoreCase(str1: String?, str2: String?): Boolean {
        // Two nulls count as equal; a null and a non-null string do not.
        if (str1 != null) return str1.equals(str2, ignoreCase = true)
        return str2 == null
    }

    @JvmStatic
    fun getDate(time: Long, needSync: Boolean, shortMonth: Boolean): String =
        Components.getIDateTimeUseCases().getHumanDateTime(time, needSync, shortMonth)

    @JvmStatic
    fun getDayAndMonth(time: Long, needSync: Boolean, shortMonth: Boolean): String {
        val c = Calendar.getInstance()
        // When needSync is set, the time is converted through getLocalTime before the calendar
        // reads the day and month.
        c.timeInMillis = if (needSync) Components.getIDateTimeUseCases().getLocalTime(time) else time
        return getDayAndMonth(c, shortMonth)
    }

    @JvmStatic
    fun getSexAgePair(user: UserInfo): String {
        // If the storage component is null, this overload returns "". The BaseUserData overload
        // would still show the label in that case.
        if (Components.getUserStorageComponent()?.isSystemUser(user.userId) == false && !user.isDeleted) {
            return getSexAgePair(user.getAge(true), user.isMale)
        } else return ""
    }

    @JvmStatic
    fun getSexAgePair(user: BaseUserData): String {
        if (Components.getUserStorageComponent()?.isSystemUser(user.userId) == true || user.deleted) return ""
        else return getSexAgePair(user.age.toInt(), user.sex)
    }

    @JvmStatic
    fun getTime(time: Long, needSync: Boolean): String =
        getTime(if (needSync) Components.getIDateTimeUseCases().getLocalDate(time) else Date(time))

    @JvmStatic
    fun nullless(str: String?) =
        str ?: ""

    fun capitalizeCaps(str: String): String =
        str.lowercase(Locale.getDefault()).replaceFirstChar { it.titlecase(Locale.getDefault()) }

    private fun getMonth(c: Calendar, shortMonth: Boolean): String {
        val month = c.get(Calendar.MONTH)
        // Calendar months are zero-based, which matches the indexing of the DateFormatSymbols
        // arrays for the default locale.
        return if (shortMonth) DateFormatSymbols().shortMonths[month]
        else DateFormatSymbols().months[month]
    }

    private fun getTime(date: Date): String =
        getTimeFormat().format(date)

    private fun getTimeFormat(): DateFormat {
        if (null == timeFormat) {
            timeFormat = SimpleDateFormat("H:mm")
        }

        return timeFormat as DateFormat
    }

    private fun getSexAgePair(age: Int, male: Boolean): String {
        val sex: String = if (male) {
            L10n.localize("male_short")
        } else {
            L10n.localize("female_short")
        }

        val builder = StringBuilder(7)
        builder.append(sex)
        // An age of zero or below is left out. For example, age 0 gives just the sex abbreviation,
        // while age 25 gives the abbreviation, a space, and "25".
        if (age > 0) {
            builder.append(" ").append(String.format("%d", age))
        }
        return builder.toString()
    }

    @JvmStatic
    fun getDayAndMonth(c: Calendar?, shortMonth: Boolean): String {
        var date = ""

        if (c != null) {
            // The day is not zero-padded. A null calendar yields an empty string.
            date = String.format( "%d", c[Calendar.DAY_OF_MONTH])
            date += " " + getMonth(c, shortMonth)
        }

        return date
    }
}
