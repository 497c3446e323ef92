/*
 * Contract for the time formatting and arithmetic that screens and other code use. Timestamps are
 * in milliseconds. Methods with a needSync flag expect server time and convert it to device time
 * first, while the other methods work on the values as given. getTimeShift and getStatTimeShift
 * pass through to the repository, so the shift must be set via setServerTime before synced results
 * line up with the server. The companion constants are the unit sizes that implementations divide
 * by.
 */
package drug.vokrug.datetime.domain

import java.util.Calendar
import java.util.Date

import io.reactivex.rxjava3.core.Flowable

interface IDateTimeUseCases {

    fun getTimeText(date: Long, needSync: Boolean): String

    fun getDayAndMonthText(date: Long, needSync: Boolean, shortMonth: Boolean): String

    fun getWeekdaysText(date: Long, needSync: Boolean): String

    fun getHumanDateTime(serverDate: Long, needSync: Boolean, shortMonth: Boolean): String

    fun getDaysCountBeforeDate(date: Calendar): Int

    fun getYearsCountAfterDate(date: Calendar): Int

    fun minutesToMillis(minutes: Long): Long

    fun getDaysBetweenDates(startDate: Long, endDate: Long): Long

    fun isLessThanWeek(currentTime: Long, eventTime: Long): Boolean

    fun getServerTime(): Long

    fun setServerTime(serverTime: Long)

    fun getLocalTime(serverTime: Long): Long

    fun getLocalDate(serverTime: Long): Date

    fun getSessionStartTime(): Long

    fun getTimeShift(): Long

    fun getStatTimeShift(): Long

    fun getTodayCalendar(): Calendar

    fun getSinceText(date: Long, needSync: Boolean): String

    fun getTimeLeft(finishDate: Long): Long

    fun getWeekEnd(): Long

    fun getTimeLeftFlow(finishDate: Long): Flowable<Long>

    fun getDifferenceHHMMMSS(timeMs: Long): String

    fun getMMSSTime(timeMs: Long): String

    fun getDayNumber(): Long

    fun getDayStart(date: Long, needSync: Boolean): Long

    fun isCurrentMonth(currentTime: Long, eventTime: Long): Boolean

    /**
     * Millisecond lengths of each unit; each is the previous one times 60, or times 24 for DAY, so
     * ratios such as HOUR / MINUTE give 60.
     */
    companion object {
        const val SECOND = 1000L
        const val MINUTE = 60000L
        const val HOUR = 3600000L
        const val DAY = 86400000L
    }
}
