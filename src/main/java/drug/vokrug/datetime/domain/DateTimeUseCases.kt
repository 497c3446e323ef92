/*
 * Formats, compares and counts times for display, using the server-to-device clock shift held by
 * the repository. Methods taking needSync first turn a server timestamp into device time through
 * getLocalTime, which adds the shift, and then format it in the default zone and locale.
 * getWeekEnd goes the other way and subtracts the shift. Relative texts such as getHumanDateTime
 * and getSinceText chain into getTimeText and getDayAndMonthText. getTimeLeftFlow polls server
 * time each second to drive countdowns.
 */
package drug.vokrug.datetime.domain

import android.annotation.SuppressLint
import android.text.format.DateUtils

import drug.vokrug.L10n
import drug.vokrug.annotations.NetworkScope

import io.reactivex.rxjava3.core.Flowable

import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import kotlin.math.ceil

@NetworkScope
class DateTimeUseCases(private val dateRepository: IDateTimeRepository) : IDateTimeUseCases {

    /**
     * Read once at construction, so a later change of the device zone is not seen by getDayNumber
     * or getDayStart.
     */
    private val timeZone: TimeZone = TimeZone.getDefault()

    override fun getTimeText(date: Long, needSync: Boolean): String {
        val time = if (needSync) getLocalDate(date) else Date(date)
        // Hour without padding, so 14:05 and 9:05; the US locale keeps the digits Latin.
        val simpleDateFormat = SimpleDateFormat("H:mm", Locale.US)
        return simpleDateFormat.format(time)
    }

    override fun getDayAndMonthText(date: Long, needSync: Boolean, shortMonth: Boolean): String {
        val calendar = Calendar.getInstance()
        calendar.setTimeInMillis(if (needSync) getLocalTime(date) else date)
        // MONTH is zero-based, which matches the indexes of the month name arrays.
        val month = calendar.get(Calendar.MONTH)
        val monthText: String?
        if (shortMonth) {
            monthText = DateFormatSymbols().shortMonths[month]
        } else {
            monthText = DateFormatSymbols().months[month]
        }
        return "${String.format("%d", calendar.get(Calendar.DAY_OF_MONTH))} ${monthText}"
    }

    override fun getWeekdaysText(date: Long, needSync: Boolean): String {
        val calendar = Calendar.getInstance()
        calendar.setTimeInMillis(if (needSync) getLocalTime(date) else date)
        // DAY_OF_WEEK runs 1 to 7 and shortWeekdays is indexed the same way, with an unused slot
        // at 0.
        val weekday = calendar.get(Calendar.DAY_OF_WEEK)
        val dfs = DateFormatSymbols()
        return dfs.shortWeekdays[weekday]
    }

    /**
     * Returns a localized "today / yesterday / day and month" text followed by the time.
     */
    override fun getHumanDateTime(serverDate: Long, needSync: Boolean, shortMonth: Boolean): String {
        val dateFmt = if (needSync) getLocalDate(serverDate) else Date(serverDate)
        val isToday = DateUtils.isToday(dateFmt.time)
        var resultDate: String
        if (isToday) {
            resultDate = L10n.localize("today")
        } else {
            // Moving the time forward one day and checking for today detects yesterday.
            resultDate = if (DateUtils.isToday(dateFmt.time + DateUtils.DAY_IN_MILLIS)) L10n.localize("yesterday") else getDayAndMonthText(serverDate, needSync, shortMonth)
        }
        return L10n.localize("at", resultDate, getTimeText(serverDate, needSync))
    }

    override fun getDaysCountBeforeDate(date: Calendar): Int {
        val today = Calendar.getInstance()
        val todayDayOfYear = today.get(Calendar.DAY_OF_YEAR)
        val todayYear = today.get(Calendar.YEAR)
        today.timeInMillis = date.timeInMillis
        // Moves the target's month and day into the current year, so only the day of the year
        // counts.
        today.set(Calendar.YEAR, todayYear)
        val dayCount = today.get(Calendar.DAY_OF_YEAR)
        return if (dayCount >= todayDayOfYear) {
            dayCount - todayDayOfYear
        } else {
            // Days from today to year end, inclusive. From day 360 of a 365-day year to day 5 this
            // gives 6, plus 5 minus 1, so 10 days.
            val daysCountInCurrentYear = today.getActualMaximum(Calendar.DAY_OF_YEAR) - todayDayOfYear + 1
            today.roll(Calendar.YEAR, 1)
            return daysCountInCurrentYear + today.get(Calendar.DAY_OF_YEAR) - 1
        }
    }

    override fun getYearsCountAfterDate(date: Calendar): Int {
        val today = Calendar.getInstance()
        val diffYears = today.get(Calendar.YEAR) - date.get(Calendar.YEAR)
        // Subtracts one when the anniversary is not yet reached this year. With a year gap of 20,
        // target on the 15th and today the 10th of the same month, the result is 19.
        val monthDiff = date.get(Calendar.MONTH) > today.get(Calendar.MONTH)
        val daysDiff = date.get(Calendar.MONTH) == today.get(Calendar.MONTH) && today.get(Calendar.DAY_OF_MONTH) < date.get(Calendar.DAY_OF_MONTH)
        return if (monthDiff || daysDiff) {
            diffYears - 1
        } else {
            diffYears
        }
    }

    override fun minutesToMillis(minutes: Long): Long {
        return TimeUnit.MINUTES.toMillis(minutes)
    }

    override fun getDaysBetweenDates(startDate: Long, endDate: Long): Long {
        // Rounds up, so 1.5 days gives 2. For a negative span it rounds toward zero, so -1.5 gives
        // -1.
        return ceil((endDate - startDate).toDouble() / IDateTimeUseCases.DAY).toLong()
    }

    override fun isLessThanWeek(currentTime: Long, eventTime: Long): Boolean {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = eventTime
        // Adds calendar days in the default zone, so a daylight-saving change inside the week is
        // absorbed.
        calendar.add(Calendar.DAY_OF_YEAR, 7)
        return currentTime < calendar.timeInMillis
    }

    override fun getServerTime(): Long {
        return dateRepository.getServerTime()
    }

    override fun setServerTime(serverTime: Long) {
        dateRepository.setServerTime(serverTime)
    }

    override fun getLocalDate(serverTime: Long): Date {
        return Date(getLocalTime(serverTime))
    }

    override fun getLocalTime(serverTime: Long): Long {
        return serverTime + getTimeShift()
    }

    override fun getSessionStartTime(): Long {
        return dateRepository.getSessionStartTime()
    }

    override fun getTimeShift(): Long {
        return dateRepository.getTimeShift()
    }

    override fun getStatTimeShift(): Long {
        return dateRepository.getStatTimeShift()
    }

    override fun getTodayCalendar(): Calendar {
        val calendar = Calendar.getInstance()
        // Only the hour is reset; minutes, seconds and milliseconds keep their current values.
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        return calendar
    }

    override fun getSinceText(date: Long, needSync: Boolean): String {
        val calendar = Calendar.getInstance()
        calendar.setTimeInMillis(if (needSync) getLocalTime(date) else date)
        val sinceDate = calendar.time
        val now = Calendar.getInstance()
        // A future date gives a negative difference, which falls into the "just now" branch.
        val diff = now.time.time - sinceDate.time
        val diffS = diff / IDateTimeUseCases.SECOND
        val diffM = diffS / (IDateTimeUseCases.MINUTE / IDateTimeUseCases.SECOND)
        val diffH = diffM / (IDateTimeUseCases.HOUR / IDateTimeUseCases.MINUTE)
        val diffD = diffH / (IDateTimeUseCases.DAY / IDateTimeUseCases.HOUR)
        when {
            // Takes the first matching band. A difference of 5,400,000 ms gives 5,400 s, 90 min
            // and 1 h, so the hours text with 1 is chosen.
            diffS < IDateTimeUseCases.MINUTE / IDateTimeUseCases.SECOND -> return L10n.localize("duration_just_now")
            diffM < IDateTimeUseCases.HOUR / IDateTimeUseCases.MINUTE -> return L10n.localizePlural("duration_minutes", diffM.toInt())
            diffH < IDateTimeUseCases.DAY / IDateTimeUseCases.HOUR -> return L10n.localizePlural("duration_hours", diffH.toInt())
            diffD < 30 -> return L10n.localizePlural("duration_days", diffD.toInt())
            else -> return getDayAndMonthText(date, needSync, true)
        }
    }

    override fun getTimeLeft(finishDate: Long): Long {
        // Measured against server time, so the result is negative once the finish has passed.
        return finishDate - getServerTime()
    }

    override fun getWeekEnd(): Long {
        val lastMilSecSun = Calendar.getInstance()
        // Moves forward to the next Sunday at the current time of day. On Wednesday, value 4, this
        // adds 1 + 7 - 4 = 4 days; on Sunday it adds a full 7.
        lastMilSecSun.add(Calendar.DAY_OF_WEEK, Calendar.SUNDAY + 7 - lastMilSecSun.get(Calendar.DAY_OF_WEEK))
        // Converts the device-clock result back to server time, the inverse of getLocalTime.
        return lastMilSecSun.timeInMillis - dateRepository.getTimeShift()
    }

    @SuppressLint("RxDefaultScheduler")
    override fun getTimeLeftFlow(finishDate: Long): Flowable<Long> {
        val timeLeft = finishDate - getServerTime()

        return when {
            // Returns a single zero and no ticker when the finish has already passed at
            // subscription.
            timeLeft <= 0 -> Flowable.just(0L)
            else -> Flowable.interval(0, 1, TimeUnit.SECONDS)
                    .map { getServerTime() }
                    .map { currentTime -> finishDate - currentTime }
                    .map { it.coerceAtLeast(0L) }
                    .distinctUntilChanged()
        }
    }

    override fun getDifferenceHHMMMSS(timeMs: Long): String {
        val sec = (timeMs / 1000) % 60
        val min = (timeMs / (60 * 1000)) % 60
        // Hours wrap at 24, so 90,061,000 ms, which is 25 h 1 min 1 s, prints as 01:01:01.
        val hours = (timeMs / (1000 * 60 * 60)) % 24
        return String.format("%02d", hours) + ":" + String.format("%02d", min) + ":" + String.format("%02d", sec)
    }

    override fun getMMSSTime(timeMs: Long): String {
        val dateTime = Date(timeMs)
        val df = SimpleDateFormat("mm:ss", Locale.ENGLISH)
        // UTC keeps the zone offset out of a duration; values of an hour or more wrap, so
        // 3,725,000 ms prints 02:05.
        df.timeZone = TimeZone.getTimeZone("UTC")
        return df.format(dateTime)
    }

    override fun getDayNumber(): Long {
        // getOffset includes daylight saving, as in getDayStart.
        return (System.currentTimeMillis() + timeZone.getOffset(System.currentTimeMillis())) / IDateTimeUseCases.DAY
    }

    override fun getDayStart(date: Long, needSync: Boolean): Long {
        return (if (needSync) getLocalTime(date) else date).let {
            // Snaps to local midnight using the zone offset, daylight saving included. For
            // example, at +3 h, 86,400,000 + 3,600,000 gives 75,600,000, which is 00:00 local.
            it - (it + timeZone.getOffset(it)) % IDateTimeUseCases.DAY
        }
    }

    override fun isCurrentMonth(currentTime: Long, eventTime: Long): Boolean {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = eventTime
        // Adds as many days as the event's month has, so the window is one month long starting
        // from the event, not the calendar month.
        calendar.add(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
        return currentTime < calendar.timeInMillis
    }
}
